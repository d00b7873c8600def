/*
 * Declares an empty abstract base type that has no members or state.
 */
package com.fenronor.jedai.core.internal;

public abstract class BaseType {
}
