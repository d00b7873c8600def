package com.dorviria.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.app.AppHelper;

import popup.PopupNotifier;

import pl.droidsonroids.gif.GifImageView;

public class SetupUsageActivity extends FragmentActivity {

    private static void dismissHelpDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private final View.OnClickListener clickListener = v -> onButtonClicked(v);

    private void onButtonClicked(View v) {
        if (v.getId() == R.id.show_help) {
            AlertDialog dialog = new AlertDialog.Builder(SetupUsageActivity.this, R.style.RoundedAlertDialog)
                    .setTitle(R.string.instructions)
                    .setIcon(R.drawable.checked_img)
                    .setMessage(R.string.user_action_usage_access_default)
                    .setPositiveButton(R.string.ok, (dialog1, which) -> dismissHelpDialog(dialog1, which))
                    .create();
            dialog.show();
        } else {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
            try {
                startActivity(intent);
            } catch (Exception e) {
                Logger2.info("SetupUsageActivity", "Failed to open to our app usage access settings");

                try {
                    startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                } catch (Exception e2) {
                    navigateNext();
                    return;
                }
            }
            startWaitingThread();
        }
    }

    // Waits until the permission is granted, or until the settings screen was opened and then left
    private void waitForPermission() {
        boolean waitingForSettings = true;
        while (!AppHelper.hasUsageStatsPermission()
                && (AppHelper.getInstance().getForegroundPackage().contains("setting") || waitingForSettings)) {
            if (AppHelper.getInstance().getForegroundPackage().contains("setting")) {
                waitingForSettings = false;
            }
            try {
                Thread.sleep(250);
            } catch (InterruptedException interruptedException) {
            }
        }
        Logger2.debug("SetupUsageActivity", "Finished loop");
        if (AppHelper.hasUsageStatsPermission()) {
            navigateNext();
        }
    }

    private void navigateNext() {
        if (!getIntent().getBooleanExtra("handle_error", false)) {
            Intent accessibilityIntent = new Intent(getApplicationContext(), SetupAccessibilityActivity.class);
            accessibilityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(accessibilityIntent);
        } else {
            Intent intent = new Intent(getApplicationContext(), UserErrorNotificationActivity.class);
            startActivity(intent);
        }
        finish();
    }

    private void startWaitingThread() {
        Thread garbage = new Thread(this::waitForPermission);
        garbage.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        PopupNotifier.show(this, R.drawable.ic_popup_2_of_4, R.string.popup_usage_header);

        ((GifImageView) findViewById(R.id.video_explanation)).setImageResource(R.drawable.app_usage_permission);
        ((TextView) findViewById(R.id.setup_headline)).setText(R.string.app_usage_headline);
        ((TextView) findViewById(R.id.setup_extra_text)).setText(R.string.app_usage_extra);
        findViewById(R.id.button_next).setOnClickListener(clickListener);
        findViewById(R.id.show_help).setOnClickListener(clickListener);
        findViewById(R.id.button_skip).setVisibility(View.INVISIBLE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppHelper.hasUsageStatsPermission()) {
            navigateNext();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (AppHelper.hasUsageStatsPermission()) {
            navigateNext();
        }
    }
}
