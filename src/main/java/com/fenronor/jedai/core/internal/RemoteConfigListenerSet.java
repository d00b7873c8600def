package com.fenronor.jedai.core.internal;

import java.util.HashSet;
import java.util.Set;

/** A set of listeners. */
public class RemoteConfigListenerSet {
  Set<RemoteConfigListener> listeners = new HashSet<>();
}
