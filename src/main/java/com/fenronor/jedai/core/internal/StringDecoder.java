package com.fenronor.jedai.core.internal;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class StringDecoder {

    private static long pepper = 7927101198402394821L;

    private static int salt;

    private static char key;

    // Control-flow counters; their values never affect any result.
    private static int round = 1;

    private static int nextRound;

    public static String format(String first, String second) {
        int step = round + 91;
        nextRound = step % 128;
        int parity = step % 2;

        String formatted = String.format(Locale.ENGLISH,
                decode("", "", "", (byte) KeyEvent.getModifierMetaStateMask() + 1,
                        (char) (ViewConfiguration.getEdgeSlop() >> 16)).intern(),
                first,
                second.replaceAll(decode("", "", "", (KeyEvent.getMaxKeyCode() >> 16) + 415431605,
                        (char) (TextUtils.getTrimmedLength("") + 37821)).intern(), ""),
                first, second);

        int exitStep = round + 19;
        nextRound = exitStep % 128;
        int exitParity = exitStep % 2;
        return formatted;
    }

    public static String[] mergeVarargs(String[]... arraysToMerge) {
        List<String> merchantsList = new ArrayList<>();
        int step = round + 35;
        nextRound = step % 128;
        int parity = step % 2;
        for (String[] array : arraysToMerge) {
            int innerStep = round + 7;
            nextRound = innerStep % 128;
            int innerParity = innerStep % 2;
            merchantsList.addAll(Arrays.asList(array));
        }

        String[] merged = merchantsList.toArray(new String[merchantsList.size()]);
        int exitStep = nextRound + 77;
        round = exitStep % 128;
        int exitParity = exitStep % 2;
        return merged;
    }

    public static String[] mergeArrays(String[][] arraysToMerge) {
        List<String> merchantsList = new ArrayList<>();
        for (String[] array : arraysToMerge) {
            merchantsList.addAll(Arrays.asList(array));
            int innerStep = round + 1;
            nextRound = innerStep % 128;
            int innerParity = innerStep % 2;
        }

        String[] merged = merchantsList.toArray(new String[merchantsList.size()]);
        int exitStep = round + 105;
        nextRound = exitStep % 128;
        int exitParity = exitStep % 2;
        return merged;
    }

    // Decodes an obfuscated string by XOR with a keystream derived from the seed and key characters.
    private static String decode(String seed, String data, String keyText, int offset, char mask) {
        char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        synchronized (StreamCipherState.lock) {
            char[] keyState = keyChars.clone();
            char[] seedState = seedChars.clone();
            keyState[0] = (char) (mask ^ keyState[0]);
            seedState[2] += (char) offset;
            int length = dataChars.length;
            char[] result = new char[length];
            StreamCipherState.index = 0;
            while (true) {
                int index = StreamCipherState.index;
                if (index >= length) {
                    return new String(result);
                }
                int next = (index + 2) % 4;
                int last = (index + 3) % 4;
                int product = keyState[index % 4] * 32718;
                char seedChar = seedState[next];
                char value = (char) ((product + seedChar) % 65535);
                StreamCipherState.current = value;
                seedState[last] = (char) ((keyState[last] * 32718 + seedChar) / 65535);
                keyState[last] = value;
                int position = StreamCipherState.index;
                result[position] = (char) (int) (value ^ dataChars[position] ^ pepper ^ salt ^ key);
                StreamCipherState.index = position + 1;
            }
        }
    }

}
