/*
 * Declares an empty final class that cannot be subclassed or hold state.
 */
package app.placeholder;

public final class EmptyMarkerTwo {
}
