/*
 * Declares one operation that turns a stats type plus two StatsNode trees, a root and a global
 * one, into a list of StatsResult, with database access supplied by the caller.
 */
package com.fenronor.jedai.core.metrics.stats.statscalculator;

import androidx.annotation.Keep;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.common.stats.Stats;
import com.fenronor.jedai.core.internal.StatsNode;
import com.fenronor.jedai.core.internal.StatsResult;

import java.util.List;

@Keep
public interface StatsCalculator {

    List<StatsResult> calculate(final JedAiDatabaseHelper databaseHelper, final Stats.Type type, final StatsNode root, final StatsNode global);

}
