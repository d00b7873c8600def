package com.fenronor.jedai.core.internal

/**
 * The live updates a [LiveDispatcher] hands to the dispatcher and to its [UpdateListener]s.
 */
interface LiveUpdates {

    /** One live update. */
    interface Update
}
