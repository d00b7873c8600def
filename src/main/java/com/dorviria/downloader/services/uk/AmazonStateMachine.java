/*
 * Collects order records sent by the Amazon UK page script as JSON commands, buffering the order
 * strings per command name and writing one blob per order type when a page finishes. A "donePage"
 * command flushes the buffered orders and records the page as the last reading. A "done" command
 * schedules the next run: a week later if any order arrived since the last "login_success", a day
 * later otherwise. The hasOrders flag is shared between these commands, so it is reset on login
 * and set by each order command.
 */
package com.dorviria.downloader.services.uk;

import android.content.Context;

import androidx.annotation.Keep;

import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.downloader.services.ServiceStateMachine;
import com.dorviria.service.VlZoneManager;

import java.util.HashMap;
import java.util.Objects;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class AmazonStateMachine extends ServiceStateMachine {
    /**
     * Maps each order command, such as "amazon_order", to the raw params strings received for it;
     * the map is emptied after every "donePage" that finds entries.
     */
    private final HashMap<String, Vector<String>> ordersByCommand;
    /**
     * Set true by any buffered order command and reset only by "login_success", so it spans every
     * page of one session.
     */
    private boolean hasOrders;


    @Keep
    public static AmazonStateMachine init(Context context) {
        return new AmazonStateMachine(context);
    }


    private AmazonStateMachine(Context context) {
        super(context, "amazon", R.raw.amazonuk);

        hasOrders = false;
        ordersByCommand = new HashMap<>();
        // Seeds $PIN_CODE with the stored last reading, the same value "donePage" later copies
        // into it.
        serviceData.setVariable("$PIN_CODE", serviceData.getLastReading());
    }

    @Override
    protected boolean handleGeneralResult(JSONObject object) throws JSONException {
        String command = object.getString("cmd");
        switch (command) {
            case "login_success":
                hasOrders = false;
                // Returns false after clearing the flag, so this command is still reported as
                // unhandled here.
                return false;
            case "done":
                serviceData.setEnabled(true);
                serviceNotifier.notifyStatusChanged(context, serviceName);
                serviceData.setLastRun(currentTime());
                if (!hasOrders) {
                    serviceData.setStatus(getContext().getString(R.string.no_purchase), true);
                    VlZoneManager.getInstance().logEvent("SERVICE_AMAZON_NO_DATA", null);
                    // 1000*60*60*24 is 86,400,000 ms, one day, so a run with no orders is retried
                    // the next day.
                    serviceData.setNextRun(currentTime() + (1000 * 60 * 60 * 24));
                } else {
                    // 86,400,000 * 7 = 604,800,000 ms, a week, which still fits in an int before
                    // being added to the time.
                    serviceData.setNextRun(currentTime() + ((1000 * 60 * 60 * 24) * 7));
                    Logger2.debug("AmazonStateMachine", "Setting Amazon to next week");
                }
                serviceNotifier.notifyDone(context);
                loadBlankPage();
                break;
            case "donePage":
                serviceData.setEnabled(true);
                serviceNotifier.notifyStatusChanged(context, serviceName);

                String page = object.getString("params");
                Logger2.debug("AmazonStateMachine", "Page handled:" + page);
                // The page name becomes the last reading and is then copied into $PIN_CODE, so the
                // next run starts with it.
                serviceData.setLastReading(page);

                serviceData.setVariable("$PIN_CODE", serviceData.getLastReading());

                if (ordersByCommand.keySet().size() > 0) {
                    VlZoneManager.getInstance().logEvent("SERVICE_AMAZON_GOT_DATA", null);

                    for (String key : ordersByCommand.keySet()) {
                        try {
                            // The blob name is the key up to its first underscore, so
                            // "amazonfresh_order" is stored as "amazonfresh"; Vector.toString
                            // writes the strings as "[a, b]".
                            String fileName = key.split("_")[0];
                            storeBlob(fileName, Objects.requireNonNull(ordersByCommand.get(key)).toString(), false);
                            ordersByCommand.put(key, new Vector<>());
                        } catch (NullPointerException e) {
                            Logger2.warn("AmazonStateMachine", "Exception while reading " + key);
                        }
                    }

                    serviceData.setStatus(getContext().getString(R.string.got_data), false);

                    ordersByCommand.clear();
                }
                serviceNotifier.notifyDone(context);
                break;
            case "amzdigital_order":
                // Digital orders are only logged: they are not buffered and do not set hasOrders.
                Logger2.info("AmazonStateMachine", "Digital Order:" + object.getString("params"));
                break;
            case "amzgrocery_order":
            case "amazon_order":
            case "amazonfresh_order":
                // The vector is created on the first order of each command type, and later orders
                // of that type append to it.
                if (ordersByCommand.get(command) == null) {
                    ordersByCommand.put(command, new Vector<>());
                }

                Objects.requireNonNull(ordersByCommand.get(command)).add(object.getString("params"));
                hasOrders = true;
                break;
            default:
                return false;

        }
        return true;
    }

    @Override
    protected String getUserAgent() {
        return "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/4.0";
    }

    @Override
    public int getMaxRetries() {
        return R.string.amazon_service_notes;
    }

    @Override
    public int getTickInterval() {
        return R.string.regular_service_subtitle;
    }

    @Override
    protected String getServiceUrl() {
        return System.getProperty("vl.shop.amazon.url", "https://www.amazon.co.uk/gp/your-account/order-history?opt=ab&digitalOrders=1&unifiedOrders=1&returnTo=&orderFilter=months-3");
    }
}
