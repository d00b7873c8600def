/*
 * Timed event of kind TRANSITION that adds an int type to the timestamp kept by TimedEvent. equals
 * and hashCode combine the superclass result with the type. toString joins two strings built from
 * a character table with the type, the timestamp and a closing brace. Each method also steps the
 * shared static counters counterA and counterB modulo 128. getType and hashCode pick their branch
 * from the parity of that step, so which branch runs depends on earlier calls from any instance.
 */
package com.fenronor.jedai.core.internal;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class TransitionType extends TimedEvent {
    private final int type;

    /**
     * Together with decodeFlag, selects which source array decode reads: bytes first, then chars,
     * then the int codes.
     */
    private static boolean encodeFlag = true;
    // Counters stepped on each call; their parity selects the code path.
    private static int counterA = 1;
    /**
     * Subtracted from every table entry that decode reads.
     */
    private static int key = 68;
    private static int counterB = 0;
    /**
     * Character table indexed by decode.
     */
    private static char[] table = {};
    private static boolean decodeFlag = true;

    public TransitionType(long timestamp, int type) {
        super(EventKind.TRANSITION, timestamp);
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        // Each (test ? a : b) != b form is a plain boolean test. Here the method returns true at
        // once only when other is this same object.
        if ((this == other ? 1 : 0) != 1) {
            // Only a non-null other enters the comparison; null falls through to false.
            if ((other != null ? 71 : 68) != 68) {
                // For example, counterB 0 gives step 49, so counterA becomes 49; the parity is
                // computed but not used.
                int step = counterB + 49;
                counterA = step % 128;
                int parity = step % 2;
                // Exact class match, checked before super.equals so the cast below cannot fail.
                if (TransitionType.class == other.getClass()) {
                    // Fields held by TimedEvent must match before the type is compared.
                    if (!super.equals(other)) {
                        int next = counterA + 59;
                        counterB = next % 128;
                        int nextParity = next % 2;
                        return false;
                    }
                    final TransitionType otherTransitionType = (TransitionType) other;
                    // The result is true only when both types are equal. Both sides go through
                    // getType, so its parity rule applies to each call.
                    if ((getType() == otherTransitionType.getType() ? 98 : 52) != 52) {
                        int next = counterA + 61;
                        counterB = next % 128;
                        int nextParity = next % 2;
                        return true;
                    }
                    return false;
                }
            }
            // Reached for null or for an object of another class.
            int step = counterB + 95;
            counterA = step % 128;
            int parity = step % 2;
            return false;
        }
        return true;
    }

    public final int getType() {
        // The field is returned only when step is even. For example, counterA 1 gives step 94,
        // which is even, so type is returned and counterB becomes 94.
        int step = counterA + 93;
        counterB = step % 128;
        if ((step % 2 != 0 ? 89 : 51) != 89) {
            return type;
        }
        try {
            throw null;
        } catch (Throwable f) {
            throw f;
        }
    }

    @Override
    public final int hashCode() {
        int step = counterB + 99;
        counterA = step % 128;
        // An odd step uses super.hashCode() * 31 + type, and an even step uses (super.hashCode() %
        // 57) * type. For example, counterB 0 gives step 99, which is odd, so counterA becomes 99
        // and the 31 formula applies.
        return (step % 2 == 0 ? 0 : 1) != 0 ? super.hashCode() * 31 + getType() : super.hashCode() % 57 * getType();
    }

    @Override
    public final String toString() {
        // The offsets passed to decode are computed from Android framework calls. The type is
        // appended from the field directly, so this part does not depend on getType's parity.
        String text = new StringBuilder()
                .append(decode("", null, null, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127).intern())
                .append(type)
                .append(decode("", null, null, 127 - ExpandableListView.getPackedPositionType(0L)).intern())
                .append(getTimestamp())
                .append('}')
                .toString();
        // The counters are stepped only after the string is fully built.
        int step = counterA + 53;
        counterB = step % 128;
        int parity = step % 2;
        return text;
    }

    // Rebuilds a string from the character table, reading the source from its end.
    private static String decode(String byteText, String charText, int[] codes, int offset) {
        // Each output char i is table[source[len - 1 - i] ± offset] - key, so the output reverses
        // the source order. For example, with a source of length 3, output index 0 reads source
        // index 2. The bytes branch adds the offset, while the chars and codes branches subtract
        // it.
        try {
            char[] chars = null;
            if (charText != null) {
                chars = charText.toCharArray();
            }

            byte[] bytes = null;
            if (byteText != null) {
                bytes = byteText.getBytes("");
            }

            // ProtocolSettings.length and index serve as the loop state and are shared across
            // callers. Holding the lock keeps concurrent decodes from overwriting each other's
            // counters.
            synchronized (ProtocolSettings.lock) {
                // Reads the static table and key once into locals for the loop.
                char[] localTable = TransitionType.table;
                int localTemp = TransitionType.key;
                if (TransitionType.decodeFlag) {
                    ProtocolSettings.length = bytes.length;
                    char[] localKey = new char[ProtocolSettings.length];
                    ProtocolSettings.index = 0;
                    while (ProtocolSettings.index < ProtocolSettings.length) {
                        localKey[ProtocolSettings.index] = (char) (localTable[bytes[ProtocolSettings.length - 1 - ProtocolSettings.index] + offset] - localTemp);
                        ProtocolSettings.index++;
                    }
                    return new String(localKey);
                } else if (TransitionType.encodeFlag) {
                    ProtocolSettings.length = chars.length;
                    char[] localKey = new char[ProtocolSettings.length];
                    ProtocolSettings.index = 0;
                    while (ProtocolSettings.index < ProtocolSettings.length) {
                        localKey[ProtocolSettings.index] = (char) (localTable[chars[ProtocolSettings.length - 1 - ProtocolSettings.index] - offset] - localTemp);
                        ProtocolSettings.index++;
                    }
                    return new String(localKey);
                } else {
                    ProtocolSettings.length = codes.length;
                    char[] localKey = new char[ProtocolSettings.length];
                    ProtocolSettings.index = 0;
                    while (ProtocolSettings.index < ProtocolSettings.length) {
                        localKey[ProtocolSettings.index] = (char) (localTable[codes[ProtocolSettings.length - 1 - ProtocolSettings.index] - offset] - localTemp);
                        ProtocolSettings.index++;
                    }
                    return new String(localKey);
                }
            }
        } catch (Throwable e) {
            // Any throwable, checked ones included, is passed on unchanged through rethrow.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown without
        // wrapping. The RuntimeException return type only lets callers write throw rethrow(e);
        // nothing is ever returned.
        throw (T) thrown;
    }
}
