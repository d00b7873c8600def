/*
 * Declares a final, empty subclass of BaseType with no added members.
 */
package com.fenronor.jedai.core.internal;

public final class InternalComponent extends BaseType {
}
