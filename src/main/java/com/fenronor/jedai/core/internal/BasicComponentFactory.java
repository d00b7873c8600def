/*
 * Singleton Dagger factory: the holder class creates its one instance on the first getInstance
 * call, and each get returns a fresh BasicComponent.
 */
package com.fenronor.jedai.core.internal;

public final class BasicComponentFactory implements dagger.internal.Factory {

    static final class InnerK {
        private static final BasicComponentFactory INSTANCE = new BasicComponentFactory();
    }

    public static BasicComponentFactory getInstance() {
        return InnerK.INSTANCE;
    }

    @Override
    public Object get() {
        return new BasicComponent();
    }
}
