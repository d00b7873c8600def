package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory;

public final class PreferencesStatsStore implements StatsStore {

    private static int stepCount = 1;
    private static int stepIndex;

    // Substitution table used by decode, read as a ctx x ctx grid.
    private static char[] keyArr = {};
    private static char ctx = '\u0004';

    private boolean enabled;

    private final SharedPreferences prefs;
    private final SystemTime systemTime;

    public PreferencesStatsStore(
        Context context,
        ISharedPreferencesFactory prefFactory,
        SystemTime systemTime
    ) {
        prefs = prefFactory.getPreferences(context,
                decode("", 33 - (ViewConfiguration.getTouchSlop() >> 8), (byte) (View.resolveSizeAndState(0, 0, 0) + 73)).intern());
        this.systemTime = systemTime;
    }

    // Decodes character pairs through the keyArr grid, then XORs every character.
    private static String decode(String input, int length, byte key) {
        char[] d = input != null ? input.toCharArray() : null;

        synchronized (ProtocolFlags.lock) {
            char[] pt = keyArr;
            char dim = ctx;
            char[] out = new char[length];

            int end;
            if (length % 2 != 0) {
                end = length - 1;
                out[end] = (char) (d[end] - key);
            } else {
                end = length;
            }

            if (end > 1) {
                ProtocolFlags.pos = 0;
                while (ProtocolFlags.pos < end) {
                    ProtocolFlags.first = d[ProtocolFlags.pos];
                    ProtocolFlags.second = d[ProtocolFlags.pos + 1];

                    if (ProtocolFlags.first == ProtocolFlags.second) {
                        out[ProtocolFlags.pos] = (char) (ProtocolFlags.first - key);
                        out[ProtocolFlags.pos + 1] = (char) (ProtocolFlags.second - key);
                    } else {
                        ProtocolFlags.row1 = ProtocolFlags.first / dim;
                        ProtocolFlags.col1 = ProtocolFlags.first % dim;
                        ProtocolFlags.row2 = ProtocolFlags.second / dim;
                        ProtocolFlags.col2 = ProtocolFlags.second % dim;
                        int idx1, idx2;
                        if (ProtocolFlags.col1 == ProtocolFlags.col2) {
                            ProtocolFlags.row1 = (ProtocolFlags.row1 + dim - 1) % dim;
                            ProtocolFlags.row2 = (ProtocolFlags.row2 + dim - 1) % dim;
                            idx1 = ProtocolFlags.row1 * dim + ProtocolFlags.col1;
                            idx2 = ProtocolFlags.row2 * dim + ProtocolFlags.col2;
                            out[ProtocolFlags.pos] = pt[idx1];
                            out[ProtocolFlags.pos + 1] = pt[idx2];
                        } else if (ProtocolFlags.row1 == ProtocolFlags.row2) {
                            ProtocolFlags.col1 = (ProtocolFlags.col1 + dim - 1) % dim;
                            ProtocolFlags.col2 = (ProtocolFlags.col2 + dim - 1) % dim;
                            idx1 = ProtocolFlags.row1 * dim + ProtocolFlags.col1;
                            idx2 = ProtocolFlags.row2 * dim + ProtocolFlags.col2;
                            out[ProtocolFlags.pos] = pt[idx1];
                            out[ProtocolFlags.pos + 1] = pt[idx2];
                        } else {
                            idx1 = ProtocolFlags.row1 * dim + ProtocolFlags.col2;
                            idx2 = ProtocolFlags.row2 * dim + ProtocolFlags.col1;
                            out[ProtocolFlags.pos] = pt[idx1];
                            out[ProtocolFlags.pos + 1] = pt[idx2];
                        }
                    }
                    ProtocolFlags.pos += 2;
                }
            }

            for (int i = 0; i < length; i++) {
                out[i] ^= 0x359a;
            }

            return new String(out);
        }
    }

    @Override
    public final void reset() {
        int index = stepIndex;
        int i = index + 23;
        stepCount = i % 128;
        enabled = i % 2 != 0;
        index += 67;
        stepCount = index % 128;
    }

    @Override
    public final long getLong(String key, long defaultValue) {
        int i = stepIndex + 89;
        stepCount = i % 128;
        if (i % 2 != 0) {
            long j = this.prefs.getLong(key, defaultValue);
            int i2 = stepIndex + 103;
            stepCount = i2 % 128;
            return j;
        }
        this.prefs.getLong(key, defaultValue);
        throw null;
    }

    @Override
    public final void putLong(String key, long value) {
        int index = stepIndex;
        int i = index + 103;
        stepCount = i % 128;
        if (i % 2 != 0) {
            if (!this.enabled) {
                index += 91;
                stepCount = index % 128;
                return;
            }
            this.prefs.edit().putLong(key, value).apply();
            return;
        }
        throw null;
    }

    @Override
    public final void sync() {
        int count = stepCount;
        int i = count + 49;
        stepIndex = i % 128;
        enabled = i % 2 != 0;
        count += 107;
        stepIndex = count % 128;
        if (count % 2 == 0) {
            return;
        }
        throw null;
    }

    @Override
    public final void increment(String key) {
        int i = stepCount + 39;
        stepIndex = i % 128;
        if (!enabled) {
            return;
        }
        putLong(key, getLong(key, 0L) + 1L);
        int i2 = stepCount + 93;
        stepIndex = i2 % 128;
    }

    @Override
    public final void clear() {
        int i = stepCount + 91;
        stepIndex = i % 128;
        if (i % 2 == 0) {
            this.prefs.edit().clear().apply();
            int i2 = stepCount + 123;
            stepIndex = i2 % 128;
            return;
        }
        this.prefs.edit().clear().apply();
        throw null;
    }

    // Keeps under the key the longest time seen between two calls for it.
    @Override
    public final void touch(String key) {
        if (!this.enabled) {
            return;
        }
        String keyTs = new StringBuilder().append(key)
                .append(decode("", ExpandableListView.getPackedPositionGroup(0L) + 5,
                (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 3)).intern()).toString();
        long now = this.systemTime.currentTimeMillis();
        long lastTimestamp = getLong(keyTs, now);
        long longestInterval = getLong(key, 0L);
        long interval = now - lastTimestamp;
        putLong(keyTs, now);
        if (interval > longestInterval) {
            int i = stepIndex + 93;
            stepCount = i % 128;
            putLong(key, interval);
            int i2 = stepCount + 5;
            stepIndex = i2 % 128;
        }
    }
}
