package server;

import com.dorviria.eventhandlers.gcm.VlGcmSend;

import org.json.JSONException;
import org.json.JSONObject;

import network.ServerCallback;

/**
 * Asks the backend for the member's referral link; onSuccess gets the link itself.
 */
public class ReferralServer {
    private ReferralServer() {
    }

    public static void requestReferralLink(String idToken, ServerCallback cb) {
        JSONObject body = new JSONObject();
        try {
            body.put("token", idToken);
        } catch (JSONException e) {
            cb.onError(e.toString());
            return;
        }
        VlGcmSend.post("referral_link", body, new ServerCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject answer = new JSONObject(result);
                    String link = answer.optString("link", "");
                    if (link.isEmpty()) {
                        cb.onError(answer.optString("error", "No referral link"));
                    } else {
                        cb.onSuccess(link);
                    }
                } catch (JSONException e) {
                    cb.onError("Bad answer: " + result);
                }
            }

            @Override
            public void onError(String error) {
                cb.onError(error);
            }
        });
    }
}
