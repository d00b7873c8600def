/*
 * Declares an empty final class; only its implicit public constructor exists.
 */
package app.placeholder;

public final class EmptyMarkerThree {
}
