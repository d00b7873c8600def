package com.fenronor.jedai.core.internal;

/**
 * Empty final subclass of BaseType that adds no fields or methods.
 */
public final class EmptyMarkerL extends BaseType {
}
