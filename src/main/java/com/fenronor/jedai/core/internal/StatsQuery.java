/*
 * Declares open, close and query; query takes a map from string keys to a Stats.Type paired with
 * its TimeRanges and returns a list of StatsResult.
 */
package com.fenronor.jedai.core.internal;

import android.util.Pair;

import com.fenronor.jedai.common.stats.Stats;
import com.fenronor.jedai.common.stats.TimeRange;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface StatsQuery {
    void open();

    void close();

    List<StatsResult> query(
            Map<String, Pair<Stats.Type, Collection<TimeRange>>> types);
}
