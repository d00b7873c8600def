package com.fenronor.jedai.core.internal;

import android.os.Handler;
import android.os.Looper;

import com.fenronor.jedai.common.timer.TimerListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's scheduler (also named TaskScheduler / IntervalScheduler by its callers): pulses each
 * {@link TimerListener} on the handler's thread, once after a delay ({@link #schedule}) or every period
 * ({@link #start(TimerListener, long)}) until it is cancelled or removed; {@link #stop()} pauses every
 * periodic listener and {@link #start()} resumes them.
 */
public class TimerController {

    private final class Pulse implements Runnable {
        final TimerListener listener;
        final long period;

        Pulse(TimerListener listener, long period) {
            this.listener = listener;
            this.period = period;
        }

        @Override
        public void run() {
            synchronized (pulses) {
                if (pulses.get(listener) != this) {
                    return;
                }
                if (period <= 0) {
                    pulses.remove(listener);
                } else if (running) {
                    handler.postDelayed(this, period);
                }
            }
            listener.pulse();
        }
    }

    private final Handler handler;
    private final Map<TimerListener, Pulse> pulses = new HashMap<>();
    private boolean running = true;

    public TimerController() {
        this(new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()));
    }

    public TimerController(Handler handler) {
        this.handler = handler;
    }

    /** Pulses {@code listener} once, {@code delay} ms from now; replaces an earlier schedule of it. */
    public void schedule(TimerListener listener, long delay) {
        post(new Pulse(listener, 0L), delay);
    }

    /** Drops {@code listener}'s pending pulse(s). */
    public void cancel(TimerListener listener) {
        synchronized (pulses) {
            Pulse pulse = pulses.remove(listener);
            if (pulse != null) {
                handler.removeCallbacks(pulse);
            }
        }
    }

    /** Drops every pending pulse. */
    public void cancel() {
        synchronized (pulses) {
            for (Pulse pulse : pulses.values()) {
                handler.removeCallbacks(pulse);
            }
            pulses.clear();
        }
    }

    public void removeListener(TimerListener listener) {
        cancel(listener);
    }

    /** Resumes the periodic listeners after {@link #stop()}. */
    public void start() {
        synchronized (pulses) {
            if (running) {
                return;
            }
            running = true;
            for (Pulse pulse : pulses.values()) {
                if (pulse.period > 0) {
                    handler.postDelayed(pulse, pulse.period);
                }
            }
        }
    }

    /** Pulses {@code timerListener} every {@code duration} ms. */
    public void start(TimerListener timerListener, long duration) {
        post(new Pulse(timerListener, duration), duration);
    }

    /** Pauses the periodic listeners; one-shot schedules still run. */
    public void stop() {
        synchronized (pulses) {
            running = false;
            for (Pulse pulse : pulses.values()) {
                if (pulse.period > 0) {
                    handler.removeCallbacks(pulse);
                }
            }
        }
    }

    private void post(Pulse pulse, long delay) {
        synchronized (pulses) {
            Pulse old = pulses.put(pulse.listener, pulse);
            if (old != null) {
                handler.removeCallbacks(old);
            }
            if (pulse.period <= 0 || running) {
                handler.postDelayed(pulse, Math.max(0L, delay));
            }
        }
    }
}
