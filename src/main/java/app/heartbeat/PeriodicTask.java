package app.heartbeat;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.support.Logger2;

/**
 * A job of the service that runs every {@link #getTickIntervalMs()} on the main looper. The service's
 * heartbeat ({@link TaskHost#onHeartbeat()}) also runs a task whose tick is overdue (the device slept),
 * and a task with an interval of 0 ticks on every heartbeat only.
 */
public abstract class PeriodicTask {
    private final TaskHost taskHost;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tickRunnable = this::runTick;
    private boolean running = false;
    private long lastTickTime = 0;

    public PeriodicTask(TaskHost taskHost) {
        this.taskHost = taskHost;
        taskHost.register(this);
    }

    protected abstract void onTick();

    protected abstract long getTickIntervalMs();

    protected abstract String getTag();

    protected TaskHost getTaskHost() {
        return taskHost;
    }

    public synchronized boolean isRunning() {
        return running;
    }

    /**
     * @param tickNow tick at once, else first after one interval
     */
    public synchronized void start(boolean tickNow) {
        handler.removeCallbacks(tickRunnable);
        running = true;
        lastTickTime = SystemClock.elapsedRealtime();
        Logger2.debug(getTag(), "Started, interval " + getTickIntervalMs() + " ms");
        if (tickNow) {
            handler.post(tickRunnable);
        } else {
            scheduleNext();
        }
    }

    public synchronized void stop() {
        running = false;
        handler.removeCallbacks(tickRunnable);
        Logger2.debug(getTag(), "Stopped");
    }

    private synchronized void scheduleNext() {
        handler.removeCallbacks(tickRunnable);
        long interval = getTickIntervalMs();
        if (running && interval > 0) {
            handler.postDelayed(tickRunnable, interval);
        }
    }

    private void runTick() {
        synchronized (this) {
            if (!running) {
                return;
            }
            lastTickTime = SystemClock.elapsedRealtime();
        }
        try {
            onTick();
        } catch (Exception e) {
            Logger2.warn(getTag(), "Tick failed: " + e);
        }
        scheduleNext();
    }

    /** Called on the heartbeat: ticks when the task is due (interval elapsed, or interval 0). */
    void onHeartbeat() {
        boolean due;
        synchronized (this) {
            long interval = getTickIntervalMs();
            due = running && (interval <= 0 || SystemClock.elapsedRealtime() - lastTickTime >= interval);
        }
        if (due) {
            runTick();
        }
    }
}
