/*
 * Hands out one shared factory instance, created lazily through the holder class, whose get builds
 * a new ActivityStore on every call.
 */
package com.fenronor.jedai.core.internal;

public final class ActivitiesFactory implements dagger.internal.Factory {
    public static ActivitiesFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new ActivityStore();
    }

    static final class InstanceHolder {
        private static final ActivitiesFactory INSTANCE = new ActivitiesFactory();
    }
}
