package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.internal.Injection.Binding;

public final class DeepMsConfigFactory implements Binding {

    public static DeepMsConfigFactory getInstance() {
        return Holder.INSTANCE;
    }

    static final class Holder {
        private static final DeepMsConfigFactory INSTANCE = new DeepMsConfigFactory();
    }

    @Override
    public final Object get() {
        return new DeepMsConfig();
    }
}
