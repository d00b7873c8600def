package data;

import android.content.Context;
import android.content.Intent;

import app.support.Logger2;
import downloader.RemoteUrlProcessor;

/**
 * Tells the shopping screens what a service's state machine did, through the "ScraperCredentials_comm" broadcast
 * (the extras ServiceCredentialsActivity reads), and hands a service's download link to the remote processor.
 */
public class ServiceNotifier {
    private static final String ACTION = "ScraperCredentials_comm";

    private void send(Context context, Intent intent) {
        if (context == null) {
            Logger2.warn("ServiceNotifier", "No context to send " + intent.getExtras());
            return;
        }
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    private Intent intentFor(String serviceName) {
        final Intent intent = new Intent(ACTION);
        if (serviceName != null) {
            intent.putExtra("SERVICE_NAME", serviceName);
        }
        return intent;
    }

    public void notifyInProcess(Context context, String serviceName) {
        final Intent intent = intentFor(serviceName);
        intent.putExtra("IN_PROCESS_FLAG", true);
        send(context, intent);
    }

    public void notifyIntervention(Context context, String serviceName, String message) {
        final Intent intent = intentFor(serviceName);
        intent.putExtra("ERROR_DATA", message);
        send(context, intent);
    }

    public void notifyError(Context context, String serviceName, String message) {
        notifyIntervention(context, serviceName, message);
    }

    public void setError(Context context, String serviceName, String message) {
        notifyError(context, serviceName, message);
    }

    public void notifyStatusChanged(Context context, String serviceName) {
        send(context, intentFor(serviceName));
    }

    public void clearError(Context context, String serviceName) {
        notifyStatusChanged(context, serviceName);
    }

    public void notifyRequestAccepted(Context context, String serviceName) {
        final Intent intent = intentFor(serviceName);
        intent.putExtra("CLEANUP_FLAG", true);
        send(context, intent);
    }

    public void notifyDone(Context context) {
        final Intent intent = intentFor(null);
        intent.putExtra("CLEANUP_FLAG", true);
        send(context, intent);
    }

    public void refresh(Context context) {
        notifyDone(context);
    }

    public void hideNotification(Context context) {
        final Intent intent = intentFor(null);
        intent.putExtra("HIDE_WEBVIEW", true);
        send(context, intent);
    }

    public void notifyDownloadUrl(Context context, String serviceName, String url) {
        Logger2.info("ServiceNotifier", "Download url of " + serviceName);
        new RemoteUrlProcessor().processUrl(context, url);
    }
}
