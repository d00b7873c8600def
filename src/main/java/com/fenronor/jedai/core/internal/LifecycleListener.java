/*
 * Listener given a LifecycleFragment through attach, with a separate release call.
 */
package com.fenronor.jedai.core.internal;

public interface LifecycleListener {
	void attach(LifecycleFragment fragment);
	void release();
}
