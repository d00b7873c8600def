package com.fenronor.jedai.core.internal;

import di.BindingFactory;

public final class JedAIWeekData implements BindingFactory {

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
