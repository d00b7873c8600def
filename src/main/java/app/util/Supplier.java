package app.util;

/** A supplier of results. */
public interface Supplier<T> {
    /** Returns a result. */
    T get();
}
