package com.fenronor.jedai.core.internal;

/**
 * The user's primary office, handed to a {@link PrimaryOfficeListener} on attach and detach.
 */
public interface PrimaryOffice {
}
