// Stand-in for com.facebook.login.LoginManager (the Facebook SDK is not served): a login opens the stand-in login
// screen com.facebook.FacebookActivity through the caller's ActivityResultRegistry, and its result reaches the
// FacebookCallback registered on the CallbackManager (onSuccess with a LoginResult, or onCancel).
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class LoginManager {
    private static LoginManager instance;
    private final AtomicInteger launches = new AtomicInteger();

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE,
                (resultCode, data) -> onLoginResult(resultCode, data, callback));
    }

    public void logInWithReadPermissions(Fragment fragment, CallbackManager callbackManager, Collection<String> permissions) {
        logIn(fragment.requireActivity(), fragment.requireActivity().getActivityResultRegistry(), callbackManager, permissions);
    }

    public void logInWithReadPermissions(ActivityResultRegistryOwner activityResultRegistryOwner, CallbackManager callbackManager, Collection<String> permissions) {
        logIn((Context) activityResultRegistryOwner, activityResultRegistryOwner.getActivityResultRegistry(), callbackManager, permissions);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private void logIn(Context context, ActivityResultRegistry registry, CallbackManager callbackManager, Collection<String> permissions) {
        Intent intent = new Intent(context, FacebookActivity.class)
                .putStringArrayListExtra(FacebookActivity.EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = registry.register("facebook-login-" + launches.incrementAndGet(), new ActivityResultContracts.StartActivityForResult(), result -> {
            launcher[0].unregister();
            callbackManager.onActivityResult(CallbackManagerImpl.LOGIN_REQUEST_CODE, result.getResultCode(), result.getData());
        });
        launcher[0].launch(intent);
    }

    private static boolean onLoginResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra(FacebookActivity.EXTRA_ACCESS_TOKEN) == null) {
            callback.onCancel();
            return true;
        }
        ArrayList<String> granted = data.getStringArrayListExtra(FacebookActivity.EXTRA_PERMISSIONS);
        Set<String> permissions = new HashSet<>(granted == null ? new ArrayList<>() : granted);
        AccessToken token = new AccessToken(data.getStringExtra(FacebookActivity.EXTRA_ACCESS_TOKEN),
                data.getStringExtra(FacebookActivity.EXTRA_USER_ID), permissions);
        AccessToken.setCurrentAccessToken(token);
        callback.onSuccess(new LoginResult(token, permissions, new HashSet<>()));
        return true;
    }
}
