/*
 * Declares an empty final class with no members or behavior of its own.
 */
package com.fenronor.jedai.core.service;

public final class ServiceMarker {
}
