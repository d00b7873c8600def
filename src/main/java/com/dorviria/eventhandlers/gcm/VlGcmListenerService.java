package com.dorviria.eventhandlers.gcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.support.Logger2;
import config.UserInfoRepository;
import network.ServerCallback;

/**
 * Receives the app's push messages ("refresh-data" topic): a message refreshes the member's points and
 * referrals; a message carrying a redeem answer goes to the screen that asked for it.
 */
public class VlGcmListenerService extends FirebaseMessagingService {
    private static ServerCallback redeemListener;

    public static synchronized void setRedeemListener(ServerCallback listener) {
        redeemListener = listener;
    }

    public static synchronized ServerCallback getRedeemListener() {
        return redeemListener;
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        Logger2.info("VlGcmListenerService", "Message from " + message.getFrom() + ": " + data);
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
        UserInfoRepository.getInstance().refresh();
    }
}
