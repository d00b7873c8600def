// Stand-in for com.facebook.FacebookActivity, the login screen the Facebook SDK declares in its manifest (the SDK is
// not served; the app's manifest must declare this activity). It logs in with the first Facebook account on the
// device (AccountManager, type "com.facebook.auth.login") and finishes with RESULT_OK and a local access token (an
// unsigned com.google.firebase.LocalJwt naming the user id, name and, when the account name is one, the email) granting
// the asked permissions; with no such account it finishes with RESULT_CANCELED. No server is involved.
package com.facebook;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.LocalJwt;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class FacebookActivity extends Activity {
    public static final String EXTRA_PERMISSIONS = "com.facebook.permissions";
    public static final String EXTRA_ACCESS_TOKEN = "com.facebook.access_token";
    public static final String EXTRA_USER_ID = "com.facebook.user_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.facebook.auth.login");
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String name = accounts[0].name;
        String userId = Long.toString(name.hashCode() & 0xffffffffL);
        long now = System.currentTimeMillis() / 1000;
        String token;
        try {
            JSONObject claims = new JSONObject().put("iss", "facebook.com").put("sub", userId).put("name", name)
                    .put("iat", now).put("exp", now + 60L * 24 * 3600);
            if (name.contains("@")) {
                claims.put("email", name);
            }
            token = LocalJwt.encode(claims);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_ACCESS_TOKEN, token)
                .putExtra(EXTRA_USER_ID, userId)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, permissions == null ? new ArrayList<>() : permissions));
        finish();
    }
}
