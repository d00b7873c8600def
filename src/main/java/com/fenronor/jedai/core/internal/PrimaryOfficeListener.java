/*
 * Callback pair notified with the PrimaryOffice when it is attached and when it is detached.
 */
package com.fenronor.jedai.core.internal;

public interface PrimaryOfficeListener {
  void onAttach(PrimaryOffice primaryOffice);

  void onDetach(PrimaryOffice primaryOffice);
}
