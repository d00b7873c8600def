package com.fenronor.jedai.core.internal;

/** The request a {@link HeaderUpdater} updates. */
public interface HeaderRequest {
}
