/*
 * Sorts File objects by last-modified time, oldest first; missing files report 0 and sort
 * earliest.
 */
package com.fenronor.jedai.core.internal;

import java.io.File;
import java.util.Comparator;


public final class LastModifiedComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Long.compare(((File) first).lastModified(), ((File) second).lastModified());
    }
}
