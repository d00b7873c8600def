package com.fenronor.jedai.core.storage.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

/** Hands out the SDK's named preference files. */
@Keep
public interface ISharedPreferencesFactory {
    SharedPreferences getPreferences(Context context, String name);
}
