package services;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.support.Logger2;

import com.dorviria.app.VLApplication;
import com.dorviria.downloader.services.ServiceStateMachine;

import downloader.DownloaderErrorStatus;
import downloader.ServiceDefinition;

/**
 * While the monitor shows the shopping services' status: watches the services' remote errors
 * (DownloaderErrorStatus on the database) and their local state machines, and tells the screens
 * ("ScraperCredentials_comm") when a state changes.
 */
public class ServiceMonitor {
    private static final String TAG = "ServiceMonitor";
    private static ServiceMonitor instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable checkTask = this::checkStates;
    private boolean running = false;
    private String lastStates = null;

    private ServiceMonitor() {
    }

    public static synchronized ServiceMonitor getInstance() {
        if (instance == null) {
            instance = new ServiceMonitor();
        }
        return instance;
    }

    /** How often the local states are compared: setting vl.service.monitor.ms (default 5 s). */
    private static long checkInterval() {
        return Long.getLong("vl.service.monitor.ms", 5000L);
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        Logger2.debug(TAG, "Start monitoring the shopping services");
        running = true;
        lastStates = null;
        DownloaderErrorStatus.getInstance().startFetch();
        handler.post(checkTask);
    }

    public synchronized void stop() {
        Logger2.debug(TAG, "Stop monitoring the shopping services");
        running = false;
        handler.removeCallbacks(checkTask);
    }

    private static String describeStates(Context context) {
        StringBuilder states = new StringBuilder();
        for (ServiceDefinition definition : ServiceDefinition.REGISTRY.values()) {
            ServiceStateMachine stateMachine = definition.getStateMachine(context);
            states.append(definition.getKey()).append('=').append(stateMachine.getState())
                    .append('/').append(stateMachine.getIntervention())
                    .append('/').append(stateMachine.getMessage()).append(';');
        }
        return states.toString();
    }

    private synchronized void checkStates() {
        if (!running) {
            return;
        }
        Context context = VLApplication.getAppContext();
        if (context != null) {
            try {
                String states = describeStates(context);
                if (lastStates != null && !lastStates.equals(states)) {
                    Logger2.info(TAG, "Shopping services state changed");
                    Intent intent = new Intent("ScraperCredentials_comm");
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                }
                lastStates = states;
            } catch (RuntimeException e) {
                Logger2.warn(TAG, "Failed reading the services' states: " + e);
            }
        }
        handler.postDelayed(checkTask, checkInterval());
    }
}
