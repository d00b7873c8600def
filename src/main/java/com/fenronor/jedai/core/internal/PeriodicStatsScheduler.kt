/*
 * Registers stat types with a PeriodicScheduler each time this task runs, pairing every type with
 * the calculator that produces it and a repeat interval. run makes five groups of registrations in
 * a fixed order: locale, phone model, watch model, permissions, deployment. One calculator
 * instance serves every type in its group, so each calculator must answer for all the types it is
 * registered under. Deployment and watch model repeat daily, all other types every minute; each
 * run repeats all fifteen registrations, and how repeats are handled is up to PeriodicScheduler.
 */
package com.fenronor.jedai.core.internal

import com.fenronor.jedai.common.stats.Stats.Type
import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator
import java.util.concurrent.TimeUnit

/**
 * Each StatsCalculator is bound to a group of types in run; calculator serves the six locale
 * types.
 */
internal class PeriodicStatsScheduler(
    private val scheduler: PeriodicScheduler,
    private val calculator: StatsCalculator,
    private val phoneModel: StatsCalculator,
    private val watchModel: StatsCalculator,
    private val permissions: StatsCalculator,
    private val deployment: StatsCalculator,
) : PeriodicTask {

    /**
     * Keeps no state between calls, so every run issues the same registrations again.
     */
    override fun run() {
        collectLanguages()
        collectPhone()
        collectWatch()
        collectPermissions()
        collectDeployment()
    }

    private fun collectDeployment() {
        // Item of the stat's value type; built but not passed on
        ColumnValue(Type.USER_DEFINED_INTEGER)
        // One day, 86,400,000 ms, the longest interval used here.
        scheduler.schedule(
            Type.PARTIAL_DEPLOYMENT,
            deployment,
            TimeUnit.DAYS.toMillis(1)
        )
    }

    private fun collectPermissions() {
        // Item of the stat's value type; built but not passed on
        ColumnValue(Type.USER_DEFINED_STRING)
        // All four permission types share the permissions calculator and a 60,000 ms interval.
        scheduler.schedule(
            Type.ACTIVITY_RECOGNITION_PERMISSION_GRANTED,
            permissions,
            TimeUnit.MINUTES.toMillis(1)
        )
        ColumnValue(Type.USER_DEFINED_STRING)
        scheduler.schedule(
            Type.LOCATION_PERMISSION_GRANTED,
            permissions,
            TimeUnit.MINUTES.toMillis(1)
        )
        ColumnValue(Type.USER_DEFINED_STRING)
        scheduler.schedule(
            Type.BACKGROUND_LOCATION_PERMISSION_GRANTED,
            permissions,
            TimeUnit.MINUTES.toMillis(1)
        )
        ColumnValue(Type.USER_DEFINED_STRING)
        scheduler.schedule(
            Type.NOTIFICATIONS_PERMISSION_GRANTED,
            permissions,
            TimeUnit.MINUTES.toMillis(1)
        )
    }

    private fun collectWatch() {
        // Item of the stat's value type; built but not passed on
        ColumnValue(Type.USER_DEFINED_STRING)
        // Watch model is registered daily, while the phone model types repeat every minute.
        scheduler.schedule(Type.WATCH_MODEL_NAME, watchModel, TimeUnit.DAYS.toMillis(1))
    }

    private fun collectPhone() {
        // Item of the stat's value type; built but not passed on
        ColumnValue(Type.USER_DEFINED_STRING)
        // Brand, name and raw model all go to phoneModel, which has to tell them apart by type.
        scheduler.schedule(
            Type.PHONE_MODEL_BRAND,
            phoneModel,
            TimeUnit.MINUTES.toMillis(1)
        )
        ColumnValue(Type.USER_DEFINED_STRING)
        scheduler.schedule(
            Type.PHONE_MODEL_NAME,
            phoneModel,
            TimeUnit.MINUTES.toMillis(1)
        )
        ColumnValue(Type.USER_DEFINED_STRING)
        scheduler.schedule(
            Type.PHONE_MODEL_RAW,
            phoneModel,
            TimeUnit.MINUTES.toMillis(1)
        )
    }

    private fun collectLanguages() {
        // Item of the stat's value type; built but not passed on
        ColumnValue(Type.USER_DEFINED_INTEGER)
        // LANGUAGES_NUMBER is the only integer-valued type in this group; the other five are
        // strings.
        scheduler.schedule(
            Type.LANGUAGES_NUMBER,
            calculator,
            TimeUnit.MINUTES.toMillis(1)
        )
        ColumnValue(Type.USER_DEFINED_STRING)
        scheduler.schedule(
            Type.MULTILINGUAL,
            calculator,
            TimeUnit.MINUTES.toMillis(1)
        )
        ColumnValue(Type.USER_DEFINED_STRING)
        scheduler.schedule(
            Type.MAIN_KEYBOARD_LANGUAGE,
            calculator,
            TimeUnit.MINUTES.toMillis(1)
        )
        ColumnValue(Type.USER_DEFINED_STRING)
        scheduler.schedule(
            Type.MAIN_KEYBOARD_COUNTRY,
            calculator,
            TimeUnit.MINUTES.toMillis(1)
        )
        // The second-keyboard types are registered on every run whether or not the device has a
        // second locale.
        ColumnValue(Type.USER_DEFINED_STRING)
        scheduler.schedule(
            Type.SECOND_KEYBOARD_LANGUAGE,
            calculator,
            TimeUnit.MINUTES.toMillis(1)
        )
        ColumnValue(Type.USER_DEFINED_STRING)
        scheduler.schedule(
            Type.SECOND_KEYBOARD_COUNTRY,
            calculator,
            TimeUnit.MINUTES.toMillis(1)
        )
    }
}
