/*
 * Keeps per-key listener states in a StateStore and history entries in a SuccessContinuation, and
 * reports on the entries from a timer. handleState is the write path for states: when the key is
 * already stored, the incoming state replaces it, keeping the stored time, but only if it is
 * restorable; a new key is saved only if the state is enabled, with its time cleared, refreshed or
 * set to now. The constructor schedules the instance with the TimerController at 60000 ms, and
 * pulse, throttled through lastFlush, logs the history entries. Log texts and the timer name are
 * built by unmask.
 */
package com.fenronor.jedai.core.internal;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fenronor.jedai.common.timer.TimerListener;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.logger.JedAILogger;

import java.util.Collection;

public class OnSuccessListener implements TimerListener, StateHandler {

    private static final JedAILogger logger = JedAILogger.getLogger(OnSuccessListener.class);

    /**
     * Clock that stamps inactive states in handleState and drives the pulse throttle.
     */
    private final SystemTime systemTime;
    /**
     * State store keyed by listener key; handleState reads and writes it and removeState deletes
     * from it.
     */
    private final StateStore continuation;
    /**
     * Holds history entries: addEntry appends to it and pulse reads all of it.
     */
    private final SuccessContinuation successContinuation;

    private final TimerController timerController;

    /**
     * Time of the last pulse that got past the throttle; it starts at 0, so the first pulse passes
     * whenever the clock reads at least 60000 ms.
     */
    private long lastFlush;

    public OnSuccessListener(SystemTime systemTime,
                             StateStore continuation,
                             SuccessContinuation successContinuation,
                             TimerController timerController) {
        this.systemTime = systemTime;
        this.continuation = continuation;
        this.successContinuation = successContinuation;
        this.timerController = timerController;

        // Scheduled after every field is assigned, so a timer callback finds the clock and stores
        // set; the 60000 ms period matches the pulse throttle.
        timerController.schedule(this, 60000L);
    }

    // Saves the incoming state, taking the stored time over when a state with the same key already exists.
    @Override
    public final void handleState(ListenerState listenerState) {
        // The lookup picks the branch: a stored state means a merge, no stored state means a first
        // save.
        ListenerState storedState = continuation.find(listenerState.getKey());
        if (storedState != null) {
            // A non-restorable state whose key is already stored is dropped, with nothing saved or
            // logged.
            if (listenerState.isRestorable()) {
                // The old entry is removed so the store keeps one state per key; its time is still
                // readable because storedState was fetched before the removal.
                removeState(listenerState.getKey());
                listenerState.setTime(storedState.getStoredTime());
                continuation.save(listenerState);
                logger.info(unmask("", 60 - (android.os.Process.myTid() >> 22), (byte) (39 - (ViewConfiguration.getTapTimeout() >> 16))).intern(), listenerState.getKey(), listenerState.getFirstTime(), listenerState.getLastTime(), listenerState.getTime());
            }
        } else {
            // A new state that is not enabled is ignored entirely.
            if (listenerState.isEnabled()) {
                // Active states are cleared to 0 when reset or refreshed by the state itself;
                // inactive ones get the current clock time.
                if (listenerState.isActive()) {
                    if (listenerState.isReset()) {
                        listenerState.setTime(0L);
                    } else {
                        listenerState.refreshTime();
                    }
                } else {
                    listenerState.setTime(systemTime.currentTimeMillis());
                }
                continuation.save(listenerState);
                // Logs the key with the first, last and current time of the state just saved.
                logger.info(unmask("", 63 - TextUtils.indexOf("", '0'), (byte) (103 - View.getDefaultSize(0, 0))).intern(), listenerState.getKey(), listenerState.getFirstTime(), listenerState.getLastTime(), listenerState.getTime());
            }
        }
    }

    @Override
    public String getTimerCallbackName() {
        // Name this listener reports to the timer, produced by unmask like the log texts.
        return unmask("", TextUtils.lastIndexOf("", '0', 0, 0) + 14, (byte) (118 - TextUtils.lastIndexOf("", '0'))).intern();
    }

    @Override
    public final void removeState(String key) {
        // handleState also calls this to clear a key before saving the restored state.
        continuation.remove(key);
    }

    @Override
    public void pulse() {

        // A pulse less than 60000 ms after the last passing one does nothing; for example,
        // lastFlush 120000 and now 150000 gives 30000, so it returns.
        if (systemTime.currentTimeMillis() - lastFlush < 60000) {
            return;
        }

        // The clock is read again here, so lastFlush can be slightly later than the time checked
        // above.
        lastFlush = systemTime.currentTimeMillis();

        Collection historyEntries = successContinuation.getAll();

        // Logs the entry count and the entries joined by TextUtils.join; the collection is only
        // read, never cleared.
        logger.fine(unmask("", MotionEvent.axisFromString("") + 45, (byte) (KeyEvent.normalizeMetaState(0) + 19)).intern(), historyEntries.size(), TextUtils.join(unmask("", -TextUtils.lastIndexOf("", '0'), (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 104)).intern(), historyEntries));
    }

