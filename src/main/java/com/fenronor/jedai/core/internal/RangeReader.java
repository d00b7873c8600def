package com.fenronor.jedai.core.internal;

public interface RangeReader<DATA> {
    /** Single data range read method */
    DATA read(long start, long end);
}
