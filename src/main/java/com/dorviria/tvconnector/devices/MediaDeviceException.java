/*
 * Checked exception that carries only a message, for media device failures.
 */
package com.dorviria.tvconnector.devices;

public class MediaDeviceException extends Exception {

	public MediaDeviceException(String message) {
		super(message);
	}
}
