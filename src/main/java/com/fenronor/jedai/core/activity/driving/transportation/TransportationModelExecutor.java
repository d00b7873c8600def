/*
 * Runs a transportation model over an array of entries, either in full or partially, and each run
 * yields a ModelResult.
 */
package com.fenronor.jedai.core.activity.driving.transportation;

import com.fenronor.jedai.core.activity.driving.transportation.model.Entry;
import com.fenronor.jedai.core.internal.ModelResult;

public interface TransportationModelExecutor {
    ModelResult execute(Entry[] entries);
    ModelResult executePartially(Entry[] entries);
}
