package com.fenronor.jedai.core.internal;

/** What a {@link HeaderUpdater} answers for a request. */
public interface HeaderResult {
}
