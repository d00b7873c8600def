/*
 * Runs every fifteen minutes and, at most about once an hour each, moves stored event files and
 * starts an asynchronous upload. The cleanup timer starts at class load. The upload time starts at
 * 0, so an upload is tried on the first tick once the clock is past an hour. Only a successful
 * upload resets that timer, so a failed upload is retried on the next tick.
 */
package app.heartbeat;

import android.os.SystemClock;

import app.events.EventsStorage;
import app.support.Logger2;

public class UploadEventsTask extends PeriodicTask {
    private static long lastCleanupTime = SystemClock.elapsedRealtime();
    private static long lastUploadTime;

    public UploadEventsTask(TaskHost taskHost) {
        super(taskHost);
    }

    private static void recordUpload(boolean success) {
        if (success) {
            lastUploadTime = SystemClock.elapsedRealtime();
        }

    }

    @Override
    protected void onTick() {
        if ((SystemClock.elapsedRealtime() - lastCleanupTime) > 60 * 60 * 1000) {
            EventsStorage.getInstance().moveFiles();
            lastCleanupTime = SystemClock.elapsedRealtime();
        }
        if ((SystemClock.elapsedRealtime() - lastUploadTime) > 60 * 60 * 1000) {
            Logger2.info(this.getTag(), "Try to upload files");
            EventsStorage.getInstance().uploadFilesAsync((b)->recordUpload(b));
        }
    }

    @Override
    protected long getTickIntervalMs() {
        return 15 * 60 * 1000;
    }

    @Override
    protected String getTag() {
        return "UploadEventsManager";
    }
}
