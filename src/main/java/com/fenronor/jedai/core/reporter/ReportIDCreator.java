package com.fenronor.jedai.core.reporter;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory;

import java.util.UUID;

/** Report ids: this install's random id and a persisted sequence number, "installId-n". */
@Keep
public class ReportIDCreator {
    private static final String PREFERENCES = "report_ids";
    private static final String KEY_INSTALL_ID = "install_id";
    private static final String KEY_SEQUENCE = "sequence";
    private static final String KEY_USER_ID_PREFIX = "user_id_";

    private final SharedPreferences preferences;

    public ReportIDCreator(Context context, ISharedPreferencesFactory factory) {
        preferences = factory.getPreferences(context, PREFERENCES);
    }

    public synchronized String createReportId() {
        String installId = preferences.getString(KEY_INSTALL_ID, null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
        }
        long sequence = preferences.getLong(KEY_SEQUENCE, 0) + 1;
        preferences.edit().putString(KEY_INSTALL_ID, installId).putLong(KEY_SEQUENCE, sequence).apply();
        return installId + "-" + sequence;
    }

    /**
     * The user id kept for reports under {@code name}; a new random one is made and kept when there is none and
     * {@code create} is set, else null.
     */
    public synchronized String getReportUserId(String name, boolean create) {
        String key = KEY_USER_ID_PREFIX + name;
        String userId = preferences.getString(key, null);
        if (userId == null && create) {
            userId = UUID.randomUUID().toString();
            preferences.edit().putString(key, userId).apply();
        }
        return userId;
    }
}
