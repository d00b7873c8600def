package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.logger.JedAILogger;

import org.json.JSONException;

public abstract class JsonValueString {
    private static int flowStep = 0;
    private static final JedAILogger logger;
    private static char[] charTable;
    private static int flowState = 1;

    protected abstract Object buildValue();

    static void initCharTable() {
        charTable = new char[]{};
    }

    static {
        initCharTable();
        logger = JedAILogger.getLogger(JsonValueString.class);
        int i = flowStep + 63;
        flowState = i % 128;
        int i2 = i % 2;
    }

    private static String decode(int[] spec, String s, boolean isPadding) {
        byte[] bits;
        String result;
        try {
            if (s != null) {
                bits = (byte[]) s.getBytes("ISO-8859-1");
            } else {
                bits = null;
            }
            synchronized (DecoderState.lock) {
                int offset = spec[0];
                int length = spec[1];
                int shift = spec[2];
                int castType = spec[3];
                char[] table = JsonValueString.charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] shifted = new char[length];
                    char c = 0;
                    DecoderState.counter = 0;
                    while (DecoderState.counter < length) {
                        if (bits[DecoderState.counter] == 1) {
                            shifted[DecoderState.counter] = (char) (((chars[DecoderState.counter] << 1) + 1) - c);
                        } else {
                            shifted[DecoderState.counter] = (char) ((chars[DecoderState.counter] << 1) - c);
                        }
                        c = shifted[DecoderState.counter];
                        DecoderState.counter++;
                    }
                    chars = shifted;
                }
                if (castType > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int i = length - castType;
                    System.arraycopy(copy, 0, chars, i, castType);
                    System.arraycopy(copy, castType, chars, 0, i);
                }
                if (isPadding) {
                    char[] reversed = new char[length];
                    DecoderState.counter = 0;
                    while (DecoderState.counter < length) {
                        reversed[DecoderState.counter] = chars[(length - DecoderState.counter) - 1];
                        DecoderState.counter++;
                    }
                    chars = reversed;
                }
                if (0 < shift) {
                    for (DecoderState.counter = 0; DecoderState.counter < length; DecoderState.counter++) {
                        chars[DecoderState.counter] = (char) (chars[DecoderState.counter] - spec[2]);
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString() {
        int i = flowState + 29;
        flowStep = i % 128;
        boolean z = i % 2 == 0;
        String result;
        try {
            // Never taken; keeps the JSONException handler valid.
            if (false) {
                throw (JSONException) null;
            }
            if (!z) {
                buildValue().toString();
                throw new NullPointerException();
            }
            result = buildValue().toString();
        } catch (JSONException e) {
            logger.error(e, decode(new int[]{}, "", true).intern());
            result = "";
        }
        int i2 = flowState + 83;
        flowStep = i2 % 128;
        if (i2 % 2 != 0) {
            throw new NullPointerException();
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
