/*
 * Callback notified with the new ModeController.Mode when the mode changes.
 */
package com.fenronor.jedai.core.internal;

public interface ModeChangeListener {
	void onModeChanged(ModeController.Mode mode);
}
