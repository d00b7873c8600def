/*
 * Starts the VLService foreground service, either at once or through a one-off WorkManager job
 * delayed by one minute. startServiceWhenReady first skips deactivated devices, then chooses the
 * path from observeLocation. The DelayedStart worker calls back into startServiceNow and asks
 * WorkManager to retry, with exponential backoff from one minute, if the start throws.
 */
package com.dorviria.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.work.BackoffPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import session.UserSession;
import app.support.Logger2;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public class ServiceManager {
    private static final String TAG = "ServiceManager";

    /**
     * WorkManager creates this worker by class name, so it needs this public static form and
     * constructor.
     */
    public static class DelayedStart extends Worker {

        public DelayedStart(Context context, WorkerParameters workerParams) {
            super(context, workerParams);
        }

        @Override
        public Result doWork() {
            Log.d(TAG, "Delayed Start of service");
            try {
                startServiceFromWork(getApplicationContext());
                Result r = Result.success();
                return r;
            } catch (Exception e) {
                Log.e(TAG, "Delayed start of service failed", e);
            }
            // Reached only after an exception; retry makes WorkManager run the start again under
            // the backoff set in scheduleDelayedStart.
            return Result.retry();
        }
    }
    static void scheduleDelayedStart(Context context)  {
        WorkManager workManger = WorkManager.getInstance(context);
        OneTimeWorkRequest.Builder workReqBuilder = new OneTimeWorkRequest.Builder(DelayedStart.class).addTag("Service Delayed Start");
        // The first run waits one minute; failed runs are retried with exponential backoff
        // starting at one minute.
        workReqBuilder.setInitialDelay(1,TimeUnit.MINUTES).setBackoffCriteria(BackoffPolicy.EXPONENTIAL,1, TimeUnit.MINUTES);
        OneTimeWorkRequest r = workReqBuilder.build();
        workManger.enqueue(r);
    }

    public static void startServiceWhenReady(Context context, boolean observeLocation)  {

        if(UserSession.getInstance().isDeactivated()) {
            Logger2.debug(TAG, "Device is deactivated, not starting service");
            return;
        }

        if (observeLocation) {
            Log.d(TAG, "Waiting before starting service");
            scheduleDelayedStart(context);
        } else {
            Log.d(TAG, "Starting service immediately");
            startServiceNow(context);
        }
    }

    private static void startServiceNow(Context context) {
        // From Android O the service must be started as a foreground service; older versions use a
        // plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent vlServiceIntent = new Intent(context, VLService.class);
            context.startForegroundService(vlServiceIntent);
        }  else {
            Intent vlServiceIntent = new Intent(context, VLService.class);
            context.startService(vlServiceIntent);
        }
    }

    static void startServiceFromWork(Context context)  {
        startServiceNow(context);
    }
}
