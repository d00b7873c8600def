package com.fenronor.jedai.core.internal;

public final class JedAIApiInternal implements dagger.internal.Factory {

    public static JedAIApiInternal getInstance() {
        return Holder.INSTANCE;
    }

    static final class Holder {

        private static final JedAIApiInternal INSTANCE = new JedAIApiInternal();
    }

    @Override
    public final Object get() {
        return new InternalApiImpl();
    }
}
