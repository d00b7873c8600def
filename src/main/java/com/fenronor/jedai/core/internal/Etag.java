package com.fenronor.jedai.core.internal;

/**
 * The integer code a stats row keeps beside each of its two indexes (ChannelRecord's etag1/etag2: read from the
 * row with {@link #of(int)}, written back with {@link #getCode()}; 0 when the column is empty).
 */
public final class Etag {

    private final int code;

    private Etag(int code) {
        this.code = code;
    }

    public static Etag of(int code) {
        return new Etag(code);
    }

    public int getCode() {
        return code;
    }

    /** The etag of a long value (IReportFactory's two times), its low 32 bits as the code. */
    public static Etag of(long value) {
        return new Etag((int) value);
    }

    /** The code, as IReportFactory keeps it in its level and status columns. */
    public int getLevel() {
        return code;
    }
}
