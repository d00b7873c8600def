package troubleshoot;

import android.content.Context;

import app.support.Logger2;

import java.util.List;

import data.ContentResolverHelper;
import pairing.DevicePairing;

/**
 * The troubleshooter found the TV box: the service connects again to every paired box and the
 * screens show the new status.
 */
public class PvrHelper {

    public static void start(Context context) {
        if (context == null) {
            Logger2.warn("PvrHelper", "No context, can't start the TV boxes");
            return;
        }
        List<String> deviceIds = ContentResolverHelper.getPairedDeviceIds(context.getContentResolver());
        Logger2.info("PvrHelper", "Connecting " + deviceIds.size() + " paired TV boxes");
        for (String deviceId : deviceIds) {
            DevicePairing.connectDevice(context, deviceId);
        }
        DevicePairing.refresh(context);
    }
}
