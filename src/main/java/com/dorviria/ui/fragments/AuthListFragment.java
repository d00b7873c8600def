/*
 * Sign-in screen that offers Google, and Facebook outside the UnitedStates zone, behind a network
 * check and a terms checkbox. Both routes save a SessionStore session and then call Firebase
 * signInWithCredential. Google's credential comes from its ID token; Facebook's comes from its
 * access token after a Graph profile request. Success is not handled at the call sites. The
 * AuthStateListener added in onCreateView sees the signed-in user and calls updateUI, which moves
 * on to the pre-register flow. A progress dialog covers the Firebase step and is hidden on
 * failures and in updateUI.
 */
package com.dorviria.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.support.Logger2;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.UserInfo;
import com.dorviria.R;
import com.dorviria.app.AppHelper;
import com.dorviria.app.AppController;
import com.dorviria.service.VlZoneManager;

import session.SessionStore;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthListFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "AuthList";

    /**
     * onClick checks this box before either provider starts. Checking it only changes how the
     * Google button looks.
     */
    private CheckBox termsCheckBox;
    private FirebaseAuth firebaseAuth;
    /**
     * Registered in onViewCreated. startGoogleSignIn launches it, and onGoogleSignInResult
     * receives the result.
     */
    private ActivityResultLauncher<Intent> googleSignInLauncher;

    /**
     * Created in onViewCreated and passed to LoginManager, so Facebook login results reach the
     * callback registered there.
     */
    private CallbackManager callbackManager;
    /**
     * Null until onViewCreated. showProgress and hideProgress check for null and swallow
     * exceptions.
     */
    private ProgressDialog progressDialog;
    /**
     * Added in onCreateView and removed in onDestroyView and onDestroy. This keeps one
     * registration per created view.
     */
    private FirebaseAuth.AuthStateListener authStateListener;

    /**
     * Asks for the email and public_profile permissions. The result arrives in the
     * FacebookCallback registered in onViewCreated.
     */
    private void startFacebookLogin() {
        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.AUTH_FACEBOOK_START, null);
        LoginManager.getInstance().logInWithReadPermissions(this, callbackManager, Arrays.asList("email", "public_profile"));
    }

    /**
     * Saves the session with the email and "google" before Firebase answers. Only failure is
     * handled here; success reaches updateUI through the auth state listener, which also hides the
     * progress dialog.
     */
    private void firebaseAuthWithGoogle(String idToken, String email) {

        showProgress();

        SessionStore.getInstance().saveSession("", email, getContext(), "google");
        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.Login_OK, "Google");
        // Google Sign In was successful, authenticate with Firebase
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        // The access-token argument above is null, so the credential rests on the ID token alone.
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Logger2.errorWithThrowable(TAG, "Google signInWithCredential not successful", task.getException());
                Toast.makeText(getActivity(), R.string.authentication_failed, Toast.LENGTH_SHORT).show();
                hideProgress();
            }
        });
    }

    /**
     * Returns early without an activity. Otherwise it builds a client that asks for an ID token
     * for default_web_client_id and the email.
     */
    private void startGoogleSignIn() {
        if (getActivity() == null) {
            Logger2.warn(TAG, "Activity is null in googleSignIn()");
            return;
        }
        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        // Force Always Pick an Account:
        googleSignInClient.signOut();
        // updateUI with null only hides the progress dialog. With a user it moves to the next
        // screen.
        if (firebaseAuth != null) {
            updateUI(firebaseAuth.getCurrentUser());
        } else {
            updateUI(null);
        }

        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.AUTH_GOOGLE_START, null);

        Intent signInIntent = googleSignInClient.getSignInIntent();
        googleSignInLauncher.launch(signInIntent);
    }

    /**
     * Shows progress, then asks the Graph "me" endpoint for the listed fields asynchronously. The
     * reply goes to onFacebookGraphResult with the same token.
     */
    private void fetchFacebookProfile(AccessToken token) {
        showProgress();
        GraphRequest.GraphJSONObjectCallback callback = (object, response) -> onFacebookGraphResult(token, object, response);
        GraphRequest request = GraphRequest.newMeRequest(token, callback);
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,link,email,birthday,gender");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * getActiveNetworkInfo is null with no default network, and that gives false. Without a
     * context the method returns true, so onClick goes on rather than blocking.
     */
    private boolean isNetworkAvailable() {
        if (getContext() != null) {
            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }
        return true;
    }

    /**
     * Completion handler for the Facebook Firebase sign-in. On failure it shows a specific message
     * only when the exception text contains the account-collision phrase, and the generic one
     * otherwise. Success is only logged.
     */
    private void onFirebaseSignInComplete(Task task) {
        if (!task.isSuccessful()) {
            String s = "Facebook SignIn Fail";
            if (task.getException() != null) {
                if (task.getException().toString().contains("An account already exists with the same email address but different sign-in credentials")) {
                    s = "An account already exists with the same email address but different sign-in credentials";
                }
            }
            Logger2.errorWithThrowable(TAG, "signInWithCredential not successful", task.getException());
            Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
            hideProgress();
        } else {
            Logger2.debug(TAG, "signInWithCredential:onComplete:" + task.isSuccessful());
        }
    }

    /**
     * Registered next to onFirebaseSignInComplete on the same task, so a failed sign-in reaches
     * both handlers.
     */
    private void onFirebaseSignInFailure(Exception exc) {
        Logger2.error(TAG, "failure mAuth firebaseAuthWithFacebook:" + exc);
        Toast.makeText(getActivity(), "Facebook SignIn Fail", Toast.LENGTH_SHORT).show();
        hideProgress();
    }

    /**
     * email stays "NOT SPECIFIED" when the object is null or has no email key. For example, a
     * reply without "email" makes getString throw JSONException. Birthday and gender are only
     * logged.
     */
    private void onFacebookGraphResult(AccessToken token, JSONObject object, GraphResponse response) {
        String email = "NOT SPECIFIED";
        if (object != null) {
            Logger2.debug(TAG, "FB Result:" + object);

            try {
                email = object.getString("email");
                Logger2.debug(TAG, "email:" + email);
            } catch (JSONException e) {
                Logger2.debug(TAG, "email:NOT Found");
            }

            try {
                String birthday = object.getString("birthday");
                Logger2.debug(TAG, "birthday:" + birthday);
            } catch (JSONException e) {
                Logger2.debug(TAG, "birthday:NOT Found");
            }

            try {
                String gender = object.getString("gender");
                Logger2.debug(TAG, "gender:" + gender);
            } catch (JSONException e) {
                Logger2.debug(TAG, "gender:NOT Found");
            }
        }
        // The session is saved before Firebase sign-in starts, tagged "fb".
        SessionStore.getInstance().saveSession("", email, getContext(), "fb");

        Log.d(TAG, "handleFacebookAccessToken:" + token);
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(AuthListFragment.this::onFirebaseSignInComplete)
                .addOnFailureListener(this::onFirebaseSignInFailure);
        Log.d(TAG, "called mAuth Firebase - signin with cred:" + credential);

    }

    /**
     * Firebase calls this when the listener is added and on every sign-in or sign-out. Only a
     * non-null user leads anywhere.
     */
    private void onAuthStateChanged(FirebaseAuth auth) {
        FirebaseUser user = auth.getCurrentUser();
        if (user != null) {
            // User is signed in
            Log.d(TAG, "onAuthStateChanged:signed_in:" + user.getUid());
            AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.AUTH_FIREBASE_OK, null);
            updateUI(user);
        } else {
            // User is signed out
            Log.d(TAG, "onAuthStateChanged:signed_out");
        }
    }

    /**
     * getResult(ApiException.class) throws when the sign-in Intent holds an error. Result codes
     * other than OK and CANCELED are ignored.
     */
    private void onGoogleSignInResult(ActivityResult result) {
        if(result.getResultCode() == Activity.RESULT_OK) {
            // Google Sign In was successful, authenticate with Firebase
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Logger2.debug(TAG, "firebaseAuthWithGoogle:" + account.getId());
                firebaseAuthWithGoogle(account.getIdToken(), account.getEmail());
            } catch (ApiException e) {
                // Google Sign In failed, update UI appropriately
                Logger2.errorWithThrowable(TAG, "Google sign in failed", e);
                updateUI(null);
                Toast.makeText(getActivity(), R.string.authentication_failed, Toast.LENGTH_SHORT).show();
            }
        } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
            Logger2.info(TAG, "Google sign RESULT_CANCELED");
            Toast.makeText(getActivity(), R.string.authentication_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the alpha changes: 1.0 when checked, 0.3 when not. The button stays enabled.
     * Pre_Reg_I_Agree is tracked each time the box becomes checked.
     */
    private static void onTermsCheckedChanged(View googleButton, CompoundButton buttonView, boolean b) {
        if (b) {
            googleButton.setAlpha(1.0f);
            AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.Pre_Reg_I_Agree, null);
        } else
            googleButton.setAlpha(0.3f);
    }

    /**
     * Exceptions from show() are caught and printed, so a failed show does not break the sign-in
     * callbacks that call it.
     */
    private void showProgress() {
        Logger2.debug(TAG, "startProgressRing");
        try {
            if (progressDialog != null) {
                progressDialog.show();
                Logger2.debug(TAG, "startProgressRing");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void hideProgress() {
        try {
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Always hides progress first. For a user, the loop sets providerString from the last Facebook
     * or Google entry in the provider list, and that string is only logged. Navigation needs a
     * context, and AUTH_FIREBASE_OK is also tracked in onAuthStateChanged.
     */
    private void updateUI(FirebaseUser user) {
        hideProgress();
        if (user != null) {
            String providerString = "";
            for (UserInfo profile : user.getProviderData()) {
                Logger2.debug(TAG, "Connected to " + profile.getProviderId());
                if (profile.getProviderId().equals(FacebookAuthProvider.PROVIDER_ID))
                    providerString = "Facebook";
                if (profile.getProviderId().equals(GoogleAuthProvider.PROVIDER_ID))
                    providerString = "Google";
            }

            if (getContext() != null) {
                Logger2.info(TAG, "Move to next window, provider: " + providerString);

                AppController.showPreRegisterFlow(getContext());
                AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.AUTH_FIREBASE_OK, null);
            } else {
                Logger2.warn(TAG, "getContext is null in updateUI");
            }
        }

    }

    /**
     * Signs out any current user before adding the listener. Firebase calls a new listener with
     * the current state, so a user still signed in would go straight to updateUI and skip this
     * screen.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        firebaseAuth = FirebaseAuth.getInstance();
        Logger2.info(TAG, "Firebase name: " + firebaseAuth.getApp().getName());
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        if (currentUser != null) {
            Logger2.info(TAG, "User is already signed in, signOut from firebase");
            firebaseAuth.signOut();
        }

        this.authStateListener = firebaseAuth -> onAuthStateChanged(firebaseAuth);
        firebaseAuth.addAuthStateListener(authStateListener);

        return inflater.inflate(R.layout.fragment_auth_list, container, false);
    }

    /**
     * onCreateView adds the listener again whenever the view is rebuilt, so it must be removed
     * here to avoid duplicates.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        firebaseAuth.removeAuthStateListener(authStateListener);
    }

    /**
     * Hides the progress dialog so it is not left showing after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgress();
        firebaseAuth.removeAuthStateListener(authStateListener);
    }


    /**
     * The progress dialog is built here with an indeterminate spinner, and the user cannot cancel
     * it. The launcher is registered here, before the fragment starts, as
     * registerForActivityResult requires. Facebook onError and onCancel pass null to updateUI,
     * which only hides progress.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        googleSignInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onGoogleSignInResult(result));
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onError(FacebookException error) {
                Log.d(TAG, "facebook:onError", error);
                AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.AUTH_FACEBOOK_ERROR, null);
                updateUiFromFacebook(AuthListFragment.this, null);
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d(TAG, "facebook:onSuccess:" + loginResult);
                AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.Login_OK, "Facebook");
                onFacebookLoginSuccess(AuthListFragment.this, loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "facebook:onCancel");
                AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.AUTH_FACEBOOK_CANCEL, null);
                updateUiFromFacebook(AuthListFragment.this, null);
            }
        });

        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.AUTH_SCREEN, null);
        View.OnClickListener onClickListener = AuthListFragment.this;

        View googleButton = view.findViewById(R.id.google_auth);
        googleButton.setOnClickListener(onClickListener);

        TextView facebookButton = view.findViewById(R.id.facebook_auth);
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        SpannableStringBuilder facebookBuilder = new SpannableStringBuilder();
        // Only the word "Facebook" gets the bold span. SPAN_EXCLUSIVE_EXCLUSIVE keeps text added
        // later at either edge from taking on the style.
        facebookBuilder.append("Don\u2019t have a Google account? Sign in with ").append("Facebook", boldStyle, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        facebookButton.setText(facebookBuilder);
        facebookButton.setOnClickListener(onClickListener);

        TextView tosAndPolicy = view.findViewById(R.id.terms_and_conditions_and_privacy_policy);
        // The terms view may be absent, so it is set up only when found. Its HTML links become
        // tappable through LinkMovementMethod.
        if (tosAndPolicy != null) {
            tosAndPolicy.setMovementMethod(LinkMovementMethod.getInstance());
            tosAndPolicy.setText(Html.fromHtml(getString(R.string.terms_and_conditions_and_privacy_policy_html)));
        }

        termsCheckBox = view.findViewById(R.id.checkBox);
        // Forces left-to-right layout and text for the checkbox whatever the locale direction.
        termsCheckBox.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        termsCheckBox.setTextDirection(View.TEXT_DIRECTION_LTR);
        termsCheckBox.setEnabled(true);
        termsCheckBox.setChecked(false);

        // The Google button starts dimmed but clickable. A click while unchecked shows the
        // please_accept_toc toast from onClick.
        googleButton.setAlpha(0.3f);
        googleButton.setEnabled(true);

        // In the UnitedStates zone the Facebook option is hidden and disabled. INVISIBLE still
        // keeps its space in the layout.
        if (VlZoneManager.getInstance().getZone() == VlZoneManager.VlFirebaseZone.UnitedStates) {
            facebookButton.setVisibility(View.INVISIBLE);
            facebookButton.setEnabled(false);
        }
        else {
            facebookButton.setEnabled(true);
        }

        termsCheckBox.setOnCheckedChangeListener((buttonView, b) -> {
            onTermsCheckedChanged(googleButton, buttonView, b);
        });

    }

    /**
     * Order of checks: network first, then the terms box, then dispatch on the view id. Any other
     * id only logs a warning.
     */
    @Override
    public void onClick(View v) {
        if (!isNetworkAvailable()) {
            Logger2.info(TAG, "No connection to Internet");
            Toast.makeText(getActivity(), R.string.network_error_msg, Toast.LENGTH_SHORT).show();
        } else {
            Logger2.debug(TAG, "View:" + v + " " + v.getId());
            if (termsCheckBox.isChecked()) {
                if (v.getId() == R.id.google_auth) {
                    startGoogleSignIn();
                } else if (v.getId() == R.id.facebook_auth) {
                    startFacebookLogin();
                } else {
                    Logger2.warn(TAG, "Bad selection");
                }
            } else {
                Toast.makeText(getActivity(), R.string.please_accept_toc, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Lets the anonymous FacebookCallback reach the fragment's private profile request through the
     * given instance.
     */
    static void onFacebookLoginSuccess(AuthListFragment self, AccessToken token) {
        self.fetchFacebookProfile(token);
    }

    /**
     * Called with null from Facebook onError and onCancel, so its only effect is hiding progress.
     */
    static void updateUiFromFacebook(AuthListFragment self, FirebaseUser user) {
        self.updateUI(user);
    }
}
