// Stand-in for the transform runtime (not the real product): hands parse errors to an exception handler.
package com.tplus.transform.runtime.xmlrt;

import com.tplus.transform.runtime.ExceptionHandler;
import com.tplus.transform.runtime.TransformException;

import java.util.List;

public final class XMLInputParser {
	private XMLInputParser() {
	}

	public static void dispatchErrors(List errors, ExceptionHandler handler) throws TransformException {
		for (Object error : errors) {
			handler.handleException((Exception) error);
		}
	}
}
