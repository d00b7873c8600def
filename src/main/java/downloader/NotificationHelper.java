/*
 * Builds shopping push notifications that open MainShoppingActivity on a chosen tab, and decides
 * which new services get one. notifyServiceError and notifyNewServices both go through
 * showNotification, which posts only while the presentation state is PROMO or SHOW_STATUS.
 * notifyNewServices refreshes remote config first, then walks the service registry and fires once
 * for each eligible service, enabling its state machine.
 */
package downloader;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dorviria.R;
import com.dorviria.app.AppHelper;
import com.dorviria.downloader.ui.MainShoppingActivity;

import app.support.Logger2;
import text.Joiner;

import java.util.Locale;

public class NotificationHelper {

    /**
     * This value serves as both the notification id and the PendingIntent request code. It is
     * incremented after each post, so earlier notifications are not replaced.
     */
    private static int notificationId = 21790;

    public static void notifyServiceError(String serviceName, Context ctx) {
        // Tab index 2 and the error event name travel as intent extras to MainShoppingActivity.
        showNotification(ctx.getString(R.string.push_notification_services_error_content, Joiner.format(serviceName.toLowerCase().trim())),2,ctx, AppHelper.GoogleEvents.VL_SHOP_NOTIFICATION_ERROR.name());

    }
    /**
     * Synchronized so that concurrent callers never post two notifications with the same id.
     */
    public static synchronized void showNotification( final String content,final int tabIndex, final Context ctx, final String from_notification) {
        final MainShoppingActivity.ShoppingServicesPresentationState state = MainShoppingActivity.getPresentationState(ctx);
        if (state == MainShoppingActivity.ShoppingServicesPresentationState.PROMO ||
                state == MainShoppingActivity.ShoppingServicesPresentationState.SHOW_STATUS) {
            final Intent notificationIntent = new Intent(ctx, MainShoppingActivity.class);
            notificationIntent.putExtra("tab",tabIndex);
            notificationIntent.putExtra("FROM_NOTIFICATION",from_notification);
            // Android 12 and later require an explicit mutability flag, so FLAG_IMMUTABLE is
            // passed there, while older versions get 0.
            final PendingIntent contentIntent = PendingIntent.getActivity(ctx, notificationId, notificationIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0);

            final app.support.NotificationHelper notificationSender = new app.support.NotificationHelper(ctx);
            notificationSender.sendNotification(ctx.getString(R.string.push_notification_services_title), content, contentIntent, notificationId++, "vl_messages_channel");
        }else{
            Logger2.info("push_notification", "Should not show any shopping notification");
        }
    }

    public static void notifyNewServices(Context context) {
        // Success and failure run the same check, so a failed fetch still goes ahead with the last
        // activated or default config values.
        RemoteConfig.getInstance().fetch(new RemoteConfig.ConfigListener() {
            @Override
            public void onSuccess() {
                checkServices();
            }

            @Override
            public void onFailure() {
                checkServices();
            }

            void checkServices() {
                final String inactiveServices = RemoteConfig.getInstance().getString("downloader_inactive_services_v2");
                for (final ServiceDefinition service: ServiceDefinition.REGISTRY.values()) {
                    // A service is skipped if its key appears anywhere in the inactive string,
                    // which is a plain substring test, or if isExpired is false.
                    if (service.isExpired() && !inactiveServices.contains(service.getKey())) {
                        if (service.getStateMachine(context).isReady()) {
                            // The notification fires only when the stand-alone Downloader app is
                            // not installed.
                            if (!MainShoppingActivity.isDownloaderInstalled()) {
                                Logger2.debug("push_notification", "Firing notification");

                                showNotification(context.getString(R.string.push_notification_new_service, Joiner.format(service.getDisplayName().toUpperCase(Locale.ROOT))), 0,
                                        context, AppHelper.GoogleEvents.NOTIFICATION_NEW_SERVICE_.name() + service.getDisplayName().toUpperCase(Locale.ROOT));
                                // The state machine is enabled only on this path. Services stay as
                                // they are when the Downloader app is installed.
                                service.getStateMachine(context).setEnabled(true);
                            } else {
                                Logger2.info("push_notification", "The Downloader app is installed, not showing notification");
                            }
                        } else if (service.isExpired()) {
                            Logger2.debug("push_notification", "Service notification already fired");
                        } else {
                            Logger2.debug("push_notification", "Service not configured to run yet");
                        }
                    }
                }
            }
        });
    }
}
