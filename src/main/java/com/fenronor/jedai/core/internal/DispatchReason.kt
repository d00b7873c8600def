package com.fenronor.jedai.core.internal

/** Why [JedAI] dispatched a [TimedManifest]: the idle time passed, the pending timer ran out, or the state expired. */
sealed class DispatchReason {
    class Idle : DispatchReason()

    class Pending : DispatchReason()

    class Expired : DispatchReason()
}
