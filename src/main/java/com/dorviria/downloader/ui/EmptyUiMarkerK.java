/*
 * Declares an empty final class with no fields, methods or declared constructors.
 */
package com.dorviria.downloader.ui;

public final class EmptyUiMarkerK {

}
