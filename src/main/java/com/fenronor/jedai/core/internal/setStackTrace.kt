package com.fenronor.jedai.core.internal

import android.content.Context
import android.location.LocationManager
import com.fenronor.jedai.core.common.DeviceProperties

/**
 * The source an [iterator] is built on (SetStackTraceFactory builds it from the context, the device properties,
 * the LocationManager, its registry and the scheduler); what its clearVersion() answers is not shown by any caller.
 */
abstract class setStackTrace(
    protected val context: Context,
    protected val deviceProperties: DeviceProperties,
    protected val locationManager: LocationManager,
    protected val registry: BlComponent,
    protected val timerController: TimerController,
) : emptyLongList
