package com.fenronor.jedai.core.internal

/** What [JedAI] hands its callback: the time of the dispatch and its [DispatchReason]. */
class TimedManifest(val timestamp: Long, val reason: DispatchReason)
