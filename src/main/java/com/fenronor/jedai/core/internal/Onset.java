package com.fenronor.jedai.core.internal;

/** The onset a {@link TimezoneInfo} reports ({@link TimezoneInfo#getOnset()}). No caller reads a member of it. */
public interface Onset {
}
