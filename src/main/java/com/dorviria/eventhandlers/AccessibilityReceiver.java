package com.dorviria.eventhandlers;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;

import com.dorviria.app.VLApplication;
import com.dorviria.model.BasicEvent;

import events.EventBus;

/**
 * The accessibility service the member enables in SetupAccessibilityActivity: while it is connected the app is
 * eligible (EligibilityManager), and each app window the member opens is logged as an event.
 */
public class AccessibilityReceiver extends AccessibilityService {
    private static boolean connected = false;
    private String lastPackage;

    public static class WindowEvent extends BasicEvent {
        private final String packageName;
        private final String className;

        public WindowEvent(String packageName, String className) {
            super("Window");
            this.packageName = packageName;
            this.className = className;
        }
    }

    /** @return true while the service is connected, or when the member has it switched on in the settings */
    public static synchronized boolean isConnected() {
        return connected || isEnabledInSettings();
    }

    private static boolean isEnabledInSettings() {
        Context context = VLApplication.getAppContext();
        if (context == null) {
            return false;
        }
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        ComponentName self = new ComponentName(context, AccessibilityReceiver.class);
        for (String service : enabled.split(":")) {
            if (self.equals(ComponentName.unflattenFromString(service))) {
                return true;
            }
        }
        return false;
    }

    private static synchronized void setConnected(boolean value) {
        connected = value;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        setConnected(true);
    }

    @Override
    public boolean onUnbind(android.content.Intent intent) {
        setConnected(false);
        return super.onUnbind(intent);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED || event.getPackageName() == null) {
            return;
        }
        String packageName = event.getPackageName().toString();
        if (packageName.equals(lastPackage)) {
            return;
        }
        lastPackage = packageName;
        EventBus.getInstance().post(new WindowEvent(packageName, String.valueOf(event.getClassName())));
    }

    @Override
    public void onInterrupt() {
    }
}
