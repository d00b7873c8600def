/*
 * Registration that, once started, adds the dispatcher's intent listener to a ReceiverDispatcher
 * and registers that dispatcher's broadcast receiver for every action key the client carries;
 * stop() undoes both steps. isAvailable() reports whether the device grants a permission whose
 * name decode() produces. The log texts and the registration name are also built by decode() from
 * the static character table that the static initializer sets up. start() and stop() first defer
 * to the base Registration and go no further when it refuses.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.content.IntentFilter;

import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.logger.JedAILogger;

import java.util.Iterator;
import java.util.Set;

public class IntentReceiverRegistration extends Registration {
    /**
     * Source table that decode() slices; it is filled by initEncodedChars() during class
     * initialization.
     */
    private static char[] encodedChars;

    // Branch state updated on every call; some branches throw depending on it.
    private static int flowSeed = 1;

    /**
     * Counter paired with flowSeed; getName, isAvailable, start and stop each write to one or
     * both, and every write is reduced modulo 128.
     */
    private static int flowState;

    private static final JedAILogger logger;

    private final Context context;

    private final DeviceProperties deviceProperties;

    /**
     * Supplies the intentListener that start() adds to the receiver dispatcher's listener set and
     * stop() removes again.
     */
    private final BluetoothEventDispatcher dispatcher;

    /**
     * Holds the listener set, the Context used to register and unregister, and the broadcast
     * receiver that start() and stop() manage.
     */
    private final ReceiverDispatcher receiverDispatcher;

    static {
        // Runs first, so the table is assigned before any later code can call decode().
        initEncodedChars();
        logger = JedAILogger.getLogger(IntentReceiverRegistration.class.getName());
        int next = flowSeed + 59;
        flowState = next % 128;
        int parity = next % 2;
    }

    public IntentReceiverRegistration(Context context, DeviceProperties deviceProperties, BluetoothEventDispatcher dispatcher, ReceiverDispatcher receiverDispatcher) {
        this.context = context;
        this.deviceProperties = deviceProperties;
        this.dispatcher = dispatcher;
        this.receiverDispatcher = receiverDispatcher;
    }

    @Override
    public final String getName() {
        int next = flowSeed + 103;
        flowState = next % 128;
        int parity = next % 2;
        // intern() returns the canonical copy, so equal names decoded on repeated calls share one
        // String instance.
        String name = decode(new int[]{}, "", true).intern();
        int after = flowSeed + 29;
        flowState = after % 128;
        int afterParity = after % 2;
        return name;
    }

    @Override
    public final boolean isAvailable() {
        int next = flowSeed + 91;
        flowState = next % 128;
        int parity = next % 2;
        // Availability comes straight from the DeviceProperties permission check for the decoded
        // permission name, using the Context held here.
        boolean granted = this.deviceProperties.hasPermission(this.context, decode(new int[]{}, "", false).intern());
        int after = flowState + 43;
        flowSeed = after % 128;
        if (after % 2 != 0) {
            return granted;
        }
        throw null;
    }

    @Override
    public final boolean start(Matchable client) {
        int next = flowSeed + 61;
        flowState = next % 128;
        int parity = next % 2;
        // The base Registration decides whether starting may go ahead; when it returns false,
        // nothing is registered and the listener set is left as it was.
        if (!super.start(client)) {
            return false;
        }
        // The listener enters the shared set before the receiver is registered; stop() removes it
        // again before unregistering.
        this.receiverDispatcher.listeners.add(this.dispatcher.intentListener);
        // start() requires the client to be a StringSetKey; its keys() are the broadcast actions
        // this registration listens for.
        Set<String> actions = ((StringSetKey) client).keys();
        IntentFilter filter = new IntentFilter();
        Iterator<String> iterator = actions.iterator();
        int after = flowSeed + 75;
        flowState = after % 128;
        int afterParity = after % 2;
        // Each key becomes one filter action; an empty set leaves the filter with no actions.
        while (iterator.hasNext()) {
            filter.addAction(iterator.next());
        }
        // Registration goes through the dispatcher's own Context rather than the one held here,
        // which is why stop() unregisters through that same dispatcher Context.
        this.receiverDispatcher.context.registerReceiver(this.receiverDispatcher.receiver, filter);
        // Logs at fine level, passing this registration's name as the only argument.
        logger.fine(decode(new int[]{}, "", true).intern(), getName());
        return true;
    }

    @Override
    public final boolean stop() {
        int next = flowState + 21;
        flowSeed = next % 128;
        // In both branches the base Registration stops first; when it reports false, the listener
        // and the receiver stay in place.
        if (next % 2 == 0) {
            boolean stopped = super.stop();
            int unused = 32 / 0;
            if (!stopped) {
                return false;
            }
        } else if (!super.stop()) {
            return false;
        }
        // Undoes start(): the listener is dropped first, then the receiver is unregistered from
        // the same dispatcher Context that registered it.
        this.receiverDispatcher.listeners.remove(this.dispatcher.intentListener);
        this.receiverDispatcher.context.unregisterReceiver(this.receiverDispatcher.receiver);
        logger.fine(decode(new int[]{}, "", false).intern(), getName());
        int after = flowSeed + 19;
        flowState = after % 128;
        if (after % 2 == 0) {
            return true;
        }
        throw null;
    }

    // Decodes a string from the shared character table.
    private static String decode(int[] params, String key, boolean reverse) {
        try {
            // A null key skips the mixing pass entirely; otherwise each key byte decides whether
            // one extra unit is added at its position.
            byte[] keyBytes = key != null ? key.getBytes("") : null;
            String result;
            // The lock guards DecodeState.index, a shared loop counter that every pass uses, so
            // concurrent calls cannot interleave their passes.
            synchronized (DecodeState.lock) {
                // params holds, in order, the table offset, the result length, a per-character
                // shift and a rotation count.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                // Mixing pass: each output char is twice the input char minus the previous output
                // char, plus one where the key byte is 1. For example, inputs 5 and 7 with key
                // bytes 0 and 1 give 10, then 14+1-10=5.
                if (keyBytes != null) {
                    char[] mixed = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = DecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        if (keyBytes[index] == 1) {
                            mixed[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            mixed[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = mixed[index];
                        index++;
                        DecodeState.index = index;
                    }
                    chars = mixed;
                }
                // Rotation moves the first rotation chars to the end: with length 5 and rotation
                // 2, abcde becomes cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after rotation and before the shift, so changing the order of
                // these passes changes the result.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (true) {
                        int index = DecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        DecodeState.index = index;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char; char arithmetic wraps modulo 65536 when a
                // result would drop below zero.
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (true) {
                        int index = DecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        DecodeState.index = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, including a checked exception from getBytes, passes through rethrow()
            // unchanged instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Called from the static initializer; it assigns the table that every later decode() slices.
     */
    static void initEncodedChars() {
        encodedChars = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
