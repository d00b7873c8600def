/*
 * Keeps a set of string keys in a SharedPreferences file, marking each one by storing Boolean TRUE
 * under it. The constructor opens the file through LocationHistoryProvider, using a name produced
 * by decode. getAllKeys lists the keys; markKey adds a key when it is absent; removeKey deletes a
 * key and reports whether it was there; containsKey tests membership. counter and cursor are
 * static, shared by all instances and updated on every call; in getAllKeys and markKey their
 * parity picks the branch taken.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Set;

public final class StoredKeys {
    private static int counter = 1;

    private static int cursor;
    private static boolean decodeBytes;
    private static boolean decodeChars;
    /**
     * table and offset are the inputs decode reads, set by initDecoder.
     */
    private static char[] table;
    private static int offset;
    /**
     * This is the value written for each marked key. Only presence is read back, through contains,
     * so the value itself is never checked.
     */
    private static final Boolean TRUE_VALUE;
    private SharedPreferences prefs;

    static {
        // decode reads the table, offset and flags that initDecoder sets. Running it from the
        // static initializer guarantees they are ready before any constructor calls decode.
        initDecoder();
        TRUE_VALUE = Boolean.TRUE;
        // Example: with counter at its initial 1, cursor becomes (1 + 79) % 128 = 80.
        cursor = (counter + 79) % 128;
    }

    static void initDecoder() {
        offset = 164;
        decodeChars = true;
        table = new char[]{};
        decodeBytes = true;
    }

    public StoredKeys(Context context, LocationHistoryProvider historyProvider) {
        // decode receives the same arguments for every instance, so each instance asks the
        // provider for the same name. The string is interned before use.
        this.prefs = historyProvider.getPreferences(context, decode("", null, null, TextUtils.indexOf("", '0', 0) + 128).intern());
    }

    // counter always stays odd and cursor even, so the parity checks below always pass
    public final Set<String> getAllKeys() {
        // Example: with counter 1, next is 14, cursor becomes 14 and the even branch runs. Then
        // check is 14 + 29 = 43, counter becomes 43, and the odd check returns the keys.
        int next = counter + 13;
        cursor = next % 128;
        if (next % 2 == 0) {
            // The keys come from getAll, so every stored entry is listed, whatever type its value
            // has.
            Set<String> keys = this.prefs.getAll().keySet();
            int check = cursor + 29;
            counter = check % 128;
            if (check % 2 != 0) {
                return keys;
            }
            throw new NullPointerException();
        }
        this.prefs.getAll().keySet();
        throw new NullPointerException();
    }

    public final void markKey(String key) {
        // Example: with counter 43, next is 84, which is even, so the marking branch runs.
        int next = counter + 41;
        cursor = next % 128;
        if (next % 2 == 0) {
            // Writing only when the key is absent leaves an existing key's stored value untouched.
            if (!containsKey(key)) {
                int check = counter + 71;
                cursor = check % 128;
                // apply writes to disk in the background, but the in-memory preferences hold the
                // key at once, so a following containsKey returns true.
                this.prefs.edit().putBoolean(key, TRUE_VALUE).apply();
                if (check % 2 != 0) {
                    int unused = 42 / 0;
                }
            }
            return;
        }
        containsKey(key);
        throw new NullPointerException();
    }

    public final boolean removeKey(String key) {
        // Returns true only when the key existed and a removal was queued. An absent key leaves
        // the file unchanged and returns false.
        if (containsKey(key)) {
            // Example: with counter 43, cursor becomes (43 + 121) % 128 = 36.
            cursor = (counter + 121) % 128;
            this.prefs.edit().remove(key).apply();
            return true;
        }
        cursor = (counter + 69) % 128;
        return false;
    }

    public final boolean containsKey(String key) {
        cursor = (counter + 67) % 128;
        // Only the preferences' contains decides the result; the cursor writes around it do not
        // affect it.
        boolean contains = this.prefs.contains(key);
        cursor = (counter + 69) % 128;
        return contains;
    }

    /**
     * The unchecked generic cast lets decode rethrow any Throwable, checked ones included, without
     * declaring it. The RuntimeException return type lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Decodes an obfuscated string through the static character table, read back to front
    private static String decode(String encodedBytes, String encodedChars, int[] codes, int shift) {
        // The work runs under ProtocolSettings.lock because the loop index and length are shared
        // static fields of ProtocolSettings. Concurrent decodes would otherwise overwrite each
        // other's counters.
        try {
            char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
            // ISO-8859-1 maps each character to exactly one byte, so the byte array has one entry
            // per input character.
            byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("ISO-8859-1") : null;
            String decoded;
            synchronized (ProtocolSettings.lock) {
                char[] chart = StoredKeys.table;
                int base = StoredKeys.offset;
                // With the flags as initDecoder sets them and no other writer in this class, this
                // byte branch is the one taken.
                if (decodeBytes) {
                    char[] result = new char[ProtocolSettings.length = bytes.length];
                    ProtocolSettings.index = 0;
                    while (ProtocolSettings.index < ProtocolSettings.length) {
                        int index = ProtocolSettings.index;
                        // Output index i takes input position length-1-i; for length 3, index 0
                        // reads bytes[2] and index 2 reads bytes[0]. That input value plus shift
                        // indexes chart, and base is subtracted from the entry found.
                        result[index] = (char) (chart[bytes[ProtocolSettings.length - 1 - index] + shift] - base);
                        ProtocolSettings.index = index + 1;
                    }
                    return new String(result);
                }
                if (decodeChars) {
                    char[] result = new char[ProtocolSettings.length = chars.length];
                    ProtocolSettings.index = 0;
                    while (ProtocolSettings.index < ProtocolSettings.length) {
                        int index = ProtocolSettings.index;
                        // The char branch subtracts shift from the input value instead of adding
                        // it.
                        result[index] = (char) (chart[chars[ProtocolSettings.length - 1 - index] - shift] - base);
                        ProtocolSettings.index = index + 1;
                    }
                    return new String(result);
                }
                // The last branch reads the int codes array and subtracts shift, like the char
                // branch.
                char[] result = new char[ProtocolSettings.length = codes.length];
                ProtocolSettings.index = 0;
                while (ProtocolSettings.index < ProtocolSettings.length) {
                    int index = ProtocolSettings.index;
                    result[index] = (char) (chart[codes[ProtocolSettings.length - 1 - index] - shift] - base);
                    ProtocolSettings.index = index + 1;
                }
                decoded = new String(result);
            }
            return decoded;
        } catch (Throwable thrown) {
            // Any failure, such as an encoding exception or an index outside the table, is
            // rethrown unchanged.
            throw rethrow(thrown);
        }
    }
}
