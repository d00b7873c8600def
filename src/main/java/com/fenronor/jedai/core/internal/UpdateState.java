/*
 * State contract reporting pending updates and readiness, with apply and reset.
 */
package com.fenronor.jedai.core.internal;

public interface UpdateState {
	boolean hasUpdates();
	boolean isReady();
	void apply();
	void reset();
}
