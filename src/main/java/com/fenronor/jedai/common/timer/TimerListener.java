package com.fenronor.jedai.common.timer;

/**
 * Interface for a listener to the timer.
 */
public interface TimerListener {

    /**
     * Called by the timer on each pulse.
     */
    void pulse();

    /**
     * Gets the name of the timer callback to bind to.
     *
     * @return The callback name
     */
    String getTimerCallbackName();
}
