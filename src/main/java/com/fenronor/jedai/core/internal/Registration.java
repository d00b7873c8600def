package com.fenronor.jedai.core.internal;

/**
 * A platform registration (a receiver, a sensor or location request, ...) that an {@link AbstractCache} drives:
 * started with the request merged from all cached entries (again whenever that request changes), stopped when the
 * last entry is removed. Subclasses register with the platform after {@code super.start(request)} succeeds and
 * unregister after {@code super.stop()} succeeds.
 */
public abstract class Registration {

    private boolean started;

    /** The name used in the cache's log lines. */
    public abstract String getName();

    /** Whether the platform can serve this registration now (e.g. its permission is granted). */
    public abstract boolean isAvailable();

    /**
     * Starts the registration with {@code request}; a running registration is stopped first, so that a changed
     * request replaces the previous one.
     *
     * @return {@code false} when the registration is not available.
     */
    public boolean start(final Matchable request) {
        if (!isAvailable()) {
            return false;
        }
        if (started) {
            stop();
        }
        started = true;
        return true;
    }

    /** @return {@code false} when the registration was not started. */
    public boolean stop() {
        if (!started) {
            return false;
        }
        started = false;
        return true;
    }
}
