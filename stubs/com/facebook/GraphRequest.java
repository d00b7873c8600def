// Stand-in for com.facebook.GraphRequest (the Facebook SDK is not served). There is no Graph API here: a "me" request
// is answered from what the local access token itself names (id, and email / name when the login had them), limited
// to the requested "fields"; the callback runs on the main thread as in the SDK.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.LocalJwt;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = me();
            if (callback != null) {
                callback.onCompleted(me, new GraphResponse(this, me));
            }
        });
    }

    private JSONObject me() {
        if (accessToken == null) {
            return null;
        }
        JSONObject claims = LocalJwt.decode(accessToken.getToken());
        JSONObject me = new JSONObject();
        try {
            me.put("id", accessToken.getUserId());
            String fields = parameters.getString("fields");
            if (claims != null && fields != null) {
                for (String field : fields.split(",")) {
                    field = field.trim();
                    if (!field.equals("id") && claims.has(field)) {
                        me.put(field, claims.get(field));
                    }
                }
            }
        } catch (JSONException e) {
            return null;
        }
        return me;
    }
}
