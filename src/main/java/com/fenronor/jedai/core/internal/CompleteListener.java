package com.fenronor.jedai.core.internal;

/** A listener a ListenerHost is given for completion. */
public interface CompleteListener {
}
