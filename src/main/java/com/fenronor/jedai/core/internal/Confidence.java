package com.fenronor.jedai.core.internal;

/**
 * Tells whether the confidence reached is enough for a high priority (see {@link PriorityResolver}).
 */
public interface Confidence {
  boolean isSufficient();
}
