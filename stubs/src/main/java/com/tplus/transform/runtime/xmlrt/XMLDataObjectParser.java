// Stand-in for the transform runtime (not the real product): SAX handler that fills the data object its creator gives for a matching element, by the QNames of the object's XML field meta info.
package com.tplus.transform.runtime.xmlrt;

import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectMetaInfo;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.FieldMetaInfo;
import com.tplus.transform.runtime.TransformException;
import com.tplus.transform.util.xml.QName;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLDataObjectParser extends DefaultHandler {
	// What each open element stands for: outside any object, the body tag, an element that no field
	// names, a data object being filled, or {object, field meta info} for a plain field.
	private static final Object OUTSIDE = new Object();
	private static final Object BODY = new Object();
	private static final Object SKIP = new Object();

	private final ObjectCreator objectCreator;
	private final Deque<Object> open = new ArrayDeque<>();
	private final StringBuilder text = new StringBuilder();
	private final List errors = new ArrayList();
	private QName rootElementExpected;
	private QName bodyTag;

	public XMLDataObjectParser(ObjectCreator objectCreator) {
		this.objectCreator = objectCreator;
	}

	/** When set, a document whose root element has another name is an error. */
	public void setRootElementExpected(QName rootElementExpected) {
		this.rootElementExpected = rootElementExpected;
	}

	/** When set, objects are looked for only among the children of this element. */
	public void setBodyTag(QName bodyTag) {
		this.bodyTag = bodyTag;
	}

	/** The errors of the last parse (TransformException each). */
	public List getErrors() {
		return errors;
	}

	public void startDocument() {
		errors.clear();
		open.clear();
		objectCreator.init();
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		QName name = new QName(uri, localName);
		if (open.isEmpty() && rootElementExpected != null && !rootElementExpected.equals(name)) {
			errors.add(new TransformException("Root element " + name + " is not the expected " + rootElementExpected));
		}
		Object parent = open.peek();
		Object frame = SKIP;
		if (parent == null || parent == OUTSIDE || parent == BODY) {
			if ((bodyTag == null || parent == BODY) && objectCreator.isMatchingElement(name)) {
				frame = objectCreator.createObject(name);
			} else {
				frame = name.equals(bodyTag) ? BODY : OUTSIDE;
			}
		} else if (parent instanceof DataObject) {
			DataObject obj = (DataObject) parent;
			FieldMetaInfo field = findField(obj.getMetaInfo(), name);
			if (field != null && field.isSection()) {
				DataObjectSection section = obj.getSection(field.getIndex());
				DataObject element = section.createElement();
				section.addElement(element);
				frame = element;
			} else if (field != null) {
				text.setLength(0);
				frame = new Object[] {obj, field};
			}
		}
		open.push(frame);
	}

	public void characters(char[] ch, int start, int length) {
		if (open.peek() instanceof Object[]) {
			text.append(ch, start, length);
		}
	}

	public void endElement(String uri, String localName, String qName) {
		Object frame = open.pop();
		if (frame instanceof Object[]) {
			DataObject obj = (DataObject) ((Object[]) frame)[0];
			FieldMetaInfo field = (FieldMetaInfo) ((Object[]) frame)[1];
			try {
				obj.setField(field.getIndex(), field.getType().parse(text.toString()));
			} catch (RuntimeException e) {
				errors.add(new TransformException("Invalid value for field " + field.getName() + ": " + e.getMessage(), e));
			}
		} else if (frame instanceof DataObject && !(open.peek() instanceof DataObject)) {
			objectCreator.objectCompleted((DataObject) frame, errors);
		}
	}

	public void endDocument() throws SAXException {
		if (!errors.isEmpty()) {
			throw new SAXFatalException(((Exception) errors.get(0)).getMessage());
		}
	}

	/** The field (or section) whose XML QName is the element's name, or null. */
	private static FieldMetaInfo findField(DataObjectMetaInfo metaInfo, QName name) {
		for (int i = 0; i < metaInfo.getFieldCount(); i++) {
			FieldMetaInfo field = metaInfo.getFieldMetaInfo(i);
			QName fieldName = field instanceof XMLSectionMetaInfo ? ((XMLSectionMetaInfo) field).getQName()
					: field instanceof XMLFieldMetaInfo ? ((XMLFieldMetaInfo) field).getQName() : null;
			if (name.equals(fieldName)) {
				return field;
			}
		}
		return null;
	}
}
