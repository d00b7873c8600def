package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory;

/** The preferences factory PreferencesModule provides: private preference files, prefixed with the SDK's name. */
public final class LocationHistoryProvider implements ISharedPreferencesFactory {
    static final String PREFIX = "com.fenronor.jedai.";

    @Override
    public SharedPreferences getPreferences(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(PREFIX + name, Context.MODE_PRIVATE);
    }
}
