// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth is not served): a user of the local FirebaseAuth,
// with the provider identities it signed in with and a locally issued (unsigned) ID token.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.LocalJwt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private final String uid;
    private final String email;
    private final List<ProviderInfo> providers = new ArrayList<>();
    private GetTokenResult token;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getProviderId() {
        return "firebase";
    }

    @Override
    public String getEmail() {
        return email;
    }

    public List<? extends UserInfo> getProviderData() {
        List<UserInfo> data = new ArrayList<>();
        data.add(this);
        data.addAll(providers);
        return data;
    }

    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        long now = System.currentTimeMillis() / 1000;
        if (forceRefresh || token == null || token.getExpirationTimestamp() <= now) {
            try {
                JSONObject claims = new JSONObject();
                claims.put("iss", "https://securetoken.google.com/local");
                claims.put("sub", uid);
                claims.put("user_id", uid);
                if (email != null) {
                    claims.put("email", email);
                }
                claims.put("iat", now);
                claims.put("exp", now + TOKEN_LIFETIME_SECONDS);
                JSONObject firebase = new JSONObject();
                firebase.put("sign_in_provider", providers.isEmpty() ? "custom" : providers.get(providers.size() - 1).providerId);
                claims.put("firebase", firebase);
                token = new GetTokenResult(LocalJwt.encode(claims), now + TOKEN_LIFETIME_SECONDS);
            } catch (JSONException e) {
                return Tasks.forException(e);
            }
        }
        return Tasks.forResult(token);
    }

    @Override
    public String toString() {
        return "FirebaseUser{uid=" + uid + ", email=" + email + "}";
    }

    boolean hasProvider(String providerId, String providerUid) {
        for (ProviderInfo info : providers) {
            if (info.providerId.equals(providerId) && (providerUid == null || info.uid.equals(providerUid))) {
                return true;
            }
        }
        return false;
    }

    void addProvider(String providerId, String providerUid, String providerEmail) {
        providers.add(new ProviderInfo(providerId, providerUid, providerEmail));
    }

    JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("uid", uid);
        json.put("email", email == null ? JSONObject.NULL : email);
        JSONArray list = new JSONArray();
        for (ProviderInfo info : providers) {
            list.put(new JSONObject().put("providerId", info.providerId).put("uid", info.uid)
                    .put("email", info.email == null ? JSONObject.NULL : info.email));
        }
        json.put("providers", list);
        return json;
    }

    static FirebaseUser fromJson(JSONObject json) throws JSONException {
        FirebaseUser user = new FirebaseUser(json.getString("uid"), json.isNull("email") ? null : json.getString("email"));
        JSONArray list = json.optJSONArray("providers");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject info = list.getJSONObject(i);
            user.addProvider(info.getString("providerId"), info.getString("uid"), info.isNull("email") ? null : info.getString("email"));
        }
        return user;
    }

    private static final class ProviderInfo implements UserInfo {
        final String providerId;
        final String uid;
        final String email;

        ProviderInfo(String providerId, String uid, String email) {
            this.providerId = providerId;
            this.uid = uid;
            this.email = email;
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public String getProviderId() {
            return providerId;
        }

        @Override
        public String getEmail() {
            return email;
        }
    }
}
