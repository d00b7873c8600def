package com.fenronor.jedai.core.internal;

public final class ViewFactory implements lc.b_2 {
    private final ViewModule asyncDump;
    private final pc.a_2<ViewSource> attachProvider;

    private ViewFactory(
            ViewModule asyncDump, pc.a_2<ViewSource> attachProvider) {
        this.asyncDump = asyncDump;
        this.attachProvider = attachProvider;
    }

    public static ViewFactory create(
            ViewModule asyncDump, pc.a_2<ViewSource> attachProvider) {
        return new ViewFactory(asyncDump, attachProvider);
    }

    @Override
    public final Object get() {
        return (ViewHandle) lc.d_2.e(
                asyncDump.provideViewHandle(attachProvider.get()));
    }
}
