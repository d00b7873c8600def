/*
 * Collects Amazon order data that the page script sends back as JSON commands, and saves it per
 * order type. Order messages pile up in a map keyed by command name. A "donePage" message writes
 * each pile as a blob and stores the page parameter as the pin code. A "done" message then sets
 * the next run: one day ahead when no order was ever seen, seven days when one was. The pin code
 * is copied into the "$PIN_CODE" script variable both on creation and after each page.
 */
package com.dorviria.downloader.services.us;

import android.content.Context;

import androidx.annotation.Keep;

import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.downloader.services.ServiceStateMachine;
import com.dorviria.service.VlZoneManager;

import java.util.HashMap;
import java.util.Objects;
import java.util.Vector;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public class AmazonComStateMachine extends ServiceStateMachine {
    /**
     * Set on the first order message and read by "done" to choose between the one-day and
     * seven-day schedule.
     */
    public boolean hasPurchases = false;

    private AmazonComStateMachine(Context context) {
        super(context, "amazon_com", R.raw.amazon);
        // Seeds the script variable from the stored pin code, so the script sees the last known
        // value before any page reports a new one.
        serviceData.setVariable("$PIN_CODE", serviceData.getPinCode());
    }

    @Keep
    public static AmazonComStateMachine init(Context context) {
        return new AmazonComStateMachine(context);
    }

    /**
     * Buffers raw order params per command, for example "amazon_order" and "amzgrocery_order",
     * until a "donePage" message flushes them.
     */
    private final HashMap<String, Vector<String>> pendingOrders = new HashMap<>();

    @SneakyThrows
    @Override
    protected boolean handleGeneralResult(JSONObject jsonData) throws JSONException {
        String cmd = jsonData.getString("cmd");
        switch (cmd) {
            case "donePage": {
                serviceData.setConnected(true);
                serviceNotifier.clearError(context,serviceName);
                String params = jsonData.getString("params");
                Logger2.debug("AmazonComStateMachine", "Page handled:" + params);
                serviceData.setPinCode(params);
                serviceData.setVariable("$PIN_CODE", serviceData.getPinCode());
                // Only writes and changes the status when at least one order was buffered since
                // the last flush; otherwise only the pin code and connection state change.
                if (pendingOrders.keySet().size() > 0) {
                    VlZoneManager.getInstance().logEvent("SERVICE_AMAZON_GOT_DATA", null);
                    for (String key : pendingOrders.keySet()) {
                        try {
                            // The table name is the key text before the first underscore:
                            // "amazon_order" gives "amazon" and "amzgrocery_order" gives
                            // "amzgrocery".
                            String table = key.split("_")[0];
                            Vector<String> pendingVector = Objects.requireNonNull(pendingOrders.get(key));
                            // Vector.toString joins the params as "[a, b]", so each key becomes a
                            // single blob per page.
                            storeBlob(table, pendingVector.toString(), false);
                            pendingOrders.put(key, new Vector<>());
                        } catch (NullPointerException e) {
                            Logger2.warn("AmazonComStateMachine", "Exception while reading " + key);
                        }
                    }
                    // Clean up
                    serviceData.setStatus(getContext().getString(R.string.got_data), false);
                    // Emptied after the loop so that the next page starts with no buffered orders.
                    pendingOrders.clear();
                }
                serviceNotifier.refresh(context);
                return true;
            }
            case "amzdigital_order": {
                String params = jsonData.getString("params");
                Logger2.info("AmazonComStateMachine", "Digital Order:" + params);
                return true;
            }

            case "amzgrocery_order":
            case "amazon_order": {
                Logger2.debug("AmazonComStateMachine", "Appending to:" + cmd);
                // The vector for a command is created on its first order and reused for later
                // ones.
                if (pendingOrders.get(cmd) == null) {
                    pendingOrders.put(cmd, new Vector<>());
                }
                Vector<String> currentVector = Objects.requireNonNull(pendingOrders.get(cmd));
                currentVector.add(jsonData.getString("params"));
                hasPurchases = true;
                return true;
            }
            case "done": {
                serviceData.setConnected(true);
                serviceNotifier.clearError(context, serviceName);
                serviceData.setLastUpdate(currentTime());
                if (!hasPurchases) {
                    serviceData.setStatus(getContext().getString(R.string.no_purchase), true);
                    VlZoneManager.getInstance().logEvent("SERVICE_AMAZON_NO_DATA", null);
                    // 24 * 60 * 60 * 1000 = 86,400,000 ms, so the account is checked again after
                    // one day.
                    serviceData.setNextUpdate(currentTime() + 24 * 60 * 60 * 1000);
                } else {
                    // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, one week, which still fits in an
                    // int.
                    serviceData.setNextUpdate(currentTime() + 7 * 24 * 60 * 60 * 1000);
                    Logger2.debug("AmazonComStateMachine", "Setting Amazon to next week");

                }
                serviceNotifier.refresh(context);

                // Empty page
                loadBlankPage();
                return true;
            }
            default:
                break;
        }
        // Unknown commands return false so the caller can handle them.
        return false;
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
        // The "vl.shop.amazon_com.url" system property can override this start page; the default
        // asks for order history filtered to the last three months.
        return System.getProperty("vl.shop.amazon_com.url", "https://www.amazon.com/gp/your-account/order-history?opt=ab&digitalOrders=1&unifiedOrders=1&returnTo=&orderFilter=months-3");
    }

}
