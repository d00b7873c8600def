/*
 * Gathers Walmart orders that the page script sends one at a time, then stores them as one JSON
 * array when "done" arrives. Every non-empty order object is added to a shared array that persists
 * between messages. On "done" the array is saved, the next run is set one week ahead and the array
 * is reset. With no orders, an empty array is saved and the next run is set one day ahead.
 */
package com.dorviria.downloader.services.us;

import android.content.Context;

import androidx.annotation.Keep;

import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.downloader.services.ServiceStateMachine;
import com.dorviria.service.VlZoneManager;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalmartStateMachine extends ServiceStateMachine {
    /**
     * Holds the orders between messages and is replaced with a new array after each save in
     * "done".
     */
    private JSONArray orders = new JSONArray();

    private WalmartStateMachine(Context context) {
        super(context, "walmart", R.raw.walmart);
    }

    @Keep
    public static WalmartStateMachine init(Context context) {
        return new WalmartStateMachine(context);
    }

    @SneakyThrows
    @Override
    protected boolean handleGeneralResult(JSONObject jsonData) throws JSONException {
        final String cmd = jsonData.getString("cmd");
        switch (cmd) {
            case "walmart_order": {
                try {
                    // Each received order marks the service as connected and shows the in-progress
                    // status.
                    serviceData.setStatus( getContext().getString(R.string.in_process_3),false);
                    serviceData.setConnected(true);
                    JSONObject params = jsonData.getJSONObject("params");
                    Logger2.info("WalmartStateMachine", "Got order:" + params);
                    // The serialized form is compared with "{}", so an object with no keys is
                    // logged and skipped.
                    if (!"{}".equals(params.toString())) {
                        orders.put(params);
                    } else {
                        Logger2.debug("WalmartStateMachine", "Ignoring empty order");
                    }

                } catch (Exception e) {
                    Logger2.warn("WalmartStateMachine", "Exception during order parsing:" + e.getLocalizedMessage());
                    serviceData.setStatus("Exception during order parsing", true);
                    serviceNotifier.setError(context, serviceName, "Exception during order parsing");

                }
            }
            return true;

            case "done": {
                serviceData.setConnected(true);
                serviceNotifier.clearError(context, serviceName);
                serviceData.setLastUpdate(currentTime());
                // Orders were gathered: they are saved, the status becomes got_data and the next
                // run is 7 days (604,800,000 ms) ahead.
                if (orders.length() > 0) {
                    serviceData.setNextUpdate(currentTime() + 7 * 24 * 60 * 60 * 1000);
                    serviceData.setStatus(getContext().getString(R.string.got_data), false);
                    Logger2.info("WalmartStateMachine", "Processed " + orders.length() + " Orders");
                    storeServiceBlob(orders.toString(), false);
                    VlZoneManager.getInstance().logEvent("SERVICE_WALMART_GOT_DATA", null);
                    // Resetting after the save keeps the same orders from being saved again in the
                    // next run.
                    orders = new JSONArray();
                } else {
                    Logger2.debug("WalmartStateMachine", "Empty file");
                    serviceData.setStatus(getContext().getString(R.string.no_purchase), true);
                    // An empty array is saved even when nothing arrived, and the next try is set
                    // one day ahead.
                    storeServiceBlob("[]", false);
                    serviceData.setNextUpdate(currentTime() + 24 * 60 * 60 * 1000);
                    VlZoneManager.getInstance().logEvent("SERVICE_WALMART_NO_DATA", null);
                }
                serviceNotifier.refresh(context);
                Logger2.info("WalmartStateMachine", "DONE");
                // Empty page
                loadBlankPage();
            }
            return true;
            default:
                break;
        }
        // Unknown commands return false so the caller can handle them.
        return false;
    }

    @Override
    public int getTickInterval() {
        return R.string.regular_service_subtitle;
    }

    @Override
    protected String getServiceUrl() {
        // The "vl.shop.walmart.url" system property can override this login page; the default
        // returns to the orders page after login.
        return System.getProperty("vl.shop.walmart.url", "https://www.walmart.com/account/login?vid=oaoh&tid=0&returnUrl=%2Forders");
    }
}
