/*
 * Keeps a sorted set of entries, each holding a handler, a listener and a cache mode. It reports
 * when the set goes from empty to one entry and from one entry back to empty.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public abstract class ListenerRegistry<T> {

  protected final Dispatcher dispatcher;
  public final Set<PrioritizedEntry<T>> entries = new TreeSet<>();

  public ListenerRegistry(final Dispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }

  public abstract T getListener();

  public final boolean add(final Handler handler, final T listener, final CacheMode cacheMode) {
    final boolean wasFirst = (entries.size() == 0);
    entries.add(new PrioritizedEntry<>(handler, listener, cacheMode));
    // True only when the set was empty before this add.
    return (entries.size() == 1) && wasFirst;
  }

  public final boolean remove(final T listener) {
    boolean remove = entries.size() == 1;
    for (final Iterator<PrioritizedEntry<T>> it = entries.iterator(); it.hasNext(); ) {
      final PrioritizedEntry<T> entry = it.next();
      // Matches by equals, so every entry with an equal listener is removed, not only the first.
      if (entry.listener.equals(listener)) {
        it.remove();
      }
    }
    // True only if exactly one entry existed and it was removed. Two entries with the same
    // listener both get removed, yet the result is false.
    return (remove && entries.size() == 0);
  }
}
