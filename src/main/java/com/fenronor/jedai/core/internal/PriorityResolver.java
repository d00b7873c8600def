/*
 * Maps the injected Confidence to a priority: HIGH when isSufficient() reports true, otherwise
 * LOW. The check is repeated on every resolve() call.
 */
package com.fenronor.jedai.core.internal;

public final class PriorityResolver implements PriorityPolicy {
  private final Confidence confidence;

  public PriorityResolver(Confidence confidence) {
    this.confidence = confidence;
  }

  @Override
  public final PriorityPolicy.Priority resolve() {
    if (confidence.isSufficient()) {
      return PriorityPolicy.Priority.HIGH;
    }
    return PriorityPolicy.Priority.LOW;
  }
}
