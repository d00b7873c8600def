package com.fenronor.jedai.core.internal;

/**
 * An event of some {@link EventKind} that happened at a time (milliseconds); two events are equal when kind and time
 * are, subclasses adding their own fields.
 */
public abstract class TimedEvent {

    private final EventKind kind;
    private final long time;

    protected TimedEvent(final EventKind kind, final long time) {
        this.kind = kind;
        this.time = time;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        final TimedEvent other = (TimedEvent) object;
        return time == other.time && kind == other.kind;
    }

    @Override
    public int hashCode() {
        return 31 * kind.hashCode() + (int) (time ^ (time >>> 32));
    }

    /** The time the event happened at (milliseconds). */
    public final long getTimestamp() {
        return time;
    }
}
