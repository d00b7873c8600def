package com.fenronor.jedai.core.internal;

public interface Result {
    void onResult(ListenerStates states);
}
