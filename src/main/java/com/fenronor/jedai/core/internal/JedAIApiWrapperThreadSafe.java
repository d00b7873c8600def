package com.fenronor.jedai.core.internal;

public final class JedAIApiWrapperThreadSafe implements dagger.internal.Factory {

    public static JedAIApiWrapperThreadSafe getInstance() {
        return JedAIApiWrapperThreadSafe.Holder.getInstance();
    }

    static final class Holder {

        private static final JedAIApiWrapperThreadSafe INSTANCE = new JedAIApiWrapperThreadSafe();

        static JedAIApiWrapperThreadSafe getInstance() { return INSTANCE; }
    }

    @Override
    public final Object get() {
        return new PlaybackConfigImpl();
    }
}
