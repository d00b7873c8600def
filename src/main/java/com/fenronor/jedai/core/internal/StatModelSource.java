/*
 * Declares a single lookup that returns a JedAiStatModel for a given Pinger.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.config.JedAiStatModel;

public interface StatModelSource {
    JedAiStatModel getStatModel(Pinger pinger);
}
