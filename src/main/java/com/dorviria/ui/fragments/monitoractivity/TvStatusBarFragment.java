/*
 * Shows how many TVs are known and whether one is reachable, and replaces that with a red VPN
 * warning when Wi-Fi is routed through a VPN. initStatusBar reads the count, clears vpnRunning,
 * draws the bar as connected and then redraws it as disconnected when Wi-Fi is off or in the VPN
 * state. A "DASHBOARD_STATUS" broadcast with extras reruns initStatusBar. onResume reruns it once
 * the VPN seen earlier has gone. Only the main device shows the clickable TV container, which
 * opens either the error screen or the device monitor.
 */
package com.dorviria.ui.fragments.monitoractivity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.support.Logger2;
import com.dorviria.R;
import com.dorviria.app.VLApplication;
import com.dorviria.service.NetworkManager;
import com.dorviria.service.VLService;
import com.dorviria.service.VlZoneManager;
import com.dorviria.ui.activities.OpenDevicesMonitor;
import com.dorviria.ui.activities.UserErrorNotificationActivity;

import data.ContentResolverHelper;

public class TvStatusBarFragment extends Fragment {
    private final String tag = "StatusBar";

    private ImageView tvIcon;

    private TextView tvCountText;
    private TextView tvStatusText;

    /**
     * Set only by initStatusBar; updateTvStatus reads it to apply the VPN override and onResume
     * uses it to detect that the VPN has since stopped.
     */
    private boolean vpnRunning;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_monitor_status, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            getActivity().unregisterReceiver(statusReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (vpnRunning) {
            // When a VPN was seen before but is no longer active, the Wi-Fi state is updated first
            // so initStatusBar reads the new state.
            if (!NetworkManager.isVpnActive(true)) {
                NetworkManager.getInstance().updateWifiStateMachine(false);
                initStatusBar();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        tvIcon = view.findViewById(R.id.tv_img_status);
        tvStatusText = view.findViewById(R.id.tv_connection_status_text);

        tvCountText = view.findViewById(R.id.total_tv_count);
        if (VLService.isMainDevice()) {
            Activity activity = getActivity();
            // The activity is captured now because the async task ends by posting to its UI
            // thread; refreshTvStatus skips the post when the activity is null.
            ContentResolverHelper.runAsync(()-> refreshTvStatusOnUi(activity));
            View monitorDevicesContainer = view.findViewById(R.id.tv_status_container);
            monitorDevicesContainer.setOnClickListener(
                    v -> onTvStatusClick(context, v)
            );
        } else {
            View monitorDevicesContainer = view.findViewById(R.id.tv_status_container);
            // On other devices the TV container is hidden and gets no click handler.
            monitorDevicesContainer.setVisibility(View.GONE);
        }


        initStatusBar();
        ContextCompat.registerReceiver(view.getContext(), statusReceiver, new IntentFilter("DASHBOARD_STATUS"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    public void initStatusBar() {
        Logger2.info(tag, "Init views");
        // Concatenating with an empty string turns the numeric count into the text setText needs.
        String total = "" + ContentResolverHelper.getTvCount(VLApplication.getInstance().getContentResolver());
        tvCountText.setText(total);
        vpnRunning = false;
        // Default "as if connected" then update
        updateTvStatus(true);
        // While Wi-Fi is connected only the WIFI_VPN state changes the result; it sets vpnRunning
        // so the second draw shows the red VPN indicator and an "X" count.
        if (NetworkManager.getInstance().isWifiConnected()) {
            switch (NetworkManager.getInstance().getWifiState()) {
                case WIFI_VPN:
                    vpnRunning = true;
                    updateTvStatus(false);
                    break;
            }
        } else {
            // Without Wi-Fi the bar is redrawn as not connected, for example showing the TV-off
            // icon in the United Kingdom zone.
            updateTvStatus(false);
        }
    }

    private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleStatusIntent(intent);
        }
    };

    private void handleStatusIntent(Intent intent) {
        // Broadcasts without extras are logged and ignored.
        if (intent.getExtras() == null) {
            Logger2.error(tag, "Data is null");
            return;
        }
        initStatusBar();
    }
    
    private void refreshTvStatus() {
        // Draws as connected; the VPN override still applies if vpnRunning was set by the last
        // initStatusBar.
        updateTvStatus(true);
    }

    private void refreshTvStatusOnUi(Activity activity) {
        if (activity != null) {
            activity.runOnUiThread(this::refreshTvStatus);
        }
    }

    private void onTvStatusClick(Context context, View view) {
        openStatusScreen(context);
    }


    private void openStatusScreen(Context context) {
        // With a VPN active the error notification screen opens instead of the device monitor.
        if (NetworkManager.isVpnActive(true)) {
            Intent startIntent = new Intent(context, UserErrorNotificationActivity.class);
            context.startActivity(startIntent);
        } else {
            Intent startIntent = new Intent(context, OpenDevicesMonitor.class);
            context.startActivity(startIntent);
        }
    }

    private void updateTvStatus(boolean running) {
        // With TVs present the result depends on the zone: the United Kingdom zone needs both a
        // connected TV and running true, the United States zone always shows TVs as found, and
        // other zones leave the text and icon unchanged.
        if (ContentResolverHelper.hasTvs(VLApplication.getInstance().getContentResolver())) {

            if (VlZoneManager.getInstance().getZone() == VlZoneManager.VlFirebaseZone.UnitedKingdom) {
                if (ContentResolverHelper.isTvConnected(VLApplication.getInstance().getContentResolver()) && (running)) {
                    tvStatusText.setText(R.string.connected_to_tv);
                    tvIcon.setImageResource(R.drawable.ic_tv_on);
                } else {
                    tvIcon.setImageResource(R.drawable.ic_tv_off);
                    tvStatusText.setText(R.string.not_connected_to_tv);
                }

            } else if (VlZoneManager.getInstance().getZone() == VlZoneManager.VlFirebaseZone.UnitedStates) {
                tvStatusText.setText(R.string.tv_found);
                tvIcon.setImageResource(R.drawable.ic_tv_on);
            }
        } else {
            tvStatusText.setText(R.string.no_tvs_found);
            tvIcon.setImageResource(R.drawable.ic_tv_none);
        }

        // Color indicator when VPN is running
        int color = R.color.turquoise;
        // The VPN check runs after the zone branch, so its text, icon, count and red colour
        // replace whatever was set above.
        if (vpnRunning) {
            tvStatusText.setText(R.string.vpn_running);
            tvIcon.setImageResource(R.drawable.ic_baseline_error_outline_24);
            tvCountText.setText("X");
            color = R.color.color_error;
        }
        if (getContext() != null) {
            // The circle drawable is mutated before recolouring so the red or turquoise tint stays
            // on this view only.
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.circle_vivid_cyan);
            if (drawable != null) {
                drawable.mutate();
                drawable.setColor(getContext().getResources().getColor(color, null));
            }
            // If the drawable could not be loaded, the count's background is cleared.
            tvCountText.setBackground(drawable);
        }
    }
}
