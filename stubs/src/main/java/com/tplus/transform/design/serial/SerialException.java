// Stand-in for the transform runtime (not the real product): a design could not be read or written.
package com.tplus.transform.design.serial;

public class SerialException extends Exception {
	private static final long serialVersionUID = 1L;

	public SerialException(String message, Throwable cause) {
		super(message, cause);
	}
}
