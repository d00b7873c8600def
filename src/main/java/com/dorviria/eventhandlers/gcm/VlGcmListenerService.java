package com.dorviria.eventhandlers.gcm;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dorviria.app.VLApplication;
import com.dorviria.service.EligibilityManager;
import com.dorviria.ui.activities.MonitorActivity;

import java.util.Map;

import app.support.Logger2;
import app.support.NotificationHelper;
import config.UserInfoRepository;
import network.ServerCallback;
import pairing.DevicePairing;
import session.UserSession;

/**
 * Receives the app's push messages ("refresh-data" topic and messages to the member):
 * - a redeem answer ("redeem", with "status" "error" for a refusal) goes to the screen that asked for it;
 * - a message to read ("title"/"message", or the notification's title/body) is kept for the monitor's dialog,
 *   shown as a notification and announced to an open monitor (COMMAND 206);
 * - a personal notification ("notification", empty to clear it) becomes the eligibility status text;
 * - anything else refreshes the member's points and referrals and the remote config.
 * The screens and the service's notification then learn that the status changed (COMMAND 117).
 */
public class VlGcmListenerService extends FirebaseMessagingService {
    private static final String TAG = "VlGcmListenerService";
    private static ServerCallback redeemListener;

    public static synchronized void setRedeemListener(ServerCallback listener) {
        redeemListener = listener;
    }

    public static synchronized ServerCallback getRedeemListener() {
        return redeemListener;
    }

    private void sendCommand(int command) {
        Intent intent = new Intent("com.dorviria.service.REQUEST");
        intent.setPackage(getPackageName());
        intent.putExtra("COMMAND", command);
        sendBroadcast(intent);
    }

    private void showMessage(String title, String message) {
        UserSession.getInstance().putString("title", title == null ? "" : title);
        UserSession.getInstance().putString("message", message);
        Intent intent = new Intent(this, MonitorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 206, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationHelper.showNotification(this, title, message, pendingIntent);
        sendCommand(206);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        Logger2.info(TAG, "Message from " + message.getFrom() + ": " + data);
        String redeem = data.get("redeem");
        ServerCallback listener = getRedeemListener();
        if (redeem != null && listener != null) {
            if ("error".equals(data.get("status"))) {
                listener.onError(redeem);
            } else {
                listener.onSuccess(redeem);
            }
            return;
        }

        String title = data.get("title");
        String text = data.get("message");
        RemoteMessage.Notification notification = message.getNotification();
        if (text == null && notification != null) {
            title = notification.getTitle();
            text = notification.getBody();
        }
        if (text != null && text.length() > 0) {
            showMessage(title, text);
        }

        if (data.containsKey("notification")) {
            UserSession.getInstance().putString("notification", data.get("notification"));
            EligibilityManager.getInstance().evaluateState();
        } else if (text == null) {
            UserInfoRepository.getInstance().refresh();
            if (VLApplication.getInstance() != null && VLApplication.getInstance().getRemoteConfig() != null) {
                VLApplication.getInstance().fetchRemoteConfig();
            }
        }
        sendCommand(DevicePairing.CMD_STATUS_CHANGED);
    }
}
