// Stand-in for the transform runtime (not the real product): the common part of raw messages: properties, and text or bytes from the content object.
package com.tplus.transform.runtime;

import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

public abstract class AbstractRawMessage implements RawMessage {
	private final Map<String, Object> properties = new HashMap<>();

	public abstract Object getAsObject() throws TransformException;

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	public String getStringProperty(String name, String defaultValue) {
		Object value = properties.get(name);
		return value == null ? defaultValue : value.toString();
	}

	/** No attachments here; subclasses that carry them look them up. */
	public RawMessage getAttachment(String name) {
		return null;
	}

	public String getAsString() throws TransformException {
		Object content = getAsObject();
		if (content instanceof byte[]) {
			return new String((byte[]) content, StandardCharsets.UTF_8);
		}
		if (content instanceof Node) {
			try {
				Transformer transformer = TransformerFactory.newInstance().newTransformer();
				transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
				StringWriter writer = new StringWriter();
				transformer.transform(new DOMSource((Node) content), new StreamResult(writer));
				return writer.toString();
			} catch (TransformerException e) {
				throw new TransformException(e.getMessage(), e);
			}
		}
		return content == null ? null : content.toString();
	}

	public byte[] getAsBytes() throws TransformException {
		Object content = getAsObject();
		if (content instanceof byte[]) {
			return (byte[]) content;
		}
		String text = getAsString();
		return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
	}
}
