/*
 * Timed event of kind BLUETOOTH that carries a BluetoothDevice, integer flags and a count. equals
 * and hashCode first use TimedEvent's versions, then compare or mix these three fields. toString
 * joins the fields with text fragments produced by decode, which turns each pair of ints into four
 * chars through sixteen rounds keyed by a copy of roundKeys. The accessors and the Object
 * overrides also rewrite the shared static counters stateA and stateB modulo 128.
 */
package com.fenronor.jedai.core.internal;

import android.bluetooth.BluetoothDevice;
import android.os.Process;

public final class ActivityRecognitionClient extends TimedEvent {
    private static int[] roundKeys = {};
    private static int stateA = 1;
    private static int stateB = 0;

    // Deciphers an obfuscated string with a Feistel network over pairs of ints.
    private static String decode(int[] intArray, int intA) {
        char[] chars;
        // CipherUtil keeps the cursor and both halves in static fields, so the whole decode runs
        // under CipherUtil.LOCK.
        synchronized (CipherUtil.LOCK) {
            // Each input int yields two chars, so the output has twice as many chars as the input
            // has ints.
            char[] result = new char[intArray.length << 1];
            char[] key = new char[4];
            CipherUtil.index = 0;
            // Works on a clone so that the rounds never alter the static roundKeys array.
            int[] array = roundKeys.clone();
            while (CipherUtil.index < intArray.length) {
                key[0] = (char) (intArray[CipherUtil.index] >> 16);
                key[1] = (char) intArray[CipherUtil.index];
                key[2] = (char) (intArray[CipherUtil.index + 1] >> 16);
                int num = CipherUtil.index + 1;
                key[3] = (char) intArray[num];
                // Reassembles each int from its unsigned high and low 16-bit halves, so left and
                // right equal the two input ints of the block.
                CipherUtil.left = (key[0] << 16) + key[1];
                CipherUtil.right = (key[2] << 16) + key[3];
                int[] array1 = array;

                CipherUtil.expandKey(array1);
                for (int i = 0; i < 16; i++) {
                    CipherUtil.left ^= array1[i];
                    CipherUtil.right = CipherUtil.round(CipherUtil.left) ^ CipherUtil.right;
                    int a = CipherUtil.left;
                    CipherUtil.left = CipherUtil.right;
                    CipherUtil.right = a;
                }
                // After the loop, the last swap is undone and the halves are whitened with round
                // keys 16 and 17.
                int a = CipherUtil.left;
                CipherUtil.left = CipherUtil.right;
                CipherUtil.right = a;
                CipherUtil.right ^= array1[16];
                int b = 17;
                CipherUtil.left ^= array1[b];
                key[0] = (char) (CipherUtil.left >>> 16);
                key[1] = (char) CipherUtil.left;
                key[2] = (char) (CipherUtil.right >>> 16);
                key[3] = (char) CipherUtil.right;
                CipherUtil.expandKey(array1);
                int b1 = CipherUtil.index;
                int b2 = 0;
                while (b2 < key.length) {
                    // The block at cursor i fills result[2i] through result[2i + 3], and the
                    // cursor then moves two ints ahead; for example, cursor 2 writes chars 4 to 7.
                    result[(b1 << 1) + b2] = key[b2];
                    b2++;
                }
                CipherUtil.index = b1 + 2;
            }
            chars = result;
        }
        return new String(chars, 0, intA);
    }
    private final int count;
    private final BluetoothDevice device;
    private final int flags;

    public ActivityRecognitionClient(long time, BluetoothDevice device, int flags, int count) {
        super(EventKind.BLUETOOTH, time);
        this.device = device;
        this.flags = flags;
        this.count = count;
    }

    public final int flags() {
        int b = stateB;
        stateA = (b + 77) % 128;
        int value = flags;
        stateA = (b + 95) % 128;
        return value;
    }

    public final BluetoothDevice device() {
        int a = stateA;
        stateB = (a + 65) % 128;
        BluetoothDevice value = device;
        stateB = (a + 97) % 128;
        return value;
    }

    @Override
    public final boolean equals(Object object) {
        int b = stateB + 29;
        stateA = b % 128;
        if (this == object) {
            stateB = (stateA + 115) % 128;
            return true;
        }
        if (object != null) {
            // Compares the exact runtime class first, then TimedEvent's fields through
            // super.equals, then flags, count and device.
            if (ActivityRecognitionClient.class == object.getClass()) {
                if (!super.equals(object)) {
                    return false;
                }
                ActivityRecognitionClient activityRecognitionClient = (ActivityRecognitionClient) object;
                if (flags() != activityRecognitionClient.flags()) {
                    return false;
                }
                if (count() != activityRecognitionClient.count()) {
                    return false;
                }
                // Two events with null devices count as equal here; otherwise
                // BluetoothDevice.equals decides.
                if (device() == null) {
                    return activityRecognitionClient.device() == null;
                }
                return device().equals(activityRecognitionClient.device());
            }
        }
        stateA = (stateB + 21) % 128;
        return false;
    }

    @Override
    public final int hashCode() {
        int b = stateA + 45;
        stateB = b % 128;
        int base;
        int deviceHash = 0;
        if (b % 2 == 0) {
            base = super.hashCode() * 31;
        } else {
            // For an int the shift count is taken modulo 32, so << 59 shifts by 27.
            base = super.hashCode() << 59;
        }
        if (device() != null) {
            deviceHash = device().hashCode();
        }
        // Mixes the fields with multiplier 31; for example, base 0, deviceHash 0, flags 2 and
        // count 5 give (0 * 31 + 2) * 31 + 5 = 67.
        int hash = ((base + deviceHash) * 31 + flags()) * 31 + count();
        stateB = (stateA + 43) % 128;
        return hash;
    }

    public final int count() {
        stateA = (stateB + 57) % 128;
        int b = count;
        stateB = (stateA + 111) % 128;
        if ((stateA + 111) % 2 == 0) {
            return b;
        } else {
            throw null;
        }
    }

    @Override
    public final String toString() {
        StringBuilder s2 = new StringBuilder();
        String a1;
        a1 = decode(new int[]{}, 24 - Process.getGidForName(""));
        s2.append(a1.intern()).append(device);
        // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39 and the shift by 6
        // gives 0; these two fragments are therefore 9 and 8 chars long.
        a1 = decode(new int[]{}, ((Process.getThreadPriority(0) + 20) >> 6) + 9);
        s2.append(a1.intern()).append(flags);
        a1 = decode(new int[]{}, ((Process.getThreadPriority(0) + 20) >> 6) + 8);
        s2.append(a1.intern()).append(count);
        s2.append('}');

        String string = s2.toString();

        stateA = (stateB + 101) % 128;
        return string;
    }
}
