/*
 * Singleton Dagger factory; the nested Holder creates INSTANCE on the first getInstance call,
 * while every get() returns a new WeekData.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class JedAIWeekData implements Factory {

    static final class Holder {
        private static final JedAIWeekData INSTANCE = new JedAIWeekData();
    }

    public static JedAIWeekData getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new WeekData();
    }
}