    @Override
    public final void addEntry(HistoryEntry historyEntry) {
        // Entries accumulate; nothing in this class removes them.
        successContinuation.add(historyEntry);
    }

    /**
     * Lookup data for unmask: alphabet is read at row * modulus + column, so modulus is the grid
     * width; both are set once by the static block.
     */
    private static char[] alphabet; private static char modulus;  static void initTables(){alphabet = new char[]{}; modulus = (char)6;}

    static {
        initTables();
    }
    
     // Decodes an obfuscated string literal.
     private static String unmask(String str, int index, byte key) {
         return unmask(str != null ? str.toCharArray() : null, index, key);
     }
	 
     /**
      * Works on pairs of chars: an equal pair is shifted down by key; any other pair is placed in
      * a grid modulus wide, and a shared column moves both up a row, a shared row moves both left
      * a column, otherwise the columns swap; the results are read from alphabet, and every char is
      * then XORed with 0x359a.
      */
     private static String unmask(char[] data, int len, byte key) {
         // The loop state lives in static ProtocolFlags fields, so the shared lock keeps
         // concurrent calls from overwriting each other's index and pair values.
         synchronized (ProtocolFlags.lock) {
             char[] table = alphabet;
             char mod = modulus;
             int off = 0;
             char[] ret = new char[len];
             int length = len;
             // An odd last char is only shifted by key; for len 5, indices 0-1 and 2-3 form pairs
             // and index 4 stands alone.
             if (length % 2 != 0) {
                 length--;
                 ret[length] = (char)(data[length] - key);
             }
             if (length > 1) {
                 ProtocolFlags.index = 0;
                 while (ProtocolFlags.index < length) {
                     ProtocolFlags.first = data[ProtocolFlags.index];
                     ProtocolFlags.second = data[ProtocolFlags.index + 1];
                     if (ProtocolFlags.first == ProtocolFlags.second) {
                         ret[ProtocolFlags.index] = (char)(ProtocolFlags.first - key);
                         ret[ProtocolFlags.index + 1] = (char)(ProtocolFlags.second - key);                         
                     } else {
                         ProtocolFlags.firstRow = ProtocolFlags.first / mod;
                         ProtocolFlags.firstColumn = ProtocolFlags.first % mod;
                         ProtocolFlags.secondRow = ProtocolFlags.second / mod;
                         ProtocolFlags.secondColumn = ProtocolFlags.second % mod;
                         if (ProtocolFlags.firstColumn == ProtocolFlags.secondColumn) {
                             // Adding mod - 1 before % wraps instead of going negative; with mod
                             // 6, row 0 becomes (0 + 5) % 6 = 5.
                             ProtocolFlags.firstRow = (ProtocolFlags.firstRow + mod - 1) % mod;
                             ProtocolFlags.secondRow = (ProtocolFlags.secondRow + mod - 1) % mod;
                             int firstPos = ProtocolFlags.firstRow * mod + ProtocolFlags.firstColumn;
                             int secondPos = ProtocolFlags.secondRow * mod + ProtocolFlags.secondColumn;
                             ret[ProtocolFlags.index] = table[firstPos];
                             ret[ProtocolFlags.index + 1] = table[secondPos];
                         } else if (ProtocolFlags.firstRow == ProtocolFlags.secondRow) {
                             ProtocolFlags.firstColumn = (ProtocolFlags.firstColumn + mod - 1) % mod;
                             ProtocolFlags.secondColumn = (ProtocolFlags.secondColumn + mod - 1) % mod;
                             int firstPos = ProtocolFlags.firstRow * mod + ProtocolFlags.firstColumn;
                             int secondPos = ProtocolFlags.secondRow * mod + ProtocolFlags.secondColumn;
                             ret[ProtocolFlags.index] = table[firstPos];
                             ret[ProtocolFlags.index + 1] = table[secondPos];                         
                         } else {
                             // Rectangle case: each char keeps its own row and takes the other
                             // char's column.
                             int firstPos = ProtocolFlags.firstRow * mod + ProtocolFlags.secondColumn;
                             int secondPos = ProtocolFlags.secondRow * mod + ProtocolFlags.firstColumn;
                             ret[ProtocolFlags.index] = table[firstPos];
                             ret[ProtocolFlags.index + 1] = table[secondPos];
                         }
                     }
                     ProtocolFlags.index += 2;
                 }
             }
             // The XOR pass covers all len chars, including the odd tail.
             while (off < len) {
                 ret[off] = (char)(ret[off] ^ 0x359a);
                 off++;
             }
             return new String(ret);
         }
     }
}
