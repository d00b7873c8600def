package com.dorviria.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.support.Logger2;

import com.dorviria.R;
import com.dorviria.app.AppHelper;

public class BatteryAlertActivity extends FragmentActivity {
    private boolean optimizationRequested = false;
    private final View.OnClickListener clickListener = view -> onAlertClicked(view);

    private void finishSafely() {
        if (!isFinishing()) {
            finish();
        }
    }

    public static boolean isIgnoringBatteryOptimizations(Context context) {
        String packageName = context.getPackageName();
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isIgnoringBatteryOptimizations(packageName);
    }

    private void onAlertClicked(View view) {
        Logger2.debug("BatteryAlertActivity", "Clicked: " + view);
        if (!isOptimizationIgnored()) {
            Intent intent = new Intent();
            intent.setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
            intent.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
            startActivity(intent);
            this.optimizationRequested = true;
        } else {
            finishSafely();
        }
    }

    private void onDialogOkClicked(DialogInterface dialogInterface, int i) {
        finishSafely();
    }

    private void showOptimizationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RoundedAlertDialog);
        builder.setTitle(R.string.important);
        builder.setMessage(R.string.no_power_optimization);
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> onDialogOkClicked(dialogInterface, i));
        builder.show();
    }

    public boolean isOptimizationIgnored() {
        return isIgnoringBatteryOptimizations(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.optimizationRequested = false;
        setContentView(R.layout.activity_battery_alert);
        findViewById(R.id.button_next).setOnClickListener(this.clickListener);
        findViewById(R.id.btr_image).setOnClickListener(this.clickListener);
        AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.BATTERY_OPTIMIZE_VL, null);
        if (isOptimizationIgnored()) {
            finishSafely();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isOptimizationIgnored() && !this.optimizationRequested) {
            AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.BATTERY_OPTIMIZE_NOT_OK_VL, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean isIgnored = isOptimizationIgnored();
        if (isIgnored || this.optimizationRequested) {
            if (!isIgnored) {
                showOptimizationDialog();
                AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.BATTERY_OPTIMIZE_NOT_OK_VL, null);
                return;
            }
            finishSafely();
            AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.BATTERY_OPTIMIZE_OK_VL, null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger2.debug("BatteryAlertActivity", "onStart");
    }
}
