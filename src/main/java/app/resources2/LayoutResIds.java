/*
 * Holds a single integer layout resource identifier as a compile-time constant.
 */
package app.resources2;

public final class LayoutResIds {
    public static final int value = 2130968853;
}
