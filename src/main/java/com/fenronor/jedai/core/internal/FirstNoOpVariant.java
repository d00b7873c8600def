/*
 * Final subclass of BaseType that declares no members of its own.
 */
package com.fenronor.jedai.core.internal;

public final class FirstNoOpVariant extends BaseType {
}
