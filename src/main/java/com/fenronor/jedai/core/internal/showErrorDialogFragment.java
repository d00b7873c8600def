package com.fenronor.jedai.core.internal;

/** The error dialog an ErrorDialogInfo carries. */
public interface showErrorDialogFragment {
}
