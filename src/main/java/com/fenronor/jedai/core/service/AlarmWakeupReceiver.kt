/*
 * Runs a periodic wakeup. When the alarm broadcast arrives, onReceive asks the JedAI API wrapper
 * singleton to handle the wakeup and then refresh, and then re-arms the alarm six minutes ahead on
 * the elapsed-realtime clock. schedule cancels before it arms, and both steps build the same
 * broadcast PendingIntent (fixed request code and action) through alarmPendingIntent, so
 * cancellation matches by intent equality. The messages for a missing alarm service come from
 * decryptBlocks, which holds CipherUtil.lock because it works through CipherUtil's shared index
 * and halves.
 */
package com.fenronor.jedai.core.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.fenronor.jedai.common.getPendingIntentFlags
import com.fenronor.jedai.core.api.JedAIApiWrapperThreadSafe
import com.fenronor.jedai.core.internal.scheduleExact
import com.fenronor.jedai.core.internal.CipherUtil
import com.fenronor.jedai.core.logger.JedAILogger

/**
 * Broadcast receiver invoked by [AlarmManager] to wake the core.
 *
 *
 * Once fired, the next alarm is scheduled six minutes later.
 *
 *
 * A single pending intent instance (same request code / action) is reused so only one alarm exists.
 */
@Keep
class AlarmWakeupReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        logger.fine { "Alarm wakeup received" }
        logger.fine { "Handling alarm wakeup" }
        // Wakeup handling runs before the refresh, and both calls go to the same singleton
        // instance.
        JedAIApiWrapperThreadSafe.getInstance().handleAlarmWakeup()
        logger.fine { "Refreshing after alarm wakeup" }
        JedAIApiWrapperThreadSafe.getInstance().refreshAfterWakeup()
        // Six minutes
        val deltaMillis = 360000L
        // The base is elapsedRealtime, which counts from boot including sleep, not wall time; for
        // example, at 1,000,000 ms the next alarm is due at 1,360,000 ms.
        val nextAlarmTime = SystemClock.elapsedRealtime() + deltaMillis
        logger.fine { "Next alarm wakeup at $nextAlarmTime" }
        // Re-arming is the last step, so each delivery schedules the next; an exception in either
        // wrapper call leaves no alarm scheduled.
        schedule(context.applicationContext, nextAlarmTime)

    }

    @Keep
    companion object {
        private val logger: JedAILogger = JedAILogger.getLogger(AlarmWakeupReceiver::class.java)

        // Subkeys of the block cipher that protects the strings below.
        private val blockKey = intArrayOf()

        /**
         * Cancels any pending alarm and schedules the next alarm wakeup.
         *
         * @param context any context; its application context is used
         */
        fun schedule(
            context: Context,
            nextAlarmTime: Long
        ) {
            // Cancelling first means an alarm that is still pending is removed before the new one
            // is set.
            cancelAlarm(context.applicationContext)
            scheduleAlarm(context.applicationContext, nextAlarmTime)
        }

        /**
         * Cancels the currently scheduled alarm (if any) using the same [PendingIntent]
         * so that [AlarmManager.cancel] matches it by equality.
         */
        private fun cancelAlarm(
            context: Context
        ) {
            logger.fine { "Cancelling alarm wakeup" }
            // If getSystemService returns null, a NullPointerException is thrown with a message
            // built by decryptBlocks; otherwise the result is cast to AlarmManager.
            val alarmManager =
                (context.applicationContext.getSystemService(Context.ALARM_SERVICE)
                    ?: throw NullPointerException(decryptBlocks(intArrayOf(), Gravity.getAbsoluteGravity(0, 0) + 61).intern())) as AlarmManager
            val pendingIntent = alarmPendingIntent(context)
            // The PendingIntent token is cancelled as well as the alarm, so the next getBroadcast
            // call creates a new one.
            pendingIntent?.cancel()
            alarmManager.cancel(pendingIntent)
        }

        private fun scheduleAlarm(context: Context, time: Long) {
            // A negative time means no alarm: the method logs and returns, so after schedule the
            // earlier alarm stays cancelled.
            if (time < 0) {
                logger.fine { "Alarm time is negative, not scheduling" }
                return
            }
            logger.fine { "Scheduling alarm wakeup" }
            val alarmManager =
                (context.applicationContext.getSystemService(Context.ALARM_SERVICE)
                    ?: throw NullPointerException(decryptBlocks(intArrayOf(), (ViewConfiguration.getWindowTouchSlop() shr 8) + 61).intern())) as AlarmManager
            // The !! throws if getBroadcast returned null; scheduleExact also receives the logger
            // and the message to log on success.
            scheduleExact(
                alarmManager,
                alarmPendingIntent(context)!!,
                time,
                logger,
                "Alarm wakeup scheduled",
            )
        }

        /**
         * Each call builds an explicit intent for this receiver with the same action and request
         * code 261210628, so all calls resolve to one PendingIntent identity; FLAG_UPDATE_CURRENT,
         * passed through getPendingIntentFlags, keeps an existing one and replaces its extras.
         */
        private fun alarmPendingIntent(context: Context): PendingIntent? {
            val intent =
                Intent(
                    context,
                    AlarmWakeupReceiver::class.java
                )
            val elapsedRealtime = SystemClock.elapsedRealtime()
            intent.action =
                "com.fenronor.jedai.ALARM_WAKEUP"
            val flags = PendingIntent.FLAG_UPDATE_CURRENT
            return PendingIntent.getBroadcast(context, 261210628, intent, getPendingIntentFlags(flags))
        }

        // Decrypts 64-bit blocks (two ints each) with a 16-round Feistel network and keeps the first [length] chars.
        private fun decryptBlocks(data: IntArray, length: Int): String {
            // The loop index and both halves are shared CipherUtil fields, so the whole decode
            // runs under its lock; data needs an even number of ints and subkeys at least 18
            // entries (rounds 0 to 15, then 16 and 17).
            synchronized(CipherUtil.lock) {
                val block = CharArray(4)
                val output = CharArray(data.size shl 1)
                // reverseKeys works on this copy rather than on blockKey.
                val subkeys = blockKey.clone()
                CipherUtil.index = 0
                while (CipherUtil.index < data.size) {
                    // Each int is split into its high and low 16 bits, giving four chars per two
                    // ints, and these are rejoined into the 32-bit left and right halves.
                    block[0] = (data[CipherUtil.index] shr 16).toChar()
                    block[1] = data[CipherUtil.index].toChar()
                    block[2] = (data[CipherUtil.index + 1] shr 16).toChar()
                    block[3] = data[CipherUtil.index + 1].toChar()
                    CipherUtil.left = (block[0].code shl 16) + block[1].code
                    CipherUtil.right = (block[2].code shl 16) + block[3].code
                    CipherUtil.reverseKeys(subkeys)
                    // Each round xors left with that round's subkey, folds roundFunction(left)
                    // into right, then swaps the halves.
                    for (round in 0 until 16) {
                        CipherUtil.left = CipherUtil.left xor subkeys[round]
                        CipherUtil.right = CipherUtil.roundFunction(CipherUtil.left) xor CipherUtil.right
                        val swap = CipherUtil.left
                        CipherUtil.left = CipherUtil.right
                        CipherUtil.right = swap
                    }
                    // After the loop the last swap is undone, then the halves are xored with
                    // subkeys 16 and 17; right takes the value that left held before the swap.
                    val swap = CipherUtil.left
                    CipherUtil.left = CipherUtil.right
                    CipherUtil.right = swap
                    CipherUtil.right = swap xor subkeys[16]
                    CipherUtil.left = CipherUtil.left xor subkeys[17]
                    // ushr splits each half back into two unsigned 16-bit chars, written at offset
                    // index*2; for example, ints 2 and 3 fill chars 4 to 7.
                    block[0] = (CipherUtil.left ushr 16).toChar()
                    block[1] = CipherUtil.left.toChar()
                    block[2] = (CipherUtil.right ushr 16).toChar()
                    block[3] = CipherUtil.right.toChar()
                    CipherUtil.reverseKeys(subkeys)
                    val offset = CipherUtil.index shl 1
                    output[offset] = block[0]
                    output[offset + 1] = block[1]
                    output[offset + 2] = block[2]
                    output[offset + 3] = block[3]
                    CipherUtil.index += 2
                }
                // The output holds two chars per int, and only the first length are returned; a
                // length above data.size*2 throws.
                return String(output, 0, length)
            }
        }
    }

}
