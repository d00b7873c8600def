package app.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dorviria.R;
import com.dorviria.service.NetworkManager;

import pairing.DevicePairing;

public class ButtonsHelper {

	private static void scanAfterHomeConfirm(Activity context, DialogInterface dialog, int id) {
        if (NetworkManager.getInstance().isWifiConnected()) {
            DevicePairing.resetDiscovery(context);
            DevicePairing.clearDiscoveredDevices(context);
        }
        DevicePairing.startScan(context, true);
        dialog.dismiss();
	}

    private static void dismissDialog(DialogInterface dialog, int id) {
    	dialog.dismiss();
    }

    private static void showHomeNetworkWarning(Activity activity, DialogInterface dialogId, int id) {
    	dialogId.dismiss();
    	AlertDialog dialog = new AlertDialog.Builder(activity, R.style.RoundedAlertDialog).create();
        dialog.setTitle("Network Information");
        dialog.setMessage("You should run network scanning only on your home network");
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok", ButtonsHelper::dismissDialog);
        dialog.show();
    }

    private static void showNetworkLocationDialog(Activity activity) {
    	AlertDialog dialog = new AlertDialog.Builder(activity, R.style.RoundedAlertDialog).create();
        dialog.setTitle("Network Location");
        dialog.setMessage("Are you on your home network?");
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", (dialogInterface, id) -> {
            scanAfterHomeConfirm(activity, dialogInterface, id);
        });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", (dialogInterface, id) -> {
		    showHomeNetworkWarning(activity, dialogInterface, id);
        });
        dialog.show();

    }

	public static void scanMediaDevices(Activity context) {
        switch (NetworkManager.getInstance().getWifiState()) {
            case WIFI_NON_HOME:
                showNetworkLocationDialog(context);
            break;
            case WIFI_VPN:
                Logger2.debug("ButtonsHelper", "Can't scan while in VPN");
                break;
            default:
                if (NetworkManager.getInstance().isWifiConnected()) {
                    DevicePairing.resetDiscovery(context);
                    DevicePairing.clearDiscoveredDevices(context);
                    Toast.makeText(context, R.string.scanning_media_devices, Toast.LENGTH_SHORT).show();
                    DevicePairing.startScan(context, true);
                } else {
                    Toast.makeText(context, R.string.cannot_scan_media_devices_no_wifi, Toast.LENGTH_SHORT).show();
                }
            break;
        }
	}

    public static void openUrl(int url, Activity context) {
        String urlString = context.getString(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(urlString));
        context.startActivity(intent);
    }
}
