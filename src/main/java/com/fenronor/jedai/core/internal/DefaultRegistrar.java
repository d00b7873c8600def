/*
 * Final subclass of BaseType that adds no members of its own.
 */
package com.fenronor.jedai.core.internal;

public final class DefaultRegistrar extends BaseType {
}
