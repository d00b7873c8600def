/*
 * Runs a JedAITaskWork through TaskBase, always switching auto-registration off. It adds the same
 * counter-and-parity guard used by the other classes in this package.
 */
package com.fenronor.jedai.core.internal

import android.content.Context
import android.os.Handler
import com.fenronor.jedai.core.common.CpuStatsProvider
import com.fenronor.jedai.core.common.SystemTime
import com.fenronor.jedai.core.service.ForegroundServiceManager
import com.fenronor.jedai.core.service.JedAITaskWork

internal class JedAiTaskRunner(
        context: Context,
        foregroundServiceManager: ForegroundServiceManager,
        executor: TimerController,
        systemTime: SystemTime,
        cpuStatsProvider: CpuStatsProvider
) : TaskBase(
        context,
        foregroundServiceManager,
        executor,
        systemTime,
        cpuStatsProvider
) {

        companion object {
                // Counters shared by all instances; they drive the parity guards in init and stop.
                private var evenCounter: Int = 0
                private var oddCounter: Int = 1
        }

        override fun init(
                taskWork: JedAITaskWork,
                startAutoRegistered: Boolean,
                initInterval: Long,
                workHandler: Handler?
        ) {
                val first = oddCounter + 21
                evenCounter = first % 128
                // startAutoRegistered is ignored and false is passed to TaskBase, so callers
                // cannot turn it on through this class.
                super.init(taskWork, false, initInterval, workHandler)
                // The check runs after super.init, so any throw comes once the base setup is done;
                // from oddCounter 1 the sum is 50, which is even, so it passes.
                val second = oddCounter + 49
                evenCounter = second % 128
                if (second % 2 != 0) {
                        throw java.lang.ArithmeticException("/ by zero")
                }
        }

        /**
         * Updates the counter only, without delegating to TaskBase.
         */
        override fun stop() {
                val next = evenCounter + 55
                oddCounter = next % 128
        }

}
