/*
 * Starts the activities that move the user between onboarding, pairing and monitoring screens,
 * often logging an analytics event through AppHelper.trackEvent first. No state is kept between
 * calls, and each method works from the caller's Context. endSetupStack closes the setup flow: it
 * logs completion to two analytics backends, then after a one-second pause on a background thread
 * restarts the pre-registration screen with a cleared stack. checkAuthState waits on the Firebase
 * auth listener and sends the user to the monitor or re-authentication screen, running the
 * caller's callback afterwards. Service start goes through ServiceManager, and pairing is
 * announced with a broadcast kept inside this package.
 */
package com.dorviria.app;

import config.UserInfoRepository;

import android.content.Context;
import android.content.Intent;

import app.support.Logger2;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.auth.FirebaseAuth;
import com.dorviria.service.EligibilityManager;
import com.dorviria.service.ServiceManager;
import com.dorviria.ui.activities.BatteryAlertActivity;
import com.dorviria.ui.activities.DataValidationActivity;
import com.dorviria.ui.activities.LocationPermissionActivity;
import com.dorviria.ui.activities.MonitorActivity;
import com.dorviria.ui.activities.PairActivity;
import com.dorviria.ui.activities.PreRegisterActivity;
import com.dorviria.ui.activities.ReAuthenticateActivity;
import com.dorviria.ui.activities.SetupUsageActivity;

import settings.SettingsHelper;

public class AppController {

    public static void startPairActivity(Context context, String pairingCode, String friendlyName) {
        // The intent is built against the application instance but started from the caller's
        // context. The pairing code and friendly name travel as the "device_id" and "device_name"
        // extras.
        Intent intent = new Intent(VLApplication.getInstance(), PairActivity.class);
        intent.putExtra("device_id", pairingCode);
        intent.putExtra("device_name", friendlyName);
        context.startActivity(intent);
    }

    public static void endSetupStack(Context context) {
        Logger2.debug("AppController", "Ending Set up Stack");
        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.Registration_Stream_End, null);
        // Any failure from the Facebook logger is caught and logged here, so the setup stack still
        // ends.
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            logger.logEvent("fb_mobile_complete_registration");
        } catch (Exception e) {
            Logger2.errorWithThrowable("AppController", "Never trust external libs", e);
            e.printStackTrace();
        }
        // The screen switch runs on a new thread so the caller returns at once while that thread
        // sleeps.
        Thread thread = new Thread(() -> startPreRegisterDelayed(context));
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
    }

    /**
     * Waits one second, then clears the stack to the pre-registration screen. If the sleep is
     * interrupted or the first start throws, the catch makes the same call, so the switch is
     * attempted on both paths.
     */
    private static void startPreRegisterDelayed(Context context) {
        try {
            Thread.sleep(1000);
            PreRegisterActivity.startMainAndClearStack(context);
        } catch (Exception any) {
            PreRegisterActivity.startMainAndClearStack(context);
        }
    }

    /**
     * Firebase calls the listener once right after registration with the current state, and again
     * on each sign-in change. Each call runs onAuthUserChecked. So a signed-out user who later
     * signs in sees the re-authentication screen first, then the monitor screen, and the callback
     * runs each time.
     */
    public static void checkAuthState(Context context, Runnable authCallback) {
        FirebaseAuth.AuthStateListener authStateListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                if (firebaseAuth.getCurrentUser() != null) {
                    // signed out, it stays: it opens the monitor once the member signs in again
                    firebaseAuth.removeAuthStateListener(this);
                }
                onAuthUserChecked(context, authCallback, firebaseAuth);
            }
        };
        FirebaseAuth.getInstance().addAuthStateListener(authStateListener);
    }

    /**
     * Picks the next screen from getCurrentUser: a signed-in user gets MonitorActivity, otherwise
     * ReAuthenticateActivity. authCallback runs after the start on both paths and must not be
     * null.
     */
    private static void onAuthUserChecked(Context context, Runnable authCallback, FirebaseAuth firebaseAuth) {
        Logger2.debug("AppController", "mainActivity,  firebaseAuth user: " + firebaseAuth.getCurrentUser());
        if (firebaseAuth.getCurrentUser() != null) {
            context.startActivity(new Intent(context, MonitorActivity.class));
        } else {
            context.startActivity(new Intent(context, ReAuthenticateActivity.class));
        }
        authCallback.run();
    }

    public static void showBatteryAlert(Context mainActivity) {
        // A null context is logged and ignored instead of throwing.
        if (mainActivity == null) {
            Logger2.warn("AppController", "startBtrAlert - No context");
            return;
        }

        Intent in = new Intent(mainActivity, BatteryAlertActivity.class);
        mainActivity.startActivity(in);
    }

    public static void showDataValidation(Context context) {
        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.Data_Validation, null);
        Intent in = new Intent(context, DataValidationActivity.class);
        context.startActivity(in);
    }

    public static void showPreRegisterFlow(Context mainActivity) {
        PreRegisterActivity.startDataValidateActivityAndClearTop(mainActivity);
    }

    public static void showLocationPermission(Context mainActivity) {
        // Marks the start of the permission step in the repository before logging the event and
        // opening the screen.
        UserInfoRepository.onLocationPermissionStart();
        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.Location_Permission_Start, null);
        Intent in = new Intent(mainActivity, LocationPermissionActivity.class);
        mainActivity.startActivity(in);
    }

    public static void showPreRegister(Context mainActivity) {
        Intent in = new Intent(mainActivity, PreRegisterActivity.class);
        mainActivity.startActivity(in);
    }

    public static void startMonitorService(Context mainActivity, boolean stopIfExists) {
        // Starting the service requires a registered user; otherwise only a log line is written.
        if (SettingsHelper.isRegistered()) {
            ServiceManager.startServiceWhenReady(mainActivity, stopIfExists);
        } else {
            Logger2.info("AppController", "Start service ignored. User is not registered");
        }
    }

    public static void onSetupComplete(Context context) {
        Logger2.debug("AppController", "Location setup complete");
        // Finishing location setup leads straight to the usage-permission screen.
        showUsagePermission(context);
    }

    public static void onDevicePaired(Context context, String deviceId, String deviceName) {
        Logger2.info("AppController", "Device paired: " + deviceName + " (" + deviceId + ")");
        // Eligibility is refreshed before the broadcast. setPackage limits delivery to this app,
        // and the command value goes under the "COMMAND" extra.
        EligibilityManager.refreshEligibility(context);
        Intent request = new Intent("com.dorviria.service.REQUEST");
        request.setPackage(context.getPackageName());
        request.putExtra("COMMAND", 112);
        context.sendBroadcast(request);
    }

    public static void showUsagePermission(Context context) {
        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.Data_Usage_Permission, null);
        context.startActivity(new Intent(context, SetupUsageActivity.class));
    }
}
