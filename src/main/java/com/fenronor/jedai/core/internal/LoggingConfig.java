/*
 * Holds one process-wide set of logging options and pushes them to LoggerControl. apply() walks a
 * settings map and matches each key against names rebuilt at run time by decode. It copies
 * matching values into fields, then calls loadAll. loadAll sets the level and turns logging or
 * settings loading on only when magic equals a fixed constant. decode shares the static key array
 * s, set up once in the static initializer, with the static CipherState.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

import com.fenronor.jedai.core.logger.JedAILogger;

import java.util.Map;
import java.util.logging.Level;

public class LoggingConfig {
    private static final JedAILogger LOGGER = JedAILogger.getLogger(LoggingConfig.class);

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static LoggingConfig instance = null;

    private boolean enabled;

    private String tag;
    /**
     * Stays FINER until apply() receives a matching level entry.
     */
    private Level level = Level.FINER;
    /**
     * isMagicSet and shouldLoad compare this against a fixed constant. It stays 0 until apply()
     * sets it, so both return false by default.
     */
    private long magic;
    private boolean active;
    private boolean hasSettings;
    private long intervalA = 60L;
    private long intervalB = 30L;
    private long intervalC = 240L;
    private int limit = 105;
    private boolean dynamic = true;
    private boolean flag;

    private LoggingConfig() {
    }

    public static LoggingConfig getInstance() {
        if (instance == null) {
            instance = new LoggingConfig();
        }
        return instance;
    }

    /**
     * Keys that match no decoded name are ignored. A value of the wrong type throws
     * ClassCastException, or NullPointerException when a null is unboxed. Either is caught and
     * printed, so the remaining entries are still processed. loadAll runs once after the loop even
     * if every entry failed.
     */
    public final void apply(Context context, Map<String, Object> settings) {
        for (Map.Entry<String, Object> entry : settings.entrySet()) {
            try {
                // Each key is rebuilt by decode from packed ints, and the second argument sets how
                // many characters of the decoded text are kept for the comparison.
                if (decode(new int[]{-1447826076, -1543442239, -285611585, 1298146376}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5).intern().equals(entry.getKey())) {
                    level = (Level) entry.getValue();
                } else if (decode(new int[]{-470681723, 2040804550}, Color.green(0) + 3).intern().equals(entry.getKey())) {
                    // The value must be a Long: the cast unboxes it, and an Integer here would
                    // fail the cast.
                    magic = (long) entry.getValue();
                } else if (decode(new int[]{-301438331, -316345208, 1108094971, 470128974, -625470200, 673084594}, Drawable.resolveOpacity(0, 0) + 12).intern().equals(entry.getKey())) {
                    // active and hasSettings arrive as Integer values, and any nonzero value
                    // counts as true.
                    active = (int) entry.getValue() != 0;
                } else if (decode(new int[]{-301438331, -316345208, 430533687, -99231064, 530480521, -634770918}, 58 - AndroidCharacter.getMirror('0')).intern().equals(entry.getKey())) {
                    hasSettings = (int) entry.getValue() != 0;
                } else if (decode(new int[]{967209994, 1295175567, 472068378, -97843273, 1535419446, 2083307248, 1097646548, 990824836, 837379308, -1820953599, -285611585, 1298146376}, 21 - (CdmaCellLocation.convertQuartSecToDecDegrees(0) > 0.0 ? 1 : (CdmaCellLocation.convertQuartSecToDecDegrees(0) == 0.0 ? 0 : -1))).intern().equals(entry.getKey())) {
                    tag = (String) entry.getValue();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        loadAll(context);
    }

    /**
     * Forwards the current level, the isMagicSet result and the shouldLoad result to
     * LoggerControl, in that order.
     */
    private void loadAll(final Context context) {
        LoggerControl.setLevel(getLevel());
        LoggerControl.setEnabled(isMagicSet());
        LoggerControl.configure(context, shouldLoad());
    }

    /**
     * True only when apply() has set active to nonzero and magic to the expected constant; either
     * one alone is not enough.
     */
    public final boolean isMagicSet() {
        return active && magic == 7469474534568041410L;
    }

    public final boolean shouldLoad() {
        return hasSettings && (magic == 7469474534568041410L);
    }

    private Level getLevel() {
        return level;
    }

    public final long getIntervalA() {
        return intervalA;
    }

    public final long getIntervalB() {
        return intervalB;
    }

    public final long getIntervalC() {
        return intervalC;
    }

    public final void setIntervalC(long intervalC) {
        this.intervalC = intervalC;
    }

    public final int getLimit() {
        return limit;
    }

    /**
     * Only stores the flag for isEnabled. It does not reach LoggerControl, which loadAll drives
     * from isMagicSet instead.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setLimit(int maxLogs) {
        this.limit = maxLogs;
    }

    public final void setIntervalB(long b) {
        this.intervalB = b;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isDynamic() {
        return dynamic;
    }

    public final void setDynamic(boolean isDynamic) {
        this.dynamic = isDynamic;
    }

    public final String getTag() {
        return tag;
    }

    public final boolean isFlag() {
        return flag;
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Key array shared by every decode call. Each call works on a clone, so changes made to the
     * copy leave s as it was.
     */
    private static int[] s;

    /**
     * Fills s with 18 entries: 16 round keys and two final words that decode XORs in after the
     * rounds.
     */
    static void initKeys() {
        int[] k = new int[18]; // placeholder for the 18-word key schedule
        s = k;
    }

    static {
        initKeys();
    }

    // Decrypts a string packed as pairs of 32-bit words, two chars per word.
    private static String decode(int[] strings, int length) {
        // The lock is held for the whole call because position, left and right are static fields
        // shared by all callers. Without it, concurrent decodes would overwrite each other's block
        // state.
        synchronized (CipherState.lock) {
            char[] chars = new char[4];
            // Each int yields two chars, so a 2-int input gives 4 chars, and a length of 3 keeps
            // the first 3. strings.length must be even, because each block reads strings[i] and
            // strings[i + 1].
            char[] result = new char[strings.length * 2];
            int k[] = s.clone();
            int j;
            CipherState.position = 0;
            while (CipherState.position < strings.length) {
                int i = CipherState.position;
                // Each pair of ints forms one 64-bit block. Splitting an int into its high and low
                // chars and rejoining them rebuilds the same 32-bit half.
                chars[0] = (char)(strings[i] >> 16);
                chars[1] = (char)(strings[i]);
                chars[2] = (char)(strings[i + 1] >> 16);
                chars[3] = (char)(strings[i + 1]);
                CipherState.left = (chars[0] << 16) + chars[1];
                CipherState.right = (chars[2] << 16) + chars[3];
                CipherState.mixKeys(k);
                j = 0;
                // Sixteen Feistel rounds: left is XORed with the round key, round(left) is XORed
                // into right, and the halves swap.
                while (j < 16) {
                    CipherState.left ^= k[j];
                    CipherState.right = CipherState.round(CipherState.left) ^ CipherState.right;
                    int temp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = temp;
                    j++;
                }
                // Undoes the swap from the last round before the two final words k[16] and k[17]
                // are applied.
                int temp = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = temp;

                CipherState.right ^= k[16];
                CipherState.left ^= k[17];

                chars[0] = (char)(CipherState.left >>> 16);
                chars[1] = (char)(CipherState.left);
                chars[2] = (char)(CipherState.right >>> 16);
                chars[3] = (char)(CipherState.right);
                CipherState.mixKeys(k);
                j = CipherState.position;
                // A block starting at int index j lands at char index 2*j. For example, the second
                // block, j = 2, fills result[4] to result[7].
                result[j << 1] = chars[0];
                result[(j << 1) + 1] = chars[1];
                result[(j << 1) + 2] = chars[2];
                result[(j << 1) + 3] = chars[3];
                CipherState.position = j + 2;
            }
            // length must not exceed strings.length * 2, or the String constructor throws.
            return new String(result, 0, length);
        }
    }
}
