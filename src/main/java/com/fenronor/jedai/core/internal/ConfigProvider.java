package com.fenronor.jedai.core.internal;

/** The config provider an {@link ActivityResolver} hands into a {@link ResolvedActivity}. */
public interface ConfigProvider {
}
