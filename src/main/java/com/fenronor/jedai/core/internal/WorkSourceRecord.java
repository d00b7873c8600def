package com.fenronor.jedai.core.internal;

/**
 * An entry of a {@link WorkSourceRegistry}.
 */
public interface WorkSourceRecord {
}
