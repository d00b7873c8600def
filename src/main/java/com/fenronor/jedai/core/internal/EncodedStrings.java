/*
 * Builds the public STRINGS table once, at class initialization, by cutting slices out of the
 * CHARS pool and turning each slice into text with decode. The static block fills CHARS through
 * initChars before any decode call, decodes two values it discards, and stores the combination of
 * two more as the single STRINGS entry. CharDecoderState.lock guards the shared position counter
 * that decode's loops step through.
 */
package com.fenronor.jedai.core.internal;

public final class EncodedStrings {
    private static int SEED = 1;
    public static final String[] STRINGS;
    private static char[] CHARS;
    private static int seedState;
    static {
        initChars();
        decode(new int[]{}, "", false).intern();
        decode(new int[]{}, "", false).intern();
        STRINGS = new String[]{
                StringCombiner.combine(decode(new int[]{}, "", false).intern(),
                        decode(new int[]{}, "", false).intern())
        };
        // SEED starts at 1, so next is 76, which is even; the check selects 96 and the block
        // finishes without throwing.
        int next = SEED + 75;
        seedState = next % 128;
        if ((next % 2 != 0 ? 61 : 96) != 96) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }


    // Cuts a slice out of CHARS and decodes it with the key bytes, rotation, reversal and shift
    private static String decode(int[] encryptedData, String key, boolean reverseArray) {
        try {
            byte[] encipheredKeyPart = key != null ? key.getBytes("") : null;
            String result;

            synchronized (CharDecoderState.lock) {
                // encryptedData needs at least four entries: the slice start and length in CHARS,
                // an amount subtracted from every character, and a left-rotation count.
                int encipheredCutOffPlace = encryptedData[0];
                int encipheredCutOffLength = encryptedData[1];
                int encipheredLength = encryptedData[2];
                int zeroesCountInCutOff = encryptedData[3];


                char[] buffer = EncodedStrings.CHARS;
                char[] encipheredBuffer = new char[encipheredCutOffLength];
                System.arraycopy(buffer, encipheredCutOffPlace, encipheredBuffer, 0, encipheredCutOffLength);

                if (encipheredKeyPart != null) {
                    char[] decipheredBuffer = new char[encipheredCutOffLength];
                    CharDecoderState.position = 0;
                    char previous = '\0';
                    while (true) {
                        int position = CharDecoderState.position;
                        if (position >= encipheredCutOffLength) {
                            break;
                        }
                        // Each output character is twice the input, plus one when the key byte at
                        // that position is 1, minus the previous output character. The key
                        // therefore needs at least as many bytes as the slice, and every character
                        // depends on all earlier ones.
                        if (encipheredKeyPart[position] == 1) {
                            decipheredBuffer[position] = (char) ((encipheredBuffer[position] << 1) + 1 - previous);
                        } else {
                            decipheredBuffer[position] = (char) ((encipheredBuffer[position] << 1) - previous);
                        }
                        previous = decipheredBuffer[position];
                        position++;
                        CharDecoderState.position = position;
                    }
                    encipheredBuffer = decipheredBuffer;
                }


                if (zeroesCountInCutOff > 0) {
                    char[] postPadded = new char[encipheredCutOffLength];
                    System.arraycopy(encipheredBuffer, 0, postPadded, 0, encipheredCutOffLength);
                    int remaining = encipheredCutOffLength - zeroesCountInCutOff;
                    // Together the two copies rotate the slice left by zeroesCountInCutOff:
                    // "abcde" with a count of 2 becomes "cdeab".
                    System.arraycopy(postPadded, 0, encipheredBuffer, remaining, zeroesCountInCutOff);
                    System.arraycopy(postPadded, zeroesCountInCutOff, encipheredBuffer, 0, remaining);
                }

                if (reverseArray) {
                    char[] decipheredBuffer = new char[encipheredCutOffLength];
                    CharDecoderState.position = 0;
                    while (true) {
                        int position = CharDecoderState.position;
                        if (position >= encipheredCutOffLength) {
                            break;
                        }
                        decipheredBuffer[position] = encipheredBuffer[encipheredCutOffLength - position - 1];
                        position++;
                        CharDecoderState.position = position;
                    }
                    encipheredBuffer = decipheredBuffer;
                }

                // The subtraction runs after reversal; for example, 'E' with an amount of 4
                // becomes 'A'.
                if (encipheredLength > 0) {
                    CharDecoderState.position = 0;
                    while (true) {
                        int position = CharDecoderState.position;
                        if (position >= encipheredCutOffLength) {
                            break;
                        }
                        encipheredBuffer[position] -= encryptedData[2];
                        position++;
                        CharDecoderState.position = position;
                    }
                }

                result = new String(encipheredBuffer);
            }
            return result;
        } catch (Throwable error) {
            // Any failure, including a checked exception from getBytes, is rethrown unchanged
            // through sneakyThrow rather than wrapped.
            throw sneakyThrow(error);
        }
    }
    /**
     * Fills the pool that decode copies slices from; the static block calls it first because
     * decode reads CHARS directly.
     */
    static void initChars() {
        CHARS = new char[]{

        };

    }

    /**
     * The cast to T is erased at runtime, so a checked Throwable passes through unchanged; the
     * RuntimeException return type only lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
