/*
 * Holds a single integer view resource identifier as a compile-time constant.
 */
package app.resources.views;

public final class ViewResIds {
    public static final int value = 2131362591;
}
