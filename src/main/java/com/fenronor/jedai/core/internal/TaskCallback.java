package com.fenronor.jedai.core.internal;

import com.google.android.gms.tasks.Task;

public interface TaskCallback<T extends Task> {

    void onResult(T task);
}
