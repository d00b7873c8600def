package com.fenronor.jedai.core.internal;

public interface TaskCallback<T extends Task> {

    void onResult(T task);
}
