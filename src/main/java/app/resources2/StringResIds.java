/*
 * Holds a single integer string resource identifier as a compile-time constant.
 */
package app.resources2;

public final class StringResIds {
    public static final int value = 2131952708;
}
