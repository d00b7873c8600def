package com.fenronor.jedai.core.internal;

/**
 * Decides the priority of the location requests (as {@link PriorityResolver} resolves it from a {@link Confidence}).
 */
public interface PriorityPolicy {

  enum Priority {
    HIGH,
    LOW
  }

  Priority resolve();
}
