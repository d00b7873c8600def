/*
 * Something that can be terminated, such as an object registered with a
 * ForegroundServiceController.
 */
package com.fenronor.jedai.core.internal;

public interface Terminable {
    void terminate();
}
