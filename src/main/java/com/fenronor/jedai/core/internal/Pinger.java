package com.fenronor.jedai.core.internal;

/**
 * What a {@link StatModelSource} is handed to produce the stat model.
 */
public interface Pinger {
}
