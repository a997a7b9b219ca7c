// Stand-in for the transform runtime (not the real product): writes data objects as XML, each field as the element of its XML field meta info's QName.
package com.tplus.transform.runtime.xmlrt;

import com.tplus.transform.runtime.AbstractServiceElement;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectMetaInfo;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.FieldMetaInfo;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.util.xml.DOMUtil;
import com.tplus.transform.util.xml.QName;

import java.util.ArrayDeque;
import java.util.Deque;

public class XMLSimpleOutputWriter {
	protected final AbstractServiceElement serviceElement;
	private StringBuilder out = new StringBuilder();
	// {local name, default namespace} of each open element
	private final Deque<String[]> open = new ArrayDeque<>();

	public XMLSimpleOutputWriter(AbstractServiceElement serviceElement) {
		this.serviceElement = serviceElement;
	}

	/** Starts a new output. */
	public void init(TransformContext cxt) {
		out = new StringBuilder();
		open.clear();
	}

	/** The XML written since init, as a String. */
	public Object getOutput() {
		return out.toString();
	}

	/** Opens an element, declaring its namespace as the default one where it changes. */
	public void startElement(QName qName) {
		String ns = qName.getNamespaceURI();
		out.append('<').append(qName.getLocalPart());
		if (!ns.equals(open.isEmpty() ? "" : open.peek()[1])) {
			out.append(" xmlns=\"").append(DOMUtil.escape(ns)).append('"');
		}
		out.append('>');
		open.push(new String[] {qName.getLocalPart(), ns});
	}

	public void endElement() {
		out.append("</").append(open.pop()[0]).append('>');
	}

	/** A null field writes nothing. */
	protected void writeField(DataObject dataObject, XMLFieldMetaInfo field) {
		Object value = dataObject.getField(field.getIndex());
		if (value != null) {
			startElement(field.getQName());
			out.append(DOMUtil.escape(String.valueOf(value)));
			endElement();
		}
	}

	/** One element a section element; a single data object is one element too. */
	protected void writeSection(DataObject dataObject, XMLSectionMetaInfo section, TransformContext cxt) {
		Object value = dataObject.getField(section.getIndex());
		if (value instanceof DataObjectSection) {
			DataObjectSection elements = (DataObjectSection) value;
			for (int i = 0; i < elements.getElementCount(); i++) {
				writeRecord(elements.getElement(i), section.getQName(), cxt);
			}
		} else if (value instanceof DataObject) {
			writeRecord((DataObject) value, section.getQName(), cxt);
		}
	}

	/** The record's XML fields and sections, in order, inside a tag element when one is given. */
	protected void writeRecord(DataObject record, QName tag, TransformContext cxt) {
		if (tag != null) {
			startElement(tag);
		}
		DataObjectMetaInfo metaInfo = record.getMetaInfo();
		for (int i = 0; i < metaInfo.getFieldCount(); i++) {
			FieldMetaInfo field = metaInfo.getFieldMetaInfo(i);
			if (field instanceof XMLSectionMetaInfo) {
				writeSection(record, (XMLSectionMetaInfo) field, cxt);
			} else if (field instanceof XMLFieldMetaInfo) {
				writeField(record, (XMLFieldMetaInfo) field);
			}
		}
		if (tag != null) {
			endElement();
		}
	}
}
