/*
 * Dagger factory whose get builds a new AttachedInterface on every call; the single factory
 * instance is created lazily through Holder on the first instance() call.
 */
package com.fenronor.jedai.core.internal;

public final class AttachInterfaceFactory implements dagger.internal.Factory {

    public static AttachInterfaceFactory instance() {
        return AttachInterfaceFactory.Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new AttachedInterface();
    }

    static final class Holder {
        private static final AttachInterfaceFactory INSTANCE = new AttachInterfaceFactory();
    }
}
