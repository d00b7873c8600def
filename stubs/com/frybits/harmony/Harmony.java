// Stand-in for com.frybits.harmony.Harmony (Harmony, a multi-process SharedPreferences library, is not served): the
// preferences are the framework's own SharedPreferences of that name.
package com.frybits.harmony;

import android.content.Context;
import android.content.SharedPreferences;

public final class Harmony {
    private Harmony() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
