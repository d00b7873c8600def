package com.fenronor.jedai.common.schedule;

import java.util.List;

/**
 * The cells of a schedule, sorted by start time.
 */
public class Schedule {
    private final List<Cell> mCells;

    public Schedule(List<Cell> cells) {
        mCells = cells;
    }

    public List<Cell> getCells() {
        return mCells;
    }

    @Override
    public String toString() {
        return "Schedule{mCells=" + mCells + '}';
    }
}
