/*
 * Fetches Costco receipts through a GraphQL API, using an access token that the page script hands
 * over. When the "access-token" command arrives, the token is saved, the web view is hidden and a
 * background thread runs fetchReceipts. That method asks for the receipt list over a date window,
 * fetches full details for each distinct barcode and removes the membership number. It then stores
 * everything as one JSON array blob. The stored pin code holds the latest transaction time; while
 * it is empty the window is six months, otherwise one month.
 */
package com.dorviria.downloader.services.us;

import android.content.Context;

import androidx.annotation.Keep;

import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.downloader.services.ServiceStateMachine;
import com.dorviria.service.VlZoneManager;

import text.Joiner;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;

import lombok.SneakyThrows;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CostcoStateMachine extends ServiceStateMachine {
    /**
     * Filled in by the "access-token" or "no-membership" command and sent as a bearer value on
     * every postQuery; it must be set before startSync runs.
     */
    private String accessToken;
    /**
     * The API base can be replaced through the "vl.shop.costco.api" system property; the GraphQL
     * path is appended to it.
     */
    final String graphqlUrl = System.getProperty("vl.shop.costco.api", "https://api.costco.com") + "/ebusiness/order/v1/orders/graphql";
    /**
     * Takes two %s values, the start and end dates in MM/dd/yy form, written inside escaped quotes
     * in the query text.
     */
    final String receiptsByDateQuery = "{\"query\":\"query{ receipts(startDate: \\\"%s\\\" endDate:  \\\"%s\\\") { warehouseName documentType transactionDateTime transactionBarcode warehouseName transactionType total } }\"}";
    /**
     * Takes one %s value, a transaction barcode, and asks for the full receipt with items,
     * tenders, coupons and taxes.
     */
    final String receiptByBarcodeQuery = "{\"query\":\"query{ receipts(barcode: \\\"%s\\\") { \n" +
            "          warehouseName\n" +
            "          documentType\n" +
            "          transactionDateTime\n" +
            "          transactionDate\n" +
            "          companyNumber \n" +
            "          warehouseNumber\n" +
            "          operatorNumber \n" +
            "          warehouseName \n" +
            "          warehouseShortName  \n" +
            "          registerNumber \n" +
            "          transactionNumber  \n" +
            "          transactionType \n" +
            "          transactionBarcode \n" +
            "          total\n" +
            "          warehouseAddress1\n" +
            "          warehouseAddress2\n" +
            "          warehouseCity\n" +
            "          warehouseState\n" +
            "          warehouseCountry\n" +
            "          warehousePostalCode\n" +
            "          totalItemCount\n" +
            "          subTotal\n" +
            "          taxes\n" +
            "          total\n" +
            "          itemArray\n" +
            "          { \n" +
            "          itemNumber\n" +
            "          itemDescription01\n" +
            "          frenchItemDescription1\n" +
            "          itemDescription02\n" +
            "          frenchItemDescription2\n" +
            "          itemIdentifier\n" +
            "          unit\n" +
            "          amount\n" +
            "          taxFlag\n" +
            "          merchantID\n" +
            "          entryMethod\n" +
            "          } \n" +
            "          tenderArray\n" +
            "          {\n" +
            "            tenderTypeCode \n" +
            "            tenderDescription \n" +
            "            amountTender \n" +
            "            displayAccountNumber\n" +
            "            sequenceNumber\n" +
            "            approvalNumber\n" +
            "            responseCode\n" +
            "            transactionID\n" +
            "            merchantID\n" +
            "            entryMethod \n" +
            "            } \n" +
            "            couponArray\n" +
            "            { \n" +
            "              upcnumberCoupon  \n" +
            "              voidflagCoupon \n" +
            "              refundflagCoupon  \n" +
            "              taxflagCoupon \n" +
            "              amountCoupon \n" +
            "            } \n" +
            "            subTaxes { \n" +
            "              tax1 \n" +
            "              tax2 \n" +
            "              tax3 \n" +
            "              tax4\n" +
            "              aTaxPercent\n" +
            "              aTaxLegend\n" +
            "              aTaxAmount\n" +
            "              bTaxPercent\n" +
            "              bTaxLegend\n" +
            "              bTaxAmount\n" +
            "              cTaxPercent\n" +
            "              cTaxLegend\n" +
            "              cTaxAmount\n" +
            "              dTaxAmount\n" +
            "            }\n" +
            "            instantSavings\n" +
            "            membershipNumber\n" +
            "          } }\"}";
    /**
     * A single client is reused for the list query and every per-barcode query.
     */
    final OkHttpClient httpClient = new OkHttpClient();

    private CostcoStateMachine(Context context) {
        super(context, "costco", R.raw.costco);
    }

    /*
     * Begin sync from background thread
     */
    private void startSync() {
        // postQuery blocks on network I/O, so the fetch runs off the thread that delivered the
        // command.
        new Thread(this::fetchReceipts).start();
    }

    private void fetchReceipts() {
        ArrayList<String> results = new ArrayList<>();
        // Holds the latest transactionDateTime from the last run that found receipts; an empty
        // value marks the first download.
        String lastPin = serviceData.getPinCode();

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy", Locale.US);
        String toDate = sdf.format(cal.getTime());
        // An empty string sorts below any non-empty text, so the first receipt's date always
        // replaces it.
        String lastTransactionTime = "";

        // The window always ends today; it starts six months back on the first download and one
        // month back after that.
        if (lastPin.equals("")) {
            // First Download - Get 6 months
            cal.add(Calendar.MONTH, -6);
        } else {
            // Get one month
            cal.add(Calendar.MONTH, -1);
        }
        String fromDate = sdf.format(cal.getTime());

        // Get list of orders
        try {
            final String payLoad = String.format(Locale.ROOT, receiptsByDateQuery, fromDate, toDate);
            String response = postQuery(payLoad);
            Logger2.debug("CostcoStateMachine", "Getting data between:" + fromDate + " and " + toDate);

            // Returns early on a failed list call: no blob is stored, the schedule is left
            // unchanged and an error is shown instead of clearing it.
            if (response == null) {
                Logger2.debug("CostcoStateMachine", "Got null response for listing the purchases");
                serviceData.setStatus("Could not get purchases, please check your membership online", true);
                serviceNotifier.setError(context, serviceName, "No Costco Membership, please fix on costco.com");
                return;
            }
            JSONObject jsonResult = new JSONObject(response);
            // The reply must contain data.receipts; if it does not, a JSONException is thrown and
            // handled by the catch below.
            JSONArray purchases = jsonResult.getJSONObject("data").getJSONArray("receipts");
            // Create Barcode list
            HashSet<String> transactions = new HashSet<>();
            for (int i = 0; i < purchases.length(); i++) {
                String trxDate = purchases.getJSONObject(i).getString("transactionDateTime");
                // The comparison is on text, so this keeps the value that sorts highest as a
                // string.
                if (trxDate.compareTo(lastTransactionTime) > 0) {
                    // Update last purchase
                    lastTransactionTime = trxDate;
                }
                String entry = purchases.getJSONObject(i).getString("transactionBarcode");
                // The set makes sure each barcode is fetched only once, even when the list repeats
                // it.
                if (!transactions.contains(entry)) {
                    transactions.add(entry);
                    // Get receipt details
                    final String payLoad1 = String.format(Locale.ROOT, receiptByBarcodeQuery, entry);
                    String receiptString = postQuery(payLoad1);
                    Logger2.debug("CostcoStateMachine", "Purchase:" + receiptString);
                    // A failed detail call is logged and skipped; the other barcodes are still
                    // processed.
                    if (receiptString != null) {
                        JSONObject receiptObject = new JSONObject(receiptString);
                        JSONArray receipts = receiptObject.getJSONObject("data").getJSONArray("receipts");

                        for (int j = 0; j < receipts.length(); j++) {
                            // Remove personal information
                            JSONObject receiptDetails = receipts.getJSONObject(j);
                            // Each receipt in the reply is stored separately, with
                            // membershipNumber removed.
                            results.add(toCleanJson(receiptDetails));
                        }
                    } else {
                        Logger2.debug("CostcoStateMachine", "Got null response for getting purchase");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When receipts were found, the pin code moves to the latest transaction time, so the next
        // run uses the one-month window, and the next update is one week ahead.
        if (results.size() > 0) {
            storeServiceBlob("[" + Joiner.join(results, ",") + "]", false);
            serviceData.setLastUpdate(currentTime());
            serviceData.setNextUpdate(currentTime() + 7 * 24 * 60 * 60 * 1000);
            serviceData.setPinCode(lastTransactionTime);
            serviceData.setStatus(getContext().getString(R.string.got_data), false);
            VlZoneManager.getInstance().logEvent("SERVICE_COSTCO_GOT_DATA", null);
            Logger2.info("CostcoStateMachine", String.format(Locale.US, "Uploading %d purchases", results.size()));
        } else {
            // An empty array is still stored, and the next try is set one day ahead; the pin code
            // stays as it was.
            storeServiceBlob("[]", false);
            VlZoneManager.getInstance().logEvent("SERVICE_COSTCO_NO_DATA", null);
            serviceData.setNextUpdate(currentTime() + 24 * 60 * 60 * 1000);
            Logger2.info("CostcoStateMachine", "No new purchases");
            serviceData.setStatus(getContext().getString(R.string.no_new_purchase), true);
        }
        // Reached after both branches, so any earlier membership error is cleared once a list call
        // has succeeded.
        serviceNotifier.clearError(context,serviceName);
        serviceNotifier.refresh(context);
    }

    /**
     * Changes the object passed in, not a copy, and then serializes it.
     */
    private String toCleanJson(JSONObject obj) {
        obj.remove("membershipNumber");
        return obj.toString();
    }

    @Keep
    public static CostcoStateMachine init(Context context) {
        return new CostcoStateMachine(context);
    }

    @SneakyThrows
    @Override
    protected boolean handleGeneralResult(JSONObject jsonData) throws JSONException {
        String cmd = jsonData.getString("cmd");
        switch (cmd) {
            case "access-token": {
                accessToken = jsonData.getString("params");
                broadcastInProcess(getContext().getString(R.string.in_process_1));
                // The login view is hidden once the token is known, and a blank page is loaded
                // before the sync thread starts.
                setWebViewVisible(false, false);
                serviceData.setConnected(true);
                serviceNotifier.clearError(context,serviceName);
                loadBlankPage();
                startSync();
                return true;
            }
            case "no-membership": {
                // The params value is stored as the token here too, but no sync starts, and the
                // service is marked as not connected.
                accessToken = jsonData.getString("params");
                setWebViewVisible(false, false);
                serviceData.setStatus("No Costco Membership", true);
                serviceData.setConnected(false);
                serviceNotifier.setError(context, serviceName, "No Costco Membership, please fix on costco.com");
                loadBlankPage();
                return true;
            }
            case "set_pin_code": {
                String pinCode = jsonData.getString("params");
                // Only sets the script variable; the stored pin code that controls the fetch
                // window is left unchanged.
                serviceData.setVariable("$PIN_CODE", pinCode);
                return true;
            }
            default:
                break;
        }
        // Returns false for commands this class does not handle.
        return false;
    }

    /*
    Backend request methods
     */

    String postQuery(String payLoad) throws IOException {
        // The JSON payload is sent with the same content type that the Content-Type header
        // declares.
        final RequestBody body = RequestBody.create(payLoad, MediaType.get("application/json-patch+json"));
        final Request request = new Request.Builder()
                .url(graphqlUrl)
                .addHeader("Accept", "application/json, text/plain, */*")
                .addHeader("Accept-Encoding", "gzip, deflate, br")
                .addHeader("Accept-Language", "en-IL,en;q=0.9,he-IL;q=0.8,he;q=0.7,en-GB;q=0.6,en-US;q=0.5")
                .addHeader("Connection", "keep-alive")
                .addHeader("Content-Type", "application/json-patch+json")
                .addHeader("DNT", "1")
                .addHeader("Host", "api.costco.com")
                .addHeader("Origin", "https://www.costco.com")
                .addHeader("Referer", "https://www.costco.com/")
                .addHeader("Sec-Fetch-Dest", "empty")
                .addHeader("Sec-Fetch-Mode", "cors")
                .addHeader("Sec-Fetch-Site", "same-site")
                .addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/101.0.4951.54 Mobile Safari/537.36")
                .addHeader("client-identifier", "YOUR_CLIENT_IDENTIFIER")
                .addHeader("costco-x-authorization", String.format("Bearer %s", accessToken))
                .addHeader("costco.env", "PROD")
                .addHeader("costco.service", "restOrders")
                .addHeader("sec-ch-ua", "\" Not A;Brand\";v=\"99\", \"Chromium\";v=\"101\", \"Google Chrome\";v=\"101\"")
                .addHeader("sec-ch-ua-mobile", "?1")
                .addHeader("sec-ch-ua-platform", "\"Android\"")
                .post(body).build();
        // Stays null when the response has no body, and a non-success status also returns null, so
        // callers only need to check for null.
        String result = null;
        // try-with-resources closes the response on every path, including the early return.
        try (final Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                Logger2.info("CostcoStateMachine", String.format(Locale.ROOT, "Got error response code: %d(%s) for costco query", response.code(), response.message()));
                return null;
            }
            if (response.body() != null) {
                final ResponseBody responseBody = Objects.requireNonNull(response.body());
                // string() reads the whole body into memory in one call.
                result = responseBody.string();
            }
        }
        return result;
    }

    @Override
    public int getTickInterval() {
        return R.string.regular_service_subtitle;
    }

    @Override
    protected String getServiceUrl() {
        // The "vl.shop.costco.url" system property can override this start page.
        return System.getProperty("vl.shop.costco.url", "https://www.costco.com/OrderStatusCmd");
    }

}
