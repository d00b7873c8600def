/*
 * Fetches Lidl Plus receipts through its HTTP API once the web login hands over an access token.
 * The page script sends "access-token", which hides the web view and starts a background thread.
 * That thread pages through the receipt list for each country code, downloads each receipt newer
 * than the stored last reading, removes its payment data and stores them all as one JSON array.
 * The newest receipt date seen becomes the next last reading only when no request failed, so a
 * failed run restarts from the same point. onPageLoaded diverts the app callback URL to a bundled
 * asset page.
 */
package com.dorviria.downloader.services.uk;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Keep;

import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.downloader.services.ServiceStateMachine;
import com.dorviria.service.VlZoneManager;

import text.Joiner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LidlStateMachine extends ServiceStateMachine {
    /**
     * Set by the "access-token" command before the fetch thread starts; fetchBody sends it as a
     * bearer token.
     */
    private String accessToken;
    final OkHttpClient httpClient = new OkHttpClient();

    /**
     * Each code is listed and paged on its own, but the purchases from all codes go into one blob.
     */
    public static final String[] countryCodes = new String[]{"GB", "NI"};

    @Keep
    public static LidlStateMachine init(Context context) {
        return new LidlStateMachine(context);
    }

    private LidlStateMachine(Context context) {
        super(context, "lidl", R.raw.lidl);
    }

    private void startFetchThread() {
        // The network calls run off the caller's thread, and that thread writes the results to
        // serviceData and sends the notifications itself.
        new Thread(this::fetchPurchases).start();
    }

    /**
     * Handles pagination of the results for each country and stores all new purchases at once
     * when there are no more pages to fetch
     */
    private void fetchPurchases() {
        ArrayList<String> rawPurchases = new ArrayList<>();
        // Receipts whose date string is not greater than this are skipped, so each receipt is
        // fetched only once across runs.
        String latestReading = serviceData.getLastReading();
        // Starts empty, so the first non-empty date replaces it; it ends as the greatest date seen
        // in any country.
        String newestReading = "";
        boolean anyRecords = false;
        boolean fetchFailed = false;

        for (String countryCode : LidlStateMachine.countryCodes) {

            boolean moreRecords = true;
            // Pages are numbered from 1 and fetched until a page returns no records, a list call
            // returns null, or an error occurs.
            int pageNumber = 1;

            while (moreRecords) {
                try {
                    String rawData = fetchBody(String.format(Locale.ROOT, "%s/api/v1/%s/list/%d", System.getProperty("vl.shop.lidl.api", "https://tickets.lidlplus.com"), countryCode, pageNumber));
                    if (rawData != null) {
                        JSONObject root = new JSONObject(rawData);
                        int totalCount = root.getInt("totalCount");
                        if (pageNumber == 1) {
                            Logger2.debug("LidlStateMachine", String.format(Locale.ROOT, "Got %d records in response (%s)", totalCount, countryCode));
                        }
                        Logger2.debug("LidlStateMachine", rawData);

                        JSONArray records = root.getJSONArray("records");
                        // An empty records page ends this country's loop, while a non-empty one
                        // asks for the next page.
                        moreRecords = records.length() > 0;
                        anyRecords = anyRecords || moreRecords;

                        for (int index = 0; index < records.length(); index++) {
                            String purchaseDate = records.getJSONObject(index).getString("date");
                            // Dates are compared as strings, so the order is lexicographic: with
                            // last reading "B" and records "A" and "C", only "C" is fetched, and
                            // newestReading becomes "C".
                            if (purchaseDate.compareTo(newestReading) > 0) {
                                newestReading = purchaseDate;
                            }
                            if (purchaseDate.compareTo(latestReading) > 0) {
                                String rawPurchase = fetchBody(String.format("%s/api/v1/%s/tickets/%s", System.getProperty("vl.shop.lidl.api", "https://tickets.lidlplus.com"), countryCode, records.getJSONObject(index).getString("id")));
                                Logger2.debug("LidlStateMachine", "Purchase:" + rawPurchase);
                                if (rawPurchase != null) {
                                    // A receipt that cannot be parsed is dropped here without
                                    // marking the run as failed.
                                    String cleanData = stripPayments(rawPurchase);
                                    if (cleanData != null) {
                                        rawPurchases.add(cleanData);
                                    }
                                } else {
                                    Logger2.debug("LidlStateMachine", "Got null response for getting purchse:");
                                    // A failed receipt download stops the last reading from
                                    // advancing, so that receipt is tried again on the next run.
                                    fetchFailed = true;
                                }
                            } else {
                                Logger2.debug("LidlStateMachine", "Purchase already recorded (" + purchaseDate + " < " + latestReading + ")");
                            }
                        }
                    } else {
                        Logger2.debug("LidlStateMachine", "Got null response for listing the purchases");
                        moreRecords = false;
                    }
                } catch (Exception e) {
                    // Any error, whether network or JSON, ends the current country and marks the
                    // run failed; the next country still runs.
                    e.printStackTrace();
                    moreRecords = false;
                    fetchFailed = true;
                }
                pageNumber++;
            }
        }

        if (rawPurchases.size() > 0) {
            // Each entry is already a JSON object string, so joining them with commas inside
            // brackets gives one JSON array.
            storeServiceBlob("[" + Joiner.join(rawPurchases, ",") + "]", false);

            serviceData.setLastRun(currentTime());
            serviceData.setNextRun(currentTime() + ((1000 * 60 * 60 * 24) * 7));
            // If a receipt failed after a newer one succeeded, advancing to the newest date would
            // skip the failed receipt for good.
            if (!fetchFailed) {
                serviceData.setLastReading(newestReading);
            }

            serviceData.setStatus(getContext().getString(R.string.got_data), false);
            VlZoneManager.getInstance().logEvent("SERVICE_LIDL_GOT_DATA", null);
            Logger2.info("LidlStateMachine", String.format(Locale.US, "Uploading %d purchases", rawPurchases.size()));
        } else {
            // An empty array is stored even when nothing new was found, and the last reading stays
            // unchanged.
            storeServiceBlob("[]", false);

            VlZoneManager.getInstance().logEvent("SERVICE_LIDL_NO_DATA", null);
            serviceData.setNextRun(currentTime() + (1000 * 60 * 60 * 24));
            // anyRecords tells the case where records exist but are all old apart from the case
            // with no records at all.
            if (anyRecords) {
                Logger2.info("LidlStateMachine", "No new purchases");
                serviceData.setStatus(getContext().getString(R.string.no_new_purchase), true);
            } else {
                serviceData.setStatus(getContext().getString(R.string.no_purchase), true);
                Logger2.info("LidlStateMachine", "No purchases");
            }
        }

        serviceNotifier.notifyStatusChanged(context, serviceName);
        serviceNotifier.notifyDone(context);
    }

    /**
     * Removes the payments info from the purchase.
     */
    private String stripPayments(String rawPurchase) {
        try {
            JSONObject root = new JSONObject(rawPurchase);
            // JSONObject.remove ignores a missing key, so a receipt without payments passes
            // through unchanged.
            root.remove("payments");
            return root.toString();
        } catch (JSONException e) {
            Logger2.warn("LidlStateMachine", "Error stripping payment from Purchase:" + rawPurchase);
            return null;
        }
    }

    @Override
    protected boolean handleGeneralResult(JSONObject object) throws JSONException {
        String command = object.getString("cmd");

        switch (command) {
            case "access-token":
                accessToken = object.getString("params");
                broadcastInProcess(getContext().getString(R.string.in_process_1));
                // The web view is hidden and blanked because the rest of the run happens over
                // HTTP.
                setWebViewVisible(false, false);
                serviceData.setEnabled(true);
                serviceNotifier.notifyStatusChanged(context, serviceName);
                loadBlankPage();
                // The thread reads accessToken, which is assigned above before the thread starts.
                startFetchThread();
                break;
            case "set_pin_code":
                String pin = object.getString("params");
                // Stored as $PIN_CODE in the service variables, and the command is reported as
                // handled.
                serviceData.setVariable("$PIN_CODE", pin);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Sends the app callback URL to the bundled fake page instead of the normal page handling.
     */
    @Override
    public void onPageLoaded(WebView value, String url) {
        if (url.startsWith("com.lidlplus.app://callback")) {
            WebSettings webSettings = value.getSettings();
            // These settings stay on the WebView for every later load, not only for this page.
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            // The full callback URL is appended as the query string of the asset page.
            value.loadUrl("file:///android_asset/fake.html?" + url);
        } else { // Otherwise let the super class handle it normally
            super.onPageLoaded(value, url);
        }

    }

    /**
     * Returns the body of a successful response that has one, and null for any other status; an
     * IOException from the call reaches the caller, where fetchPurchases catches it.
     */
    String fetchBody(String url) throws IOException {
        // The headers present the request as coming from the Lidl Plus mobile app, with the
        // captured token as bearer authorisation.
        Request request = new Request.Builder()
                .url(url)
                .addHeader("App-Version", "99.99.9")
                .addHeader("Operating-System", "iOS")
                .addHeader("App", "com.lidl.eci.lidl.plus")
                .addHeader("Accept-Language", "EN")
                .addHeader("Authorization", String.format("Bearer %s", accessToken))
                .build();

        // try-with-resources closes the response, so the body has to be read inside the block.
        try (Response response = this.httpClient.newCall(request).execute()) {
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    return response.body().string();
                }
            } else {
                Logger2.info("LidlStateMachine", String.format(Locale.ROOT, "Got error response code: %d(%s) for %s", response.code(), response.message(), url));
            }

            return null;
        }
    }

    @Override
    public int getTickInterval() {
        return R.string.regular_service_subtitle;
    }

    @Override
    protected String getServiceUrl() {
        return System.getProperty("vl.shop.lidl.url", "https://accounts.lidl.com/initlidlpage");
    }
}
