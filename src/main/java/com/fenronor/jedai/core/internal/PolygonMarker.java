package com.fenronor.jedai.core.internal;

/**
 * Generic marker interface.
 *
 * @param <T> the marked type
 */
public interface PolygonMarker<T>
{}
