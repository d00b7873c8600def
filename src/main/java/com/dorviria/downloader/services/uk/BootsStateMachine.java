/*
 * Downloads Boots orders in two phases. An "order_list" command supplies entries that are pushed
 * onto a stack, and each one is then loaded in turn. Every "order_details" result appends the
 * order and calls processNextOrder, which either loads the next entry or, once the stack is empty,
 * stores the collected array and schedules the next run. The chain therefore only advances when
 * each loaded page answers with "order_details".
 */
package com.dorviria.downloader.services.uk;

import android.content.Context;

import androidx.annotation.Keep;

import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.downloader.services.ServiceStateMachine;

import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BootsStateMachine extends ServiceStateMachine {
    /**
     * Entries are popped in reverse of the list order: for params [a, b, c], the pages load c,
     * then b, then a.
     */
    private final Stack<String> pendingOrderIds;
    private final JSONArray orders;

    @Keep
    public static BootsStateMachine init(Context context) {
        return new BootsStateMachine(context);
    }

    private BootsStateMachine(Context context) {
        super(context, "boots", R.raw.boots);
        pendingOrderIds = new Stack<>();
        orders = new JSONArray();
    }

    /**
     * Each call either loads one pending page or finishes the run, so it has to be called once per
     * result received to keep the chain moving.
     */
    private void processNextOrder() {
        if (!pendingOrderIds.empty()) {
            // The popped value goes straight to loadUrl, so each list entry must be a loadable
            // URL.
            loadUrl(pendingOrderIds.pop());
        } else {
            serviceData.setLastRun(currentTime());
            if (orders.length() > 0) {
                // 604,800,000 ms, seven days, when any order was kept; otherwise 86,400,000 ms,
                // one day.
                serviceData.setNextRun(currentTime() + ((1000 * 60 * 60 * 24) * 7));
                serviceData.setStatus(getContext().getString(R.string.got_data), false);
                storeServiceBlob(orders.toString(), false);
            } else {
                Logger2.debug("BootsStateMachine", "Empty file");
                serviceData.setStatus(getContext().getString(R.string.no_purchase), true);
                storeServiceBlob("[]", false);
                serviceData.setNextRun(currentTime() + (1000 * 60 * 60 * 24));
            }
            serviceNotifier.notifyDone(context);
            Logger2.info("BootsStateMachine", "DONE");
            loadBlankPage();
            serviceNotifier.notifyStatusChanged(context, serviceName);
        }
    }

    @Override
    protected boolean handleGeneralResult(JSONObject object) throws JSONException {
        String command = object.getString("cmd");
        switch (command) {
            case "order_list":
                serviceData.setEnabled(true);
                broadcastInProcess(getContext().getString(R.string.in_process_2));
                JSONArray orderIds = object.getJSONArray("params");
                for (int index = 0; index < orderIds.length(); index++) {
                    pendingOrderIds.push(orderIds.getString(index));
                }
                // An empty list goes straight to the finishing branch, which stores "[]".
                processNextOrder();
                break;
            case "order_details":
                serviceData.setStatus(getContext().getString(R.string.in_process_3), false);
                serviceData.setEnabled(true);
                // Unlike Asda and Sainsbury's, there is no catch here, so params that is not an
                // object throws JSONException out of this method.
                JSONObject order = object.getJSONObject("params");
                Logger2.info("BootsStateMachine", "Got order:" + order);
                if (!"{}".equals(order.toString())) {
                    orders.put(order);
                } else {
                    Logger2.debug("BootsStateMachine", "Ignoring empty order");
                }
                processNextOrder();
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
        return System.getProperty("vl.shop.boots.url", "https://www.boots.com/TrackOrderStatus?firstTime=true");
    }
}
