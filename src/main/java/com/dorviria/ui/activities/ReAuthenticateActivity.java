package com.dorviria.ui.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import app.support.Logger2;

import com.facebook.FacebookException;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.dorviria.R;
import com.dorviria.app.AppHelper;

import java.util.Arrays;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import com.facebook.login.LoginResult;
import com.facebook.login.LoginManager;

import session.UserSession;
import settings.SettingsHelper;
import com.google.android.gms.tasks.Task;

public class ReAuthenticateActivity extends FragmentActivity {

    private FirebaseAuth firebaseAuth;
    private CallbackManager callbackManager;
    private ProgressDialog progressDialog;
    private FirebaseAuth.AuthStateListener authStateListener;
    private ActivityResultLauncher<Intent> googleSignInLauncher;

    private void signInWithGoogleToken(String idToken) {
        showProgress();
        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.ReAuth_Login_OK, "Google");
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        firebaseAuth.signInWithCredential(credential).addOnFailureListener(this, e -> {
            hideProgress();
            Logger2.errorWithThrowable("ReAuthenticateActivity", "Firebase sign in with Google failed", e);
            Toast.makeText(ReAuthenticateActivity.this, R.string.authentication_failed, Toast.LENGTH_SHORT).show();
        });

    }

    // Sign in to Firebase with the Facebook access token
    private void handleFacebookToken(AccessToken token) {
        Log.d("ReAuthenticateActivity", "handleFacebookAccessToken:" + token);
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        firebaseAuth.signInWithCredential(credential).addOnFailureListener(this, e -> {
            Log.w("ReAuthenticateActivity", "Firebase sign in with Facebook failed", e);
            Toast.makeText(ReAuthenticateActivity.this, R.string.authentication_failed, Toast.LENGTH_SHORT).show();
        });
    }

    private void startFacebookLogin(Activity activity) {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d("ReAuthenticateActivity", "facebook:onSuccess:" + loginResult);
                AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.Login_OK, "Facebook");
                handleFacebookToken(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                Log.d("ReAuthenticateActivity", "facebook:onCancel");
                Toast.makeText(activity, R.string.authentication_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException error) {
                Log.d("ReAuthenticateActivity", "facebook:onError", error);
                Toast.makeText(activity, R.string.authentication_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void registerGoogleLauncher() {
        googleSignInLauncher = registerForActivityResult(
                new StartActivityForResult(),
                this::onGoogleSignInResult
        );
    }

    private void onGoogleSignInResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {

            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Logger2.debug("ReAuthenticateActivity", "firebaseAuthWithGoogle:" + account.getId());
                signInWithGoogleToken(account.getIdToken());
            } catch (ApiException e) {
                // Google Sign In failed, update UI appropriately
                Logger2.errorWithThrowable("ReAuthenticateActivity", "Google sign in failed", e);
                Toast.makeText(ReAuthenticateActivity.this, R.string.authentication_failed, Toast.LENGTH_SHORT).show();
            }
        } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
            Toast.makeText(ReAuthenticateActivity.this, R.string.authentication_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void onReauthClicked(View v) {
        startSignIn(this);
    }

    private void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        FirebaseUser user = firebaseAuth.getCurrentUser();
        if (user != null) {
            // User is signed in
            Log.d("ReAuthenticateActivity", "onAuthStateChanged:signed_in:" + user.getUid());
            AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.ReAuth_FIREBASE_OK, null);
            // We can finish this activity now as we have a verified firebase account
            finish();

        } else {
            // User is signed out
            Log.d("ReAuthenticateActivity", "onAuthStateChanged:signed_out");
        }
    }

    private void startSignIn(Activity activity) {
        String authType = SettingsHelper.getSetting(getContentResolver(), "SDK");
        if (authType == null) {
            Logger2.error("ReAuthenticateActivity", "user sign in method is null, set google as sign in method");
            SettingsHelper.putSetting(getContentResolver(), "SDK", "google");
            authType = "google";
        }
        Logger2.info("ReAuthenticateActivity", "User sign in method: " + authType);
        switch (authType) {
            case "google": {
                startGoogleSignIn(activity);
                break;
            }
            case "fb":
                startFacebookSignIn();
                break;
            default:
                Logger2.error("ReAuthenticateActivity", "This should not Happen!!!! Find Out " +
                        "why this happen");
                break;
        }
    }


    private void setupAuthListener() {
        firebaseAuth = FirebaseAuth.getInstance();
        if (firebaseAuth.getCurrentUser() != null) {
            Logger2.info("ReAuthenticateActivity", "User is already signed in, signOut from firebase");
            firebaseAuth.signOut();
        }
        authStateListener = this::onAuthStateChanged;
        firebaseAuth.addAuthStateListener(this.authStateListener);
    }

    private void startFacebookSignIn() {
        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.ReAuth_FACEBOOK_START, null);
        LoginManager.getInstance().logInWithReadPermissions(this, callbackManager, Arrays.asList("email", "public_profile"));
    }

    private void startGoogleSignIn(Activity activity) {
        if (activity == null) {
            Logger2.warn("ReAuthenticateActivity", "Activity is null in googleSignIn()");
            return;
        }
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.ReAuth_GOOGLE_START, null);
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        googleSignInLauncher.launch(signInIntent);
    }

    public void showProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
        System.exit(0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reauthenticate);
        setupAuthListener();
        TextView userId = findViewById(R.id.user_id);
        userId.setText(UserSession.getInstance().getUser().uid);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        findViewById(R.id.reauth_button).setOnClickListener(v -> onReauthClicked(v));
        registerGoogleLauncher();
        startFacebookLogin(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgress();
        firebaseAuth.removeAuthStateListener(authStateListener);
    }
}
