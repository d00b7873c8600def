package com.fenronor.jedai.core.internal;

public interface Callback<T extends Task> {

    void onResult(T task);
}
