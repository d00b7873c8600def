package com.fenronor.jedai.core.internal;

/**
 * A rule over activity values within a time window (milliseconds); two rules are equal when type and window are,
 * subclasses adding their own bounds.
 */
public abstract class ActivityRule {

    private final ActivityRuleType type;
    private final long timeWindowMillis;

    protected ActivityRule(final ActivityRuleType type, final long timeWindowMillis) {
        this.type = type;
        this.timeWindowMillis = timeWindowMillis;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        final ActivityRule other = (ActivityRule) object;
        return timeWindowMillis == other.timeWindowMillis && type == other.type;
    }

    @Override
    public int hashCode() {
        return 31 * type.hashCode() + (int) (timeWindowMillis ^ (timeWindowMillis >>> 32));
    }
}
