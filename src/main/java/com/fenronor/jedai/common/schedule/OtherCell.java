package com.fenronor.jedai.common.schedule;

import java.util.List;

/**
 * The share of a time slot left over by the cells that stand on their own, with the smaller cells it gathers.
 */
public class OtherCell extends Cell {
    private final List<Cell> mCells;

    public OtherCell(String title, int startTime, int endTime, int share, List<Cell> cells) {
        super(title, startTime, endTime, share);
        mCells = cells;
    }

    public List<Cell> getCells() {
        return mCells;
    }
}
