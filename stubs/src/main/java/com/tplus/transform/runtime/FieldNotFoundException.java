// Stand-in for the transform runtime (not the real product): no field at an index.
package com.tplus.transform.runtime;

public class FieldNotFoundException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public FieldNotFoundException(String message) {
		super(message);
	}
}
