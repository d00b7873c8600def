package com.fenronor.jedai.core.internal;

public interface ExtraStateListener {
    void onExtraStateAdded(ExtraState.Companion state);

    void onExtraStateRemoved(ExtraState.Companion state);
}
