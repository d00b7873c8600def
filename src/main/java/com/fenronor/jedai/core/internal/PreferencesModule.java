/*
 * Supplies the shared-preferences factory as a new LocationHistoryProvider on every call.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory;

public final class PreferencesModule {

    public final ISharedPreferencesFactory provideSharedPreferencesFactory() {
        return new LocationHistoryProvider();
    }
}
