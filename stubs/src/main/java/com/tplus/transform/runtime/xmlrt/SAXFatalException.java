// Stand-in for the transform runtime (not the real product): a parse ended with errors, kept by the parser.
package com.tplus.transform.runtime.xmlrt;

import org.xml.sax.SAXException;

public class SAXFatalException extends SAXException {
	private static final long serialVersionUID = 1L;

	public SAXFatalException(String message) {
		super(message);
	}
}
