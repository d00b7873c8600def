package com.fenronor.jedai.core.internal;

/**
 * The platform registration that {@link RemoveRangeCache} drives (its first constructor argument, handed to
 * {@link AbstractCache} as its {@link Registration}). Nothing in the tree calls more on it than {@link Registration}
 * declares.
 */
public abstract class RangeSource extends Registration {
}
