package com.dorviria.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.support.Logger2;

import com.dorviria.Consts;
import com.dorviria.R;
import com.dorviria.model.ClickAction;
import com.dorviria.model.EligibilityStates;
import com.dorviria.service.EligibilityManager;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;
import settings.SettingsHelper;

/**
 * What stops the member from earning points (EligibilityManager's state messages and the server's click
 * actions), each with the screen or page that fixes it. The setup screens opened from here come back here
 * ("handle_error").
 */
public class UserErrorNotificationActivity extends AppCompatActivity {
    private static final String TAG = "UserErrorNotificationActivity";

    private ErrorAdapter adapter;

    private static class ErrorRow {
        final String text;
        final int icon;
        final Runnable fix;

        ErrorRow(String text, int icon, Runnable fix) {
            this.text = text;
            this.icon = icon;
            this.fix = fix;
        }
    }

    private static class ErrorAdapter extends ArrayAdapter<ErrorRow> {
        private final LayoutInflater inflater;

        ErrorAdapter(Context context, List<ErrorRow> rows) {
            super(context, R.layout.item_user_error, rows);
            inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = inflater.inflate(R.layout.item_user_error, parent, false);
            }
            ErrorRow row = getItem(position);
            ((ImageView) view.findViewById(R.id.user_error_icon)).setImageResource(row.icon);
            ((TextView) view.findViewById(R.id.user_error_text)).setText(row.text);
            Button fix = view.findViewById(R.id.user_error_fix);
            if (row.fix != null) {
                fix.setVisibility(View.VISIBLE);
                fix.setOnClickListener(v -> row.fix.run());
            } else {
                fix.setVisibility(View.GONE);
                fix.setOnClickListener(null);
            }
            return view;
        }
    }

    private void openSetupScreen(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("handle_error", true);
        startActivity(intent);
        finish();
    }

    private void openUri(String uri) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            Logger2.warn(TAG, "Nothing opens " + uri);
            Toast.makeText(this, uri, Toast.LENGTH_LONG).show();
        }
    }

    private void openVpnSettings() {
        try {
            startActivity(new Intent(Settings.ACTION_VPN_SETTINGS));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    private void openStorePage() {
        String packageName = RateUsActivity.removeSuffix(getPackageName(), ".dev");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            openUri("https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    private void reviewPrivacyPolicy() {
        openUri(getString(R.string.link_privacy_policy));
        SettingsHelper.putLong(getContentResolver(), "privacy_policy_version", 2L);
        EligibilityManager.getInstance().evaluateState();
    }

    private ErrorRow rowForState(EligibilityStates state) {
        switch (state) {
            case NO_LOCATION_PERMISSION:
                return new ErrorRow(getString(R.string.error_no_location_permission), R.drawable.ic_status_error,
                        () -> openSetupScreen(LocationPermissionActivity.class));
            case NO_APP_USAGE_PERMISSION:
                return new ErrorRow(getString(R.string.error_no_app_usage_permission), R.drawable.ic_status_error,
                        () -> openSetupScreen(SetupUsageActivity.class));
            case NO_ACCESSIBILITY_PERMISSION:
                return new ErrorRow(getString(R.string.error_no_accessibility_permission), R.drawable.ic_status_error,
                        () -> openSetupScreen(SetupAccessibilityActivity.class));
            case VPN_RUNNING:
                return new ErrorRow(getString(R.string.error_vpn_running), R.drawable.ic_status_error, this::openVpnSettings);
            case NO_MEDIA:
                return new ErrorRow(getString(R.string.error_no_media), R.drawable.ic_status_error,
                        () -> startActivity(new Intent(this, OpenDevicesMonitor.class)));
            case DISPLAY_PRIVACY_POLICY:
                return new ErrorRow(getString(R.string.error_display_privacy_policy), R.drawable.ic_status_warning,
                        this::reviewPrivacyPolicy);
            case USER_NOT_REGISTERED:
                return new ErrorRow(getString(R.string.error_user_not_registered), R.drawable.ic_status_error,
                        () -> startActivity(new Intent(this, ReAuthenticateActivity.class)));
            case OLD_APP_VERSION:
                return new ErrorRow(getString(R.string.error_old_app_version), R.drawable.ic_status_warning, this::openStorePage);
            case USER_ID_MISMATCH:
                return new ErrorRow(getString(R.string.error_user_id_mismatch), R.drawable.ic_status_error, null);
            case FRAUD_DETECTED:
                return new ErrorRow(getString(R.string.fraud_detected), R.drawable.ic_status_error, null);
            case FAKE_GPS:
                return new ErrorRow(getString(R.string.error_fake_gps), R.drawable.ic_status_error, null);
            case NO_MAIN_DEVICE:
                return new ErrorRow(getString(R.string.error_no_main_device), R.drawable.ic_status_error,
                        () -> openUri(getString(R.string.link_faq_main_device)));
            case PERSONAL_NOTIFICATION:
                return new ErrorRow(UserSession.getInstance().getString("notification"), R.drawable.ic_status_warning, null);
            default:
                return new ErrorRow(state.name(), R.drawable.ic_status_warning, null);
        }
    }

    private ErrorRow rowForClickAction(ClickAction clickAction) {
        int icon = clickAction.getStatus() == Consts.COLOR_STATUS.RED ? R.drawable.ic_status_error : R.drawable.ic_status_warning;
        if ("update".equals(clickAction.getAction())) {
            return new ErrorRow(getString(R.string.error_old_app_version), icon, this::openStorePage);
        }
        String url = clickAction.getUrl();
        Runnable fix = url != null && url.length() > 0 ? () -> openUri(url) : null;
        return new ErrorRow(clickAction.getAction(), icon, fix);
    }

    private List<ErrorRow> collectErrors() {
        List<ErrorRow> rows = new ArrayList<>();
        for (String message : EligibilityManager.getInstance().getStateMessages()) {
            try {
                rows.add(rowForState(EligibilityStates.valueOf(message)));
            } catch (IllegalArgumentException e) {
                rows.add(new ErrorRow(message, R.drawable.ic_status_warning, null));
            }
        }
        List<ClickAction> clickActions = EligibilityManager.getInstance().getClickActions();
        if (clickActions != null) {
            for (ClickAction clickAction : clickActions) {
                rows.add(rowForClickAction(clickAction));
            }
        }
        return rows;
    }

    private void refresh() {
        List<ErrorRow> rows = collectErrors();
        Logger2.info(TAG, "Errors to fix: " + rows.size());
        adapter.clear();
        adapter.addAll(rows);
        adapter.notifyDataSetChanged();
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_error_notification);
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        adapter = new ErrorAdapter(this, new ArrayList<>());
        ListView listView = findViewById(R.id.list_user_errors);
        listView.setEmptyView(findViewById(R.id.user_errors_empty));
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }
}
