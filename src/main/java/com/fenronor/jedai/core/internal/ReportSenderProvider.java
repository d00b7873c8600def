/*
 * Singleton Dagger factory, created through Holder on the first getInstance call, whose get
 * returns a new SampleMinMerger every time.
 */
package com.fenronor.jedai.core.internal;

public final class ReportSenderProvider implements dagger.internal.Factory {


    @Override
    public Object get() {
        return new SampleMinMerger();
    }

    static final class Holder {
        private static final ReportSenderProvider INSTANCE = new ReportSenderProvider();
    }

    public static ReportSenderProvider getInstance() {
        return Holder.INSTANCE;
    }
}
