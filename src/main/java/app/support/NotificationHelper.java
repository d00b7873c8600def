package app.support;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dorviria.Consts;
import com.dorviria.R;
import com.dorviria.app.AppHelper;
import com.dorviria.app.VLApplication;
import com.dorviria.ui.activities.AuthorizeInformationActivity;
import com.dorviria.ui.activities.PairActivity;

import java.util.HashSet;

import data.ContentResolverHelper;

public class NotificationHelper {
	private static HashSet<String> notifiedDevices = new HashSet<>();
	public static void markAuthNotified(String deviceId) {
		String key = "auth" + deviceId;
		notifiedDevices.add(key);
	}
	public static void markPendingNotified(String deviceId) {
		String key = "pending" + deviceId;
		notifiedDevices.add(key);
	}
	public static void clearPendingNotified(String deviceId) {
		notifiedDevices.remove("pending" + deviceId);
	}
	public static boolean isAuthNotified(String deviceId) {
		String key = "auth" + deviceId;
		return notifiedDevices.contains(key);
	}
	public static boolean isPendingNotified(String deviceId) {
		String key = "pending" + deviceId;
		return notifiedDevices.contains(key);
	}

	public static void showNotification(Context context, String title, String message, PendingIntent intent) {
		init(context);
		Notification notif = new NotificationCompat.Builder(context, "vl_channel")
				.setContentTitle(title)
				.setContentText(message)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentIntent(intent)
				.build();
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notif.flags |= Notification.FLAG_AUTO_CANCEL;
		notif.defaults |= Notification.DEFAULT_SOUND;
		notif.defaults |= Notification.DEFAULT_VIBRATE;
		notificationManager.notify(1666, notif);
	}

	public static synchronized void showAuthorizationRequest(Context context, String deviceId, String deviceName, int deviceMessage) {
		if(!NotificationHelper.isAuthNotified(deviceId)) {
			ContentResolver contentResolver = context.getContentResolver();
			if (!AppHelper.getInstance().getForegroundPackage().equals(Consts.APP_PACKAGE)) {
				int itemId = ContentResolverHelper.getRowId(contentResolver, deviceId);
				if(itemId != -1) {
					new NotificationHelper(context).showAuthNotification(deviceName, deviceId, itemId, deviceMessage);
				}
			} else {
					NotificationHelper.markAuthNotified(deviceId);
					Intent intent = new Intent(context, AuthorizeInformationActivity.class);
					intent.putExtra("device_id", deviceId);
					intent.putExtra("device_name", deviceName);
					intent.putExtra("device_message", deviceMessage);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
			}
		}
	}

	public static void showPairRequest(Context context, String deviceId, String deviceName) {
		if (!NotificationHelper.isPendingNotified(deviceId)) {
			ContentResolver contentResolver = context.getContentResolver();
			if (!AppHelper.getInstance().getForegroundPackage().equals(Consts.APP_PACKAGE)) {
				int itemId = ContentResolverHelper.getRowId(contentResolver, deviceId);
				if (itemId != -1) {
					new NotificationHelper(context).showPairNotification(deviceName, deviceId, itemId);
				}
			} else {
					NotificationHelper.markPendingNotified(deviceId);
					Intent intent = new Intent(context, PairActivity.class);
					intent.putExtra("device_id", deviceId);
					intent.putExtra("device_name", deviceName);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
			}
		}
	}

	public static void init(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.createNotificationChannel(
					new NotificationChannel("vl_channel", context.getString(R.string.notification_vl_title), NotificationManager.IMPORTANCE_HIGH));
		}
	}

	public static void cancelNotification(Context context) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancel(1666);
	}

	private Context context;
    private String title;
    private String pendingMessage;
    private String authMessage;

    public NotificationHelper(Context appContext) {
        if (appContext == null) {
            throw new NullPointerException("Context can't be null!");
        }
        context = appContext;
        title = context.getString(R.string.notification_title);
        pendingMessage = context.getString(R.string.notification_pending_message);
        authMessage = context.getString(R.string.notification_auth_message);
    }

    public void showAuthNotification(String deviceName, String id, int itemId, int status) {
		markAuthNotified(id);
        String notificationTodo = String.format(title, deviceName);
        String notificationMessage = authMessage;
        Intent intent = new Intent(VLApplication.getInstance(), AuthorizeInformationActivity.class);
        intent.putExtra("device_id", id);
        intent.putExtra("device_name", deviceName);
        intent.putExtra("device_message", status);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                VLApplication.getInstance(), itemId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        sendNotification(notificationTodo, notificationMessage, pendingIntent, itemId, "vl_channel");
    }

    public void sendNotification(String title, String message, PendingIntent pendingIntent, int id, String channelId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context.getApplicationContext(), channelId);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setSmallIcon(R.drawable.notification_bar_icon);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setDefaults(3);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(
                            channelId, title, NotificationManager.IMPORTANCE_HIGH
                    )
            );
            notificationBuilder.setChannelId(channelId);
        }
        notificationManager.notify(id, notificationBuilder.build());
    }

    public void showPairNotification(String name, String id, int dbId) {
		markPendingNotified(id);
        String notificationTodo = String.format(title, name);
        String notificationMessage = pendingMessage;
        Intent intent = new Intent(VLApplication.getInstance(), PairActivity.class);
        intent.putExtra("device_id", id);
        intent.putExtra("device_name", name);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                VLApplication.getInstance(), dbId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        sendNotification(notificationTodo, notificationMessage, pendingIntent, dbId, "vl_channel");
    }

	public void cancel(int id) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(id);
	}

	public void cancelDeviceNotification(int id) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(id + 1000);
	}
}
