// Stand-in for com.google.android.gms.auth.api.signin.internal.SignInHubActivity, the Google sign-in screen that
// play-services-auth declares in its manifest (play-services-auth is not served; the app's manifest must declare
// this activity). It signs in with the first Google account on the device (AccountManager, type "com.google") and
// finishes with RESULT_OK and that account; with no such account it finishes with RESULT_CANCELED. The ID token is a
// local unsigned token (com.google.firebase.LocalJwt) naming the account's id and email, which the FirebaseAuth
// stand-in accepts; no server is involved.
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.LocalJwt;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_SERVER_CLIENT_ID = "signInHub.serverClientId";
    public static final String EXTRA_ID_TOKEN_REQUESTED = "signInHub.idTokenRequested";
    public static final String EXTRA_EMAIL_REQUESTED = "signInHub.emailRequested";
    public static final String EXTRA_ACCOUNT_ID = "googleSignInAccount.id";
    public static final String EXTRA_ACCOUNT_ID_TOKEN = "googleSignInAccount.idToken";
    public static final String EXTRA_ACCOUNT_EMAIL = "googleSignInAccount.email";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent request = getIntent();
        String email = accounts[0].name;
        String id = accountId(email);
        Intent result = new Intent().putExtra(EXTRA_ACCOUNT_ID, id);
        if (request.getBooleanExtra(EXTRA_EMAIL_REQUESTED, false)) {
            result.putExtra(EXTRA_ACCOUNT_EMAIL, email);
        }
        if (request.getBooleanExtra(EXTRA_ID_TOKEN_REQUESTED, false)) {
            long now = System.currentTimeMillis() / 1000;
            try {
                JSONObject claims = new JSONObject()
                        .put("iss", "https://accounts.google.com")
                        .put("aud", request.getStringExtra(EXTRA_SERVER_CLIENT_ID))
                        .put("sub", id)
                        .put("email", email)
                        .put("iat", now)
                        .put("exp", now + 3600);
                result.putExtra(EXTRA_ACCOUNT_ID_TOKEN, LocalJwt.encode(claims));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        setResult(RESULT_OK, result);
        finish();
    }

    // a Google account id is a 21-digit number; here it is derived from the account name so it stays the same
    private static String accountId(String name) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(name.getBytes(StandardCharsets.UTF_8));
            String digits = new BigInteger(1, digest).toString();
            return "1" + digits.substring(0, 20);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
