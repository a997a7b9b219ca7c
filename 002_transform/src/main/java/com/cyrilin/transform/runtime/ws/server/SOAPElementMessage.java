/*
 * Wraps a SOAP element as a raw message whose object form is the element itself; SOAPRawMessage
 * uses it for both body and header.
 */
package com.cyrilin.transform.runtime.ws.server;

import com.tplus.transform.runtime.AbstractRawMessage;
import com.tplus.transform.runtime.TransformException;

import javax.xml.soap.SOAPElement;

public class SOAPElementMessage extends AbstractRawMessage {

	SOAPElement soapElement;

	public SOAPElementMessage(SOAPElement soapElement) {
		this.soapElement = soapElement;
	}

	public Object getAsObject() throws TransformException {
		return soapElement;
	}

}
