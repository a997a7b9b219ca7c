// Stand-in for the transform runtime (not the real product): decides what an error met while reading a message does.
package com.tplus.transform.runtime;

public interface ExceptionHandler {
	/** Stops at the first error: it is thrown as a TransformException. */
	ExceptionHandler DRACONIAN_EXCEPTION_HANDLER = e -> {
		throw e instanceof TransformException ? (TransformException) e : new TransformException(e.getMessage(), e);
	};

	void handleException(Exception e) throws TransformException;
}
