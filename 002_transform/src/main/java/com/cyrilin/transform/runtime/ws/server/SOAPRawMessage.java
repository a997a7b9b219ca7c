/*
 * Adapts a SAAJ SOAPMessage to the raw message interface. The body and header are exposed either
 * as SOAPElementMessage wrappers or as strings built by serializing each child element, and the
 * object form is the body string. Two reserved property names route to these string views, while
 * other names read the SOAP message's own properties. The server's toSOAPMessage unwraps this type
 * directly.
 */
package com.cyrilin.transform.runtime.ws.server;

import com.tplus.transform.runtime.AbstractRawMessage;
import com.tplus.transform.runtime.RawMessage;
import com.tplus.transform.runtime.TransformException;

import java.io.StringWriter;
import java.util.Iterator;

import javax.xml.soap.AttachmentPart;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SOAPRawMessage extends AbstractRawMessage {

	SOAPMessage soapMessage;

	public SOAPRawMessage(SOAPMessage soapMessage) {
		this.soapMessage = soapMessage;
		// getStringProperty intercepts both names and returns the serialized content, not these
		// stored values.
		setProperty("body-content", "body-content");
		setProperty("header-content", "header-content");
	}

	public RawMessage getBody() throws SOAPException {
		SOAPBody body = soapMessage.getSOAPBody();
		return new SOAPElementMessage(body);
	}

	/**
	 * defaultValue is returned only when getProperty throws SOAPException, not when the property
	 * is simply absent.
	 */
	public String getStringProperty(String name, String defaultValue) {
		if (name.equals("body-content")) {
			return getBodyContentAsString();
		}
		if (name.equals("header-content")) {
			return getHeaderContentAsString();
		}
		try {
			return (String) soapMessage.getProperty(name);
		} catch (SOAPException e) {
			return defaultValue;
		}
	}

	/**
	 * Concatenates the XML of each element child with no separator, skipping text nodes. On
	 * SOAPException it returns whatever was collected so far.
	 */
	private String getBodyContentAsString() {
		StringBuffer toRet = new StringBuffer();
		try {
			SOAPBody body = soapMessage.getSOAPBody();
			Iterator elements = body.getChildElements();
			while (elements.hasNext()) {
				Node element = (Node) elements.next();
				if (element instanceof Element)
					toRet.append(toXML(element));	
			}
		} catch (SOAPException e) {

		}
		return toRet.toString();
	}
	
	/**
	 * Builds the header string the same way as the body string.
	 */
	private String getHeaderContentAsString() {
		StringBuffer toRet = new StringBuffer();
		try {
			SOAPHeader header = soapMessage.getSOAPHeader();
			Iterator elements = header.getChildElements();
			while (elements.hasNext()) {
				Node element = (Node) elements.next();
				if (element instanceof Element)
					toRet.append(toXML(element));	
			}
		} catch (SOAPException e) {

		}
		return toRet.toString();
	}

	public RawMessage getHeader() throws SOAPException {
		SOAPHeader header = soapMessage.getSOAPHeader();
		return new SOAPElementMessage(header);
	}

	@Override
	public RawMessage getAttachment(String name) {
		Iterator iterator = soapMessage.getAttachments();
		while (iterator.hasNext()) {
			AttachmentPart part = (AttachmentPart) iterator.next();
		}
		return super.getAttachment(name);
	}

	public Object getAsObject() throws TransformException {
		return getBodyContentAsString();
	}

	/**
	 * An identity transform without the XML declaration lets fragments be concatenated; any
	 * failure yields an empty string, so that element silently drops out of the result.
	 */
	String toXML(Node node) {
		try {
			TransformerFactory transformerFactory = TransformerFactory
					.newInstance();
			Transformer transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter stringWriter = new StringWriter();
			transformer.transform(new DOMSource(node), new StreamResult(
					stringWriter));
			StringBuffer buffer = stringWriter.getBuffer();
			return buffer.toString();
		} catch (Exception e) {
			return "";
		}
	}

	public SOAPMessage getSOAPMessage() {
		return this.soapMessage;
	}

}
