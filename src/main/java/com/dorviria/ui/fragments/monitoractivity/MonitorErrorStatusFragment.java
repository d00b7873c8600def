/*
 * Shows an eligibility status icon and text from EligibilityManager, redrawn when the view is
 * created and on every "DASHBOARD_STATUS" broadcast. updateStatus first makes both views open the
 * user error notification screen, then the state switch removes those clicks for the eligible and
 * unknown states. On the eligible state it also launches a qualified-message link once per
 * install, tracked through a settings flag.
 */
package com.dorviria.ui.fragments.monitoractivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.support.Logger2;
import com.dorviria.R;
import com.dorviria.app.AppHelper;
import com.dorviria.service.EligibilityManager;
import com.dorviria.service.VLService;
import com.dorviria.ui.activities.UserErrorNotificationActivity;

import session.UserSession;

import settings.SettingsHelper;

public class MonitorErrorStatusFragment extends Fragment {
    private ImageView statusImage;
    private TextView statusText;

    private void showEligibilityDialog(Context context) {
        // The flag is set after the first eligible evaluation whether or not the message was
        // shown, so a missing email at that moment means the message never appears later.
        if (!SettingsHelper.getBoolean(context.getContentResolver(), "was_eligibility_dialog_shown")) {
            String name = SettingsHelper.getString(context.getContentResolver(), "fb_email");
            // Requires at least two characters; null, empty or one-character values skip the
            // message.
            if (name != null && name.length() > 1) {
                showQualifiedMessage(context);
            } else {
                Logger2.debug("MonitorErrorStatusFragment", "Not showing eligibility dialog");
            }
            SettingsHelper.putBoolean(context.getContentResolver(), "was_eligibility_dialog_shown", true);
        }
    }

    private void onStatusIconClick(View v) {
        openErrorNotifications();
    }

    private void onStatusTextClick(View v) {
        openErrorNotifications();
    }

    private void openErrorNotifications() {
        Context context = getContext();

        if (context != null) {
            Intent startIntent = new Intent(context, UserErrorNotificationActivity.class);
            context.startActivity(startIntent);
        }
    }

    private void updateStatus(Context context) {
        // Both views are assigned in onViewCreated; before that the update is skipped.
        if (statusImage == null || statusText == null) {
            return;
        }

        // Listeners are reattached on every update so a state that drops from ELIGIBLE or UNKNOWN
        // back to an error becomes clickable again.
        statusImage.setOnClickListener(
                this::onStatusIconClick
        );

        statusText.setOnClickListener(
                this::onStatusTextClick
        );

        switch (EligibilityManager.getInstance().evaluateState()) {

            case ELIGIBLE:
                statusImage.setImageResource(R.drawable.qualified);
                statusText.setText(R.string.green_status);
                statusImage.setOnClickListener(null);
                statusText.setOnClickListener(null);
                showEligibilityDialog(context);
                break;

            case SERVER_ERROR:
                // A colour status other than YELLOW or RED changes nothing and leaves the previous
                // icon and text in place.
                switch (EligibilityManager.getInstance().getColorStatus()) {
                    case YELLOW:
                        statusImage.setImageResource(R.drawable.ic_status_warning);
                        statusText.setText(Html.fromHtml(getString(R.string.yellow_status)));
                        break;
                    case RED:
                        statusImage.setImageResource(R.drawable.ic_status_error);
                        statusText.setText(Html.fromHtml(getString(R.string.red_status)));
                        break;
                }
                break;
            // Case order does not affect matching, so UNKNOWN still gets its own branch, and the
            // break stops default from running into it.
            default:
                statusImage.setImageResource(R.drawable.ic_status_error);
                statusText.setText(Html.fromHtml(getString(R.string.red_status)));
                break;
            case UNKNOWN:
                statusText.setText(R.string.unknown_status);
                statusImage.setImageResource(R.drawable.question_mark);
                statusImage.setOnClickListener(null);
                statusText.setOnClickListener(null);
                break;
        }
    }

    private void showQualifiedMessage(Context context) {
        String qualifiedUrl = context.getString(R.string.link_qualified);
        // The link string must already carry a query part, since parameters are appended with "&";
        // the current user must be set or this line fails.
        qualifiedUrl += "&user=" + UserSession.getInstance().getUser().uid;
        qualifiedUrl += "&primary=" + VLService.isMainDevice();
        AppHelper.launchUri(Uri.parse(qualifiedUrl), "You are now qualified", this.getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_monitor_error_status, container, false);
    }

    @Override
    public void onDestroy() {
        // The receiver stays registered from onViewCreated until here, so status broadcasts are
        // handled even while the fragment is paused.
        super.onDestroy();
        if (getActivity() != null) {
            getActivity().unregisterReceiver(statusReceiver);
        }
    }

    private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateStatus(context);
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusImage = view.findViewById(R.id.status_error_state_img);
        statusText = view.findViewById(R.id.error_status_text);
        // Registration happens before the first update so a broadcast sent during the initial draw
        // is not missed.
        ContextCompat.registerReceiver(view.getContext(), statusReceiver, new IntentFilter("DASHBOARD_STATUS"), ContextCompat.RECEIVER_NOT_EXPORTED);
        updateStatus(getContext());
    }
}
