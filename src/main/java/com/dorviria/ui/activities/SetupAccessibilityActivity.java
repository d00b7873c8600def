package com.dorviria.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.app.AppController;
import com.dorviria.app.AppHelper;
import com.dorviria.eventhandlers.AccessibilityReceiver;

import popup.PopupNotifier;

import pl.droidsonroids.gif.GifImageView;

public class SetupAccessibilityActivity extends FragmentActivity {

    private static SetupAccessibilityActivity instance;
    private int helpTextRes = R.string.user_action_needed_default;


    private static void dismissHelpDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static void dismissGoBackDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private final View.OnClickListener clickListener = v -> onButtonClicked(v);

    private void onSkipConfirmed(DialogInterface dialog, int which) {
        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.Accessibility_Permission_Skip, null);
        finishSetup();
    }

    private void onButtonClicked(View v) {
        if (v.getId() == R.id.show_help) {
            AlertDialog dialog = new AlertDialog.Builder(SetupAccessibilityActivity.this, R.style.RoundedAlertDialog)
                    .setTitle(R.string.instructions)
                    .setIcon(R.drawable.checked_img)
                    .setMessage(helpTextRes)
                    .setPositiveButton(R.string.ok, (dialog1, which) -> dismissHelpDialog(dialog1, which))
                    .create();
            dialog.show();
        } else if (v.getId() == R.id.button_skip) {
            AlertDialog dialog = new AlertDialog.Builder(SetupAccessibilityActivity.this, R.style.RoundedAlertDialog)
                    .setTitle(R.string.important)
                    .setIcon(R.drawable.ic_status_warning)
                    .setMessage(R.string.skip_accessibility_alert)
                    .setPositiveButton(R.string.go_back, (dialog1, which) -> dismissGoBackDialog(dialog1, which))
                    .setNegativeButton(R.string.i_understand, (dialog1, which) -> onSkipConfirmed(dialog1, which))
                    .create();
            dialog.show();
        } else {
            Intent settingsIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            try {
                startActivity(settingsIntent);
            } catch (Exception e) {
                Logger2.debug("SetupAccessibilityActivity", "exception");
                e.printStackTrace();
                finishSetup();
                return;
            }
            if (AccessibilityReceiver.isConnected()) {
                finishSetup();
            }
        }
    }

    public static SetupAccessibilityActivity getInstance() {
        return instance;
    }

    public void finishSetup() {
        finish();
        if (!getIntent().getBooleanExtra("handle_error", false)) {
            AppController.startMonitorService(SetupAccessibilityActivity.this, false);
            AppController.endSetupStack(SetupAccessibilityActivity.this);

        } else {
            Intent intent = new Intent(getApplicationContext(), UserErrorNotificationActivity.class);
            startActivity(intent);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        setContentView(R.layout.activity_setup);

        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.Accessibility_Permission, null);
        PopupNotifier.show(this, R.drawable.ic_popup_3_of_4, R.string.popup_accessibility_header);

        findViewById(R.id.button_next).setOnClickListener(clickListener);
        findViewById(R.id.button_next).setOnClickListener(clickListener);
        ((Button) findViewById(R.id.button_next)).setText(R.string.accept);
        findViewById(R.id.button_skip).setOnClickListener(clickListener);
        findViewById(R.id.show_help).setOnClickListener(clickListener);


        ((TextView) findViewById(R.id.setup_headline)).setText(R.string.accessibility_headline);
        ((TextView) findViewById(R.id.setup_extra_text)).setText(R.string.accessibility_extra_text);
        GifImageView gifImageView = findViewById(R.id.video_explanation);

        String manufacturer = Build.MANUFACTURER;
        Logger2.info("SetupAccessibilityActivity", "Build.MANUFACTURER: " + manufacturer);

        switch (manufacturer) {
            case "HUAWEI":
                gifImageView.setImageResource(R.drawable.huawei_accessibility_setup);
                helpTextRes = R.string.user_action_needed_huawei;
                break;
            case "samsung":
                gifImageView.setImageResource(R.drawable.samsung_accessibility_setup);
                helpTextRes = R.string.user_action_needed_samsung;
                break;
            default:
                helpTextRes = R.string.user_action_needed_default;
                gifImageView.setImageResource(R.drawable.pixel_accessibility_setup_g);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (AccessibilityReceiver.isConnected()) {
            finishSetup();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (AccessibilityReceiver.isConnected()) {
            finishSetup();
        }

    }
}
