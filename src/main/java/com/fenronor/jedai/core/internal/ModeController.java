package com.fenronor.jedai.core.internal;

/**
 * Holds the mode a {@link ModeChangeListener} is told about.
 */
public interface ModeController {

	interface Mode {
	}
}
