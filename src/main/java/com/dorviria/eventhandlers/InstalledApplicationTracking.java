package com.dorviria.eventhandlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.dorviria.app.VLApplication;
import com.dorviria.model.BasicEvent;

import java.util.ArrayList;
import java.util.List;

import events.EventBus;

/** Logs the member's installed apps: the whole list on syncApplications(), then each install and removal. */
public class InstalledApplicationTracking extends BroadcastReceiver {

    public static class InstalledAppsEvent extends BasicEvent {
        private final List<String> packages;

        public InstalledAppsEvent(List<String> packages) {
            super("InstalledApps");
            this.packages = packages;
        }
    }

    public static class AppChangeEvent extends BasicEvent {
        private final String packageName;
        private final boolean installed;

        public AppChangeEvent(String packageName, boolean installed) {
            super("AppChange");
            this.packageName = packageName;
            this.installed = installed;
        }
    }

    public void syncApplications() {
        PackageManager pm = VLApplication.getInstance().getPackageManager();
        List<String> packages = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packages.add(info.packageName);
            }
        }
        EventBus.getInstance().post(new InstalledAppsEvent(packages));
    }

    public void registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        filter.addDataScheme("package");
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getData() == null) {
            return;
        }
        boolean installed = Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction());
        EventBus.getInstance().post(new AppChangeEvent(intent.getData().getSchemeSpecificPart(), installed));
    }
}
