/*
 * Writes messages to the Android log under a fixed tag. The info method is filtered by a
 * configured level, while print always writes at the level it is given. indexOfMatch also holds
 * the cell lookup that ScheduleGenerator's merge uses.
 */
package com.fenronor.jedai.core.internal;

import android.util.Log;

import com.fenronor.jedai.common.JedAILogLevel;
import com.fenronor.jedai.common.schedule.Cell;

import java.util.List;
import java.util.Locale;

public class ScheduleLogger {
    public LogLevelHolder logConfig;
    private String tag;

    public ScheduleLogger(LogLevelHolder logConfig, String tag) {
        this.logConfig = logConfig;
        this.tag = tag;
    }

    ScheduleLogger() {}

    // Index of a cell with the same share and title that ends where the given cell starts, or -1
    static int indexOfMatch(List<Cell> cellList, Cell cell) {
        for (Cell existing : cellList) {
            if (existing.getShare() == cell.getShare()
                    && (existing.getTitle() == null && cell.getTitle() == null
                    || existing.getTitle() != null && existing.getTitle().equals(cell.getTitle()))
                    && existing.getEndTime() == cell.getStartTime()) {
                // indexOf relies on equals, so it returns the first position of an element equal
                // to existing.
                return cellList.indexOf(existing);
            }
        }
        return -1;
    }

    /**
     * If String.format throws, for example on a bad format pattern, the raw message is logged
     * instead.
     */
    public void print(int level, String message, Object... args) {
        try {
            Log.println(level, this.tag, String.format(Locale.ENGLISH, message, args));
        } catch (Exception e) {
            Log.println(level, this.tag, message);
        }
    }

    public void info(String message, Object... args) {
        // Messages are dropped when the configured level's ordinal is greater than INFO's.
        if (JedAILogLevel.INFO.ordinal() < logConfig.level.ordinal()) {
            return;
        }
        try {
            Log.println(Log.INFO, this.tag, String.format(Locale.ENGLISH, message, args));
        } catch (Exception e) {
            Log.println(Log.INFO, this.tag, message);
        }
    }
}
