package com.fenronor.jedai.core.internal;

/**
 * What the graph provides as the task listener ({@code provideTaskListener}, see ThenFactory); {@link TaskLogger}
 * is the implementation. Its callers call no member on it.
 */
public interface TaskListener {
}
