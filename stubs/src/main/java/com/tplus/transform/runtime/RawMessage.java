// Stand-in for the transform runtime (not the real product): a message as text, bytes or a DOM node.
package com.tplus.transform.runtime;

public interface RawMessage {
	Object getAsObject() throws TransformException;

	String getAsString() throws TransformException;

	byte[] getAsBytes() throws TransformException;

	String getStringProperty(String name, String defaultValue);

	RawMessage getAttachment(String name);
}
