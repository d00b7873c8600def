/*
 * Declares one operation that turns a header request and a long value into a header result.
 */
package com.fenronor.jedai.core.internal;

public interface HeaderUpdater {
    HeaderResult update(HeaderRequest request, long value);
}
