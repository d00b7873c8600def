/*
 * Obtains a ViewHandle from ViewModule.provideViewHandle, passing the ViewSource supplied by its
 * provider.
 */
package com.fenronor.jedai.core.internal;

public final class ViewFactory implements dagger.internal.Factory {
    private final ViewModule asyncDump;
    private final javax.inject.Provider<ViewSource> attachProvider;

    private ViewFactory(
            ViewModule asyncDump, javax.inject.Provider<ViewSource> attachProvider) {
        this.asyncDump = asyncDump;
        this.attachProvider = attachProvider;
    }

    public static ViewFactory create(
            ViewModule asyncDump, javax.inject.Provider<ViewSource> attachProvider) {
        return new ViewFactory(asyncDump, attachProvider);
    }

    @Override
    public final Object get() {
        // The ViewSource is fetched on each call, and a null from the module causes
        // checkNotNullFromProvides to throw NullPointerException rather than return null.
        return (ViewHandle) dagger.internal.Preconditions.checkNotNullFromProvides(
                asyncDump.provideViewHandle(attachProvider.get()));
    }
}
