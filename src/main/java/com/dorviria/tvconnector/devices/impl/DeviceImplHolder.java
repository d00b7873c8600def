/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package com.dorviria.tvconnector.devices.impl;

public final class DeviceImplHolder {
}
