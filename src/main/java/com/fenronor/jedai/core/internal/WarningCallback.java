/*
 * Callback of five notifications; only onStatsTypes carries data, a set of Stats types.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.stats.Stats;

import java.util.Set;

public interface WarningCallback {
	void onClear();
	void onStatsTypes(Set<Stats.Type> types);
	void onSize();
	void onUpdate();
	void onVersion();
}
