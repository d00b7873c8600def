/*
 * Receives intents through the inner intentListener, reads a BluetoothDevice and two int extras
 * from each one, and passes them to the inherited dispatcher. It then posts the whole intent to
 * the Handler of every entry in the inherited entries list. The extra keys come from decode, which
 * runs under a shared lock.
 */
package com.fenronor.jedai.core.internal;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

public final class BluetoothEventDispatcher extends ListenerRegistry<Object> {
    public BluetoothEventDispatcher(final Dispatcher eventSource) {
        super(eventSource);
    }
    
    @Override
    public final Object getListener() {
        // Returns the same intentListener instance on every call.
        return this.intentListener;
    }
    
    public final IntentListener intentListener = new IntentListener() {
        // Control-flow counters.
        private static int toEncodeArray = 1;
        private static int levalue = 0;
        private static char[] toEncode = {};

        // Decodes an obfuscated string from the character table.
        private static String decode(int[] params, String s, boolean reverse) {
            byte[] keyBytes = (s != null) ? s.getBytes(java.nio.charset.Charset.forName("")) : null;
            String result;
            // Every loop below uses the static CipherConstants.index as its counter, so the lock
            // keeps concurrent calls from advancing one shared counter and corrupting each other's
            // output.
            synchronized (CipherConstants.lock) {
                final int offset = params[0];
                final int count = params[1];
                final int shift = params[2];
                final int rotation = params[3];
                final char[] table = toEncode;
                char[] chars = new char[count];
                // params holds offset, count, shift and rotation in that order; count characters
                // starting at offset are copied from the static table.
                System.arraycopy(table, offset, chars, 0, count);
                // With key bytes, each output character is twice the input character, plus one
                // where the key byte is 1, minus the previous output character, so each character
                // depends on the one before it.
                if (keyBytes != null) {
                    final char[] keyed = new char[count];
                    CipherConstants.index = 0;
                    char c = '\0';
                    while (CipherConstants.index < count) {
                        if (keyBytes[CipherConstants.index] == 1) {
                            keyed[CipherConstants.index] = (char)(chars[CipherConstants.index] * 2 + 1 - c);
                        }
                        else {
                            keyed[CipherConstants.index] = (char)(chars[CipherConstants.index] * 2 - c);
                        }
                        c = keyed[CipherConstants.index];
                        ++CipherConstants.index;
                    }
                    chars = keyed;
                }
                // Rotates left by rotation places; with count 5 and rotation 2, positions abcde
                // become cdeab.
                if (rotation > 0) {
                    final char[] rotated = new char[count];
                    System.arraycopy(chars, 0, rotated, 0, count);
                    final int remaining = count - rotation;
                    System.arraycopy(rotated, 0, chars, remaining, rotation);
                    System.arraycopy(rotated, rotation, chars, 0, remaining);
                }
                // Reversal runs after rotation, and swapping these two steps would change the
                // result.
                if (reverse) {
                    final char[] reversed = new char[count];
                    CipherConstants.index = 0;
                    while (CipherConstants.index < count) {
                        reversed[CipherConstants.index] = chars[count - CipherConstants.index - 1];
                        ++CipherConstants.index;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], the same value as shift, from every character.
                if (shift > 0) {
                    CipherConstants.index = 0;
                    while (CipherConstants.index < count) {
                        chars[CipherConstants.index] = (char)(chars[CipherConstants.index] - params[2]);
                        ++CipherConstants.index;
                    }
                }
                result = new String(chars);
            }
            return result;
        }

        @Override
        public final void onIntent(final Intent intent) {
            int step = levalue + 89;
            int state = step % 128;
            toEncodeArray = state;
            int stepParity = step % 2;
            // A null intent skips all forwarding and falls through to the final counter update.
            if ((intent != null ? 21 : 57) == 21) {
                state += 55;
                levalue = state % 128;
                if ((state % 2 != 0 ? 60 : 46) != 46) {
                    intent.getAction();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // An intent with no action is dropped in the same way.
                if (intent.getAction() != null) {
                    final BluetoothDevice bluetoothDevice = (BluetoothDevice)intent.getParcelableExtra(decode(new int[]{},
                            "",
                            false).intern());
                    // A missing extra arrives as Integer.MIN_VALUE.
                    final int int1 = intent.getIntExtra(decode(new int[]{},
                            "",
                            false).intern(), Integer.MIN_VALUE);
                    final int int2 = intent.getIntExtra(decode(new int[]{},
                            "",
                            false).intern(), Integer.MIN_VALUE);
                    // The dispatcher is called synchronously on the current thread, before any
                    // entry task is queued.
                    com.fenronor.jedai.core.internal.BluetoothEventDispatcher.this.dispatcher.onDeviceEvent(bluetoothDevice, int1, int2);
                    for (final PrioritizedEntry entry : com.fenronor.jedai.core.internal.BluetoothEventDispatcher.this.entries) {
                        // Each entry gets its own BroadcastDispatchTask posted to its Handler, so
                        // entry listeners run later on that handler's thread, not inside this
                        // call.
                        entry.handler.post(new BroadcastDispatchTask(entry, intent));
                    }
                    // Returning here skips the trailing counter update that the other paths reach.
                    return;
                }
            }
            int exitStep = levalue + 99;
            toEncodeArray = exitStep % 128;
            int exitParity = exitStep % 2;
        }
    };
}
