/*
 * Returns ENABLED or DISABLED from the injected TimeSettings' isEnabled, read anew on each decide
 * call. The decision therefore follows the flag at call time, not at construction.
 */
package com.fenronor.jedai.core.internal;

public final class PlaybackPolicy implements DecisionPolicy {
    private final TimeSettings time;

    public PlaybackPolicy(TimeSettings time) {
        this.time = time;
    }

    @Override
    public final DecisionPolicy.Decision decide() {
        if (time.isEnabled()) {
            return Decision.ENABLED;
        } else {
            return Decision.DISABLED;
        }
    }
}
