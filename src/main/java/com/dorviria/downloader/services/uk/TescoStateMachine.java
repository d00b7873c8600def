/*
 * Drives a Tesco data-portability request instead of reading orders directly. The page script
 * reports status and error codes, and each one updates the enabled flag, run times and status
 * text. Request states and the two handled errors schedule the next check a day later. A
 * "download_url" command passes the export link to the notifier and pushes the next run two weeks
 * out. PIN and verification codes received from the script are saved as service variables.
 */
package com.dorviria.downloader.services.uk;

import android.content.Context;

import androidx.annotation.Keep;

import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.downloader.services.ServiceStateMachine;
import com.dorviria.service.VlZoneManager;

import org.json.JSONException;
import org.json.JSONObject;

import servicedata.ServiceParam;

public class TescoStateMachine extends ServiceStateMachine {

    private TescoStateMachine(Context context) {
        super(context, "tesco", R.raw.tesco);
        // Adds a club card input marked "masked" to the inherited items list.
        items.add(new ServiceParam("$CLUBCARDNUM", "Club card #", "masked", 21, 19, "634000 0000 0000 0000"));

        // $PIN_CODE starts empty each time the machine is built, until "set_pin_code" replaces it.
        serviceData.setVariable("$PIN_CODE", "");
        serviceData.setVariable("$TARGET_EMAIL", "tesco@mail.example");
    }

    private long getDayLaterMillis() {
        // 86,400,000 ms, one day, added to the current time.
        return currentTime() + (1000 * 60 * 60 * 24);
    }

    private long getTwoWeeksLaterMillis() {
        // 1000*60*60*24*14 = 1,209,600,000, which fits in an int (max 2,147,483,647) before it is
        // added to the long time.
        return currentTime() + (1000 * 60 * 60 * 24 * 14);
    }

    @Keep
    public static TescoStateMachine init(Context context) {
        return new TescoStateMachine(context);
    }

    @Override
    protected boolean handleGeneralResult(JSONObject object) throws JSONException {
        String command = object.getString("cmd");
        switch (command) {
            case "status":
                String status = object.getString("params");
                // Unknown status values fall through this inner switch with no change, yet the
                // outer command is still reported as handled.
                switch (status) {
                    case "generate_new_request":
                        serviceData.setEnabled(true);
                        serviceData.setNextRun(getDayLaterMillis());
                        serviceData.setLastRun(currentTime());
                        serviceData.setStatus(getContext().getString(R.string.waiting_for_tesco), false);

                        serviceNotifier.notifyStatusChanged(context, serviceName);
                        break;
                    case "request_in_progress":
                        serviceData.setEnabled(true);
                        serviceData.setStatus(getContext().getString(R.string.waiting_for_tesco), false);
                        Logger2.info("TescoStateMachine", "Request in progress");
                        serviceData.setNextRun(getDayLaterMillis());
                        serviceData.setLastRun(currentTime());

                        serviceNotifier.notifyStatusChanged(context, serviceName);
                        break;
                    case "request_accepted":
                        serviceData.setEnabled(true);
                        serviceData.setStatus(getContext().getString(R.string.waiting_for_tesco), false);
                        Logger2.info("TescoStateMachine", "Request accepted");
                        VlZoneManager.getInstance().logEvent("SERVICE_TESCO_DOWNLOAD_REQUESTED", null);

                        serviceData.setNextRun(getDayLaterMillis());
                        serviceData.setLastRun(currentTime());
                        // Only the accepted state logs the request event and fires
                        // notifyRequestAccepted, in addition to the status change.
                        serviceNotifier.notifyRequestAccepted(context, serviceName);
                        serviceNotifier.notifyStatusChanged(context, serviceName);
                        break;
                }
                break;
            case "error":
                String type = object.getString("params");
                Logger2.warn("TescoStateMachine", String.format("Error:%s", type));
                // Only these two error types are handled; any other type returns false, so the
                // command is reported as unhandled.
                switch (type) {
                    case "request_declined":
                        serviceData.setEnabled(true);
                        serviceData.setNextRun(getDayLaterMillis());
                        serviceData.setLastRun(currentTime());
                        serviceData.setStatus("Request declined, will retry", true);
                        serviceNotifier.notifyStatusChanged(context, serviceName);
                        break;
                    case "Access Denied":
                        serviceData.setEnabled(true);
                        serviceData.setNextRun(getDayLaterMillis());
                        serviceData.setLastRun(currentTime());
                        serviceData.setStatus("Access Denied, will retry", true);
                        serviceNotifier.notifyStatusChanged(context, serviceName);
                        break;
                    default:
                        return false;
                }
                break;
            case "download_url":
                String url = object.getString("params");
                serviceData.setEnabled(true);
                // The URL is only passed on to the notifier; this class does not download it.
                serviceNotifier.notifyDownloadUrl(context, serviceName, url);

                VlZoneManager.getInstance().logEvent("SERVICE_TESCO_DATA_UPLOADED", null);
                // A delivered export waits two weeks, longer than the one-day delay used for every
                // other outcome.
                serviceData.setNextRun(getTwoWeeksLaterMillis());
                serviceData.setLastRun(currentTime());
                serviceData.setStatus(getContext().getString(R.string.got_data), false);
                Logger2.info("TescoStateMachine", "Data uploaded");
                serviceNotifier.notifyStatusChanged(context, serviceName);
                break;
            case "set_pin_code":
                String pin = object.getString("params");
                Logger2.info("TescoStateMachine", "Replacing PIN code");
                serviceData.setVariable("$PIN_CODE", pin);
                Logger2.info("TescoStateMachine", "PIN code updated");
                break;
            case "set_verification_code":
                String verificationCode = object.getString("params");
                Logger2.info("TescoStateMachine", "Replacing verification code");
                // Stored under its own variable, separate from $PIN_CODE.
                serviceData.setVariable("$VERIFICATION_CODE", verificationCode);
                Logger2.info("TescoStateMachine", "Verification code updated");
                break;
            default:
                return false;
        }

        return true;
    }

    @Override
    public int getMaxRetries() {
        return R.string.tesco_notes;
    }

    @Override
    public int getTickInterval() {
        return R.string.tesco_subtitle;
    }

    @Override
    protected String getServiceUrl() {
        return System.getProperty("vl.shop.tesco.url", "https://www.tesco.com/data-portability/en-GB/requests");
    }
}
