package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.dorviria.service.NetworkManager;

/**
 * Registered by VLService for the Wi-Fi and connectivity broadcasts: hands each change to NetworkManager
 * (scan results feed the home-network list, state changes the Wi-Fi state machine).
 */
public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        NetworkManager manager = NetworkManager.getInstance();
        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            manager.addNearHomeNetworks(wifi.getScanResults(), manager.getWifiState());
        } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            manager.updateWifiStateMachine(true);
        } else {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (info == null) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                info = cm.getActiveNetworkInfo();
            }
            if (info != null) {
                manager.onNetworkChanged(info);
            }
        }
    }
}
