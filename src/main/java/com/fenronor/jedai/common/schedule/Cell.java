package com.fenronor.jedai.common.schedule;

/**
 * One entry of a schedule: what the user does between two times of the day (minutes from midnight) and how often
 * (share, percent).
 */
public abstract class Cell {
    private final String mTitle;
    private final int mStartTime;
    private int mEndTime;
    private final int mShare;

    protected Cell(String title, int startTime, int endTime, int share) {
        mTitle = title;
        mStartTime = startTime;
        mEndTime = endTime;
        mShare = share;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getStartTime() {
        return mStartTime;
    }

    public int getEndTime() {
        return mEndTime;
    }

    public void setEndTime(int endTime) {
        mEndTime = endTime;
    }

    public int getShare() {
        return mShare;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{mTitle=" + mTitle + ", mStartTime=" + mStartTime
                + ", mEndTime=" + mEndTime + ", mShare=" + mShare + '}';
    }
}
