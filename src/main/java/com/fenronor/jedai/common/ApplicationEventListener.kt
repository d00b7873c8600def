/*
 * Receives ApplicationEvent instances through its single onEvent callback.
 */
package com.fenronor.jedai.common

interface ApplicationEventListener {
    fun onEvent(event: ApplicationEvent)
}
