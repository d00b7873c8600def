/*
 * Declares a final subclass of BaseType that adds no members.
 */
package com.fenronor.jedai.core.internal;

public final class DefaultHandler extends BaseType {

}
