// Stand-in for the transform runtime (not the real product): the runtime's exception, also a data object with one field, Message.
package com.tplus.transform.runtime;

import com.tplus.transform.util.xml.QName;

/**
 * An exception that is also a one-field data object: index 0, the only valid one, reads or writes
 * the message. Other indexes throw FieldNotFoundException, as do section calls, and setField casts
 * its value to String.
 */
public class TransformException extends Exception implements NormalizedObject {
	private static final long serialVersionUID = 1L;
	private static final DataObjectMetaInfoImpl META_INFO = new DataObjectMetaInfoImpl("TransformException")
			.setXMLQName(new QName(null, "TransformException"));
	static {
		META_INFO.initFields(new FieldMetaInfo[] { new FieldMetaInfoImpl("Message") });
	}

	private String message;
	private String errorCode;
	private String type;

	public TransformException() {
	}

	public TransformException(String message) {
		super(message);
		this.message = message;
	}

	public TransformException(String message, Throwable cause) {
		super(message, cause);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Object getField(int index) {
		META_INFO.getFieldMetaInfo(index);
		return message;
	}

	public Object getField(String name) {
		return getField(META_INFO.getFieldIndex(name));
	}

	public void setField(int index, Object value) {
		META_INFO.getFieldMetaInfo(index);
		message = (String) value;
	}

	public Object getFieldCheckNull(int index) {
		if (isNull(index)) {
			throw new IllegalStateException("Field Message of TransformException is null");
		}
		return message;
	}

	public boolean isNull(int index) {
		return getField(index) == null;
	}

	public boolean isNotNull(int index) {
		return !isNull(index);
	}

	public DataObjectSection getSection(int index) {
		throw new FieldNotFoundException("No section " + index + " in TransformException");
	}

	public int getFieldCount() {
		return META_INFO.getFieldCount();
	}

	public DataObjectMetaInfo getMetaInfo() {
		return META_INFO;
	}

	public DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection) {
		throw new FieldNotFoundException("No section " + sectionIndex + " in TransformException");
	}

	public boolean isEmpty() {
		return message == null;
	}

	public boolean instanceOf(String type) {
		return type.equals(META_INFO.getName());
	}

	public void reset() {
		message = null;
	}
}
