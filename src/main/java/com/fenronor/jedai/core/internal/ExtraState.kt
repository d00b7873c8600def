package com.fenronor.jedai.core.internal

/** An extra state entry (kept by ApiKeyCache; its companion is what ExtraStateListener is told about). */
class ExtraState {
    companion object
}
