/*
 * Abstract base for the entries of a Timeline, holding the fields every entry shares: an id, plain
 * and local start and stop timestamps, a duration, a name and an open flag. Subclasses call
 * super.equals and super.hashCode before handling their own fields, so these two methods must stay
 * in step field for field. The timing fields and the open flag can change after construction, but
 * the id and name cannot.
 */
package com.fenronor.jedai.common.timeline;

public abstract class Line {

    private long mId;
    private long mStartTimestamp;
    private long mStartTimestampLocal;
    private long mStopTimestamp;
    private long mStopTimestampLocal;
    private long mDuration;
    private String mName;
    private boolean isOpen;

    /**
     * Stores the values as given; name may be null, and equals, hashCode and toString all accept
     * that.
     */
    protected Line(long id, long startTimestamp, long startTimestampLocal, long stopTimestamp, long stopTimestampLocal, long duration, boolean isOpen, String name) {
        mId = id;
        mStartTimestamp = startTimestamp;
        mStartTimestampLocal = startTimestampLocal;
        mStopTimestamp = stopTimestamp;
        mStopTimestampLocal = stopTimestampLocal;
        mDuration = duration;
        this.isOpen = isOpen;
        mName = name;
    }

    public long getDuration() {
        return mDuration;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public long getStartTimestamp() {
        return mStartTimestamp;
    }

    public long getStartTimestampLocal() {
        return mStartTimestampLocal;
    }

    public long getStopTimestamp() {
        return mStopTimestamp;
    }

    public long getStopTimestampLocal() {
        return mStopTimestampLocal;
    }

    @Override
    public String toString() {
        return "Line{"
                + "mId=" + mId
                + ", mStartTimestamp=" + mStartTimestamp
                + ", mStartTimestampLocal=" + mStartTimestampLocal
                + ", mStopTimestamp=" + mStopTimestamp
                + ", mStopTimestampLocal=" + mStopTimestampLocal
                + ", mDuration=" + mDuration
                + ", mName=" + mName
                + ", isOpen=" + isOpen
                + '}';
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        // Requires the exact same runtime class, so instances of different subclasses never
        // compare equal even when every shared field matches.
        if (that == null || getClass() != that.getClass()) return false;

        Line thatLine = (Line) that;
        if (mId != thatLine.getId()) return false;
        if (mStartTimestamp != thatLine.getStartTimestamp()) return false;
        if (mStartTimestampLocal != thatLine.getStartTimestampLocal()) return false;
        if (mStopTimestamp != thatLine.getStopTimestamp()) return false;
        if (mStopTimestampLocal != thatLine.getStopTimestampLocal()) return false;
        if (mDuration != thatLine.getDuration()) return false;
        // Name is the only object field here, so it needs a null-safe check: two null names count
        // as equal, and a null name never equals a non-null one.
        if (this.mName != null ? !this.mName.equals(thatLine.getName()) : thatLine.mName != null) return false;
        if (this.isOpen != thatLine.isOpen()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Each long is folded to 32 bits by XORing its high half onto its low half; 17 and 31 are
        // the usual seed and multiplier for combining fields.
        result = 31 * result + (int)(mId ^ (mId >>> 32));
        result = 31 * result + (int)(mStartTimestamp ^ (mStartTimestamp >>> 32));
        result = 31 * result + (int)(mStartTimestampLocal ^ (mStartTimestampLocal >>> 32));
        result = 31 * result + (int)(mStopTimestamp ^ (mStopTimestamp >>> 32));
        result = 31 * result + (int)(mStopTimestampLocal ^ (mStopTimestampLocal >>> 32));
        result = 31 * result + (int)(mDuration ^ (mDuration >>> 32));
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (isOpen ? 1 : 0);

        return result;
    }

    /**
     * Duration has its own setter, and nothing re-checks that it still matches the timestamps
     * after either one changes.
     */
    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    public void setOpen(boolean open) {
        this.isOpen = open;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.mStartTimestamp = startTimestamp;
    }

    public void setStartTimestampLocal(long startTimestampLocal) {
        this.mStartTimestampLocal = startTimestampLocal;
    }

    public void setStopTimestamp(long stopTimestamp) {
        this.mStopTimestamp = stopTimestamp;
    }

    public void setStopTimestampLocal(long stopTimestampLocal) {
        this.mStopTimestampLocal = stopTimestampLocal;
    }
}
