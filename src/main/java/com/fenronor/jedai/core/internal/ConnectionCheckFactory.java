package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.internal.Injection.Binding;

public final class ConnectionCheckFactory implements Binding {
    public static ConnectionCheckFactory getInstance() {
        return Holder.INSTANCE;
    }

    static final class Holder {
        private static final ConnectionCheckFactory INSTANCE = new ConnectionCheckFactory();
    }

    @Override
    public final Object get() {
        return new ConnectionCheck();
    }
}
