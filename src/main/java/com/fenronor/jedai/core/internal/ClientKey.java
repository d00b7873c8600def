package com.fenronor.jedai.core.internal;

/**
 * A client's key: its name and value (read by {@link TimeStore#readTime} and by {@link KeyEventHandler}).
 */
public interface ClientKey {
    String getKeyName();

    String getKeyValue();
}
