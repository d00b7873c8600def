/*
 * Builds a new PreferencesStatsStore on each call from the given context, preferences source and
 * clock.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.SystemTime;

public final class StatsStoreFactory {
    
    public final StatsStore create(
        Context context,
        LocationHistoryProvider preferenceFactory,
        SystemTime systemTime
    ) {
        return new PreferencesStatsStore(context, preferenceFactory, systemTime);
    }
    
}
