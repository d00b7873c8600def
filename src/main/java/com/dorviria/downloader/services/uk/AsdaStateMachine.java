/*
 * Gathers Asda grocery orders pushed one at a time by the page script into a JSON array and, on
 * "done", stores the whole array as the service blob. With at least one order, the next run is a
 * week away and the status shows success. With none, an empty "[]" blob is still stored, the
 * status is flagged, and the run is retried a day later. An order command that fails to parse sets
 * an error status and notifies, without stopping the flow.
 */
package com.dorviria.downloader.services.uk;

import android.content.Context;

import androidx.annotation.Keep;

import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.downloader.services.ServiceStateMachine;
import com.dorviria.service.VlZoneManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsdaStateMachine extends ServiceStateMachine {
    /**
     * Holds the non-empty orders for the lifetime of this instance; only the "done" command reads
     * it.
     */
    private final JSONArray orders;

    @Keep
    public static AsdaStateMachine init(Context context) {
        return new AsdaStateMachine(context);
    }

    private AsdaStateMachine(Context context) {
        super(context, "asda", R.raw.asda);
        orders = new JSONArray();
    }

    @Override
    protected boolean handleGeneralResult(JSONObject object) throws JSONException {
        String command = object.getString("cmd");
        switch (command) {
            case "done":
                serviceData.setEnabled(true);
                serviceNotifier.notifyStatusChanged(context, serviceName);
                serviceData.setLastRun(currentTime());
                if (orders.length() > 0) {
                    // 604,800,000 ms, seven days, when at least one order was kept.
                    serviceData.setNextRun(currentTime() + ((1000 * 60 * 60 * 24) * 7));
                    serviceData.setStatus(getContext().getString(R.string.got_data), false);
                    storeServiceBlob(orders.toString(), false);
                    VlZoneManager.getInstance().logEvent("SERVICE_ASDA_GOT_DATA", null);
                } else {
                    Logger2.debug("AsdaStateMachine", "Empty file");
                    serviceData.setStatus(getContext().getString(R.string.no_purchase), true);
                    // An empty array is stored anyway, so a run with no orders still leaves a
                    // blob, and it is retried after 86,400,000 ms.
                    storeServiceBlob("[]", false);
                    serviceData.setNextRun(currentTime() + (1000 * 60 * 60 * 24));
                    VlZoneManager.getInstance().logEvent("SERVICE_ASDA_NO_DATA", null);
                }

                serviceNotifier.notifyDone(context);
                Logger2.info("AsdaStateMachine", "DONE");
                loadBlankPage();
                break;
            case "asda_order":
                try {
                    serviceData.setStatus(getContext().getString(R.string.in_process_3), false);
                    serviceData.setEnabled(true);

                    JSONObject order = object.getJSONObject("params");
                    Logger2.info("AsdaStateMachine", "Got order:" + order);
                    // Orders that serialise to exactly "{}" carry no fields and are skipped rather
                    // than stored.
                    if (!"{}".equals(order.toString())) {
                        orders.put(order);
                    } else {
                        Logger2.debug("AsdaStateMachine", "Ignoring empty order");
                    }
                } catch (Exception e) {
                    Logger2.warn("AsdaStateMachine", "Exception during order parsing:" + e.getLocalizedMessage());
                    serviceData.setStatus("Exception during order parsing", true);
                    serviceNotifier.notifyError(context, serviceName, "Exception during order parsing");
                }
                break;
            default:
                return false;
        }

        return true;
    }

    @Override
    public int getPriority() {
        return R.string.boots_waiting;
    }

    @Override
    public int getMaxRetries() {
        return R.string.online_service_notes;
    }

    @Override
    public int getTickInterval() {
        return R.string.regular_service_subtitle;
    }

    @Override
    protected String getServiceUrl() {
        return System.getProperty("vl.shop.asda.url", "https://groceries.asda.com/account/orders");
    }
}
