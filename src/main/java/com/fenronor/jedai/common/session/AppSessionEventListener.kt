/*
 * Single callback that receives each AppSessionEvent passed to it.
 */
package com.fenronor.jedai.common.session

interface AppSessionEventListener {
    fun onEvent(event: AppSessionEvent)
}
