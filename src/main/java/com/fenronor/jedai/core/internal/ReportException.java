/*
 * Checked exception that carries only a message string, with no cause.
 */
package com.fenronor.jedai.core.internal;

public final class ReportException extends Exception {
  public ReportException(String error) {
    super(error);
  }
}
