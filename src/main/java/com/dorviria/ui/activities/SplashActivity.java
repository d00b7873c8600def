package com.dorviria.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.app.AppController;

import session.UserSession;
import settings.SettingsHelper;

/**
 * The launcher: a registered member whose setup is done goes to the monitor (the service is started and
 * the sign-in checked: MonitorActivity or ReAuthenticateActivity); anyone else starts the onboarding.
 */
public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";

    /**
     * @return true when the member registered (a user id is stored) and finished the setup that ends on the monitor
     */
    public static boolean isCompleted() {
        String uid = UserSession.getInstance().getUser().uid;
        return SettingsHelper.isServiceEnabled() && uid != null && uid.length() > 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        if (isCompleted()) {
            Logger2.info(TAG, "Registered member, starting the service and opening the monitor");
            AppController.startMonitorService(this, false);
            AppController.checkAuthState(this, this::finish);
        } else {
            Logger2.info(TAG, "New member, starting the onboarding");
            AppController.showPreRegister(this);
            finish();
        }
    }
}
