/*
 * Session lifecycle events carrying a timestamp and a fixed state string; only End also carries a
 * duration.
 */
package com.fenronor.jedai.common.session

sealed class AppSessionEvent(
    val timeStamp: Long,
    val state: String ) {
    class Start(timeStamp: Long) : AppSessionEvent(timeStamp, "start")
    class End(val duration: Long, timeStamp: Long) : AppSessionEvent(timeStamp, "end")
    class Update(timeStamp: Long) : AppSessionEvent(timeStamp, "update")
}
