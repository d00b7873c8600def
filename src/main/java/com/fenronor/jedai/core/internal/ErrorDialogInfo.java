package com.fenronor.jedai.core.internal;

public final class ErrorDialogInfo {
    public final String first;
    public final String second;
    public final showErrorDialogFragment errorDialog;
    public final String third;

    public ErrorDialogInfo(String first,  showErrorDialogFragment errorDialog) {
        this.first = first;
        this.second = null;
        this.errorDialog = errorDialog;
        this.third = null;
    }

    public ErrorDialogInfo( String first, String second,  showErrorDialogFragment errorDialog) {
        this.first = first;
        this.second = second;
        this.errorDialog = errorDialog;
        this.third = null;
    }

    public ErrorDialogInfo( showErrorDialogFragment errorDialog) {
        this.first = null;
        this.second = null;
        this.third = null;
        this.errorDialog = errorDialog;
    }
}
