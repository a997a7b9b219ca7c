// Stand-in for the transform runtime (not the real product): the common part of data objects: null flags, indexed access, sections, copying and XML text.
package com.tplus.transform.runtime;

import java.util.Base64;
import java.util.BitSet;

public abstract class DataObjectBase implements DataObject {
	private static final long serialVersionUID = 1L;

	/** A set bit marks a field that holds a value. */
	private BitSet notNull = new BitSet();

	public abstract DataObjectMetaInfo getMetaInfo();

	protected Object getField0(int index) throws FieldNotFoundException {
		throw new FieldNotFoundException("No field " + index + " in " + getMetaInfo().getName());
	}

	protected void setField0(int index, Object value) throws FieldNotFoundException {
		throw new FieldNotFoundException("No field " + index + " in " + getMetaInfo().getName());
	}

	public DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection)
			throws FieldNotFoundException {
		throw new FieldNotFoundException("No section " + sectionIndex + " in " + getMetaInfo().getName());
	}

	public void reset() {
		notNull.clear();
	}

	public Object getField(int index) {
		return getField0(index);
	}

	public Object getField(String name) {
		int index = getMetaInfo().getFieldIndex(name);
		if (index < 0) {
			throw new FieldNotFoundException("No field " + name + " in " + getMetaInfo().getName());
		}
		return getField(index);
	}

	public void setField(int index, Object value) {
		setField0(index, value);
		setNull(index, value == null);
	}

	public Object getFieldCheckNull(int index) {
		ensureNotNull(index);
		return getField0(index);
	}

	public boolean isNull(int index) {
		return !notNull.get(index);
	}

	public boolean isNotNull(int index) {
		return notNull.get(index);
	}

	protected void setNull(int index, boolean isNull) {
		notNull.set(index, !isNull);
	}

	protected void setNotNull(int index) {
		notNull.set(index);
	}

	protected void ensureNotNull(int index) {
		if (isNull(index)) {
			throw new IllegalStateException("Field " + fieldName(index) + " of " + getMetaInfo().getName() + " is null");
		}
	}

	protected void throwTypeMismatch(int index) {
		throw new ClassCastException("Wrong type of value for field " + fieldName(index) + " of "
				+ getMetaInfo().getName());
	}

	private String fieldName(int index) {
		return getMetaInfo().getFieldMetaInfo(index).getName();
	}

	/**
	 * A repeating section is made on first use; a single-element field is seen through a section
	 * of at most one element, whose addElement sets the field.
	 */
	public DataObjectSection getSection(int index) {
		Object value = isNull(index) ? null : getField0(index);
		if (value instanceof DataObjectSection) {
			return (DataObjectSection) value;
		}
		SectionMetaInfo metaInfo = getMetaInfo().getSectionMetaInfo(index);
		if (metaInfo.isRepeating()) {
			DataObjectSection section = new DataObjectSectionImpl(this, metaInfo);
			setField(index, section);
			return section;
		}
		return new SingleElementSection(this, metaInfo);
	}

	public int getFieldCount() {
		return getMetaInfo().getFieldCount();
	}

	public boolean isEmpty() {
		for (int i = 0; i < getFieldCount(); i++) {
			if (isNull(i)) {
				continue;
			}
			Object value = getField0(i);
			if (value instanceof DataObjectSection) {
				if (((DataObjectSection) value).getElementCount() > 0) {
					return false;
				}
			} else if (!(value instanceof DataObject) || !((DataObject) value).isEmpty()) {
				return false;
			}
		}
		return true;
	}

	public boolean instanceOf(String type) {
		return type.equals(getMetaInfo().getName());
	}

	/** Converts a value stored in a raw message field to a raw message. */
	public static Object toRawMessage(Object value) {
		if (value == null || value instanceof RawMessage) {
			return value;
		}
		return new SimpleRawMessage(value);
	}

	/**
	 * Copies the fields of src to the fields of dest that have the same name; sections are copied
	 * element by element into new elements of dest. Fields that dest lacks are skipped.
	 */
	public static void copyLenient(DataObject src, DataObject dest) {
		DataObjectMetaInfo srcMeta = src.getMetaInfo();
		for (int i = 0; i < srcMeta.getFieldCount(); i++) {
			int destIndex = dest.getMetaInfo().getFieldIndex(srcMeta.getFieldMetaInfo(i).getName());
			if (destIndex < 0 || src.isNull(i)) {
				continue;
			}
			Object value = src.getField(i);
			if (dest.getMetaInfo().getFieldMetaInfo(destIndex).isSection()) {
				DataObjectSection destSection = dest.getSection(destIndex);
				DataObjectSection srcSection = src.getSection(i);
				for (int j = 0; j < srcSection.getElementCount(); j++) {
					DataObject element = destSection.createElement();
					copyLenient(srcSection.getElement(j), element);
					destSection.addElement(element);
				}
			} else {
				dest.setField(destIndex, value);
			}
		}
	}

	/** The object as XML: an element a field, named by the field; null fields are left out. */
	public String toString() {
		StringBuilder xml = new StringBuilder();
		DataObjectMetaInfo metaInfo = getMetaInfo();
		writeXML(this, metaInfo.getXMLQName() != null ? metaInfo.getXMLQName().getLocalPart() : metaInfo.getName(), xml);
		return xml.toString();
	}

	static void writeXML(DataObject object, String tag, StringBuilder xml) {
		xml.append('<').append(tag).append('>');
		DataObjectMetaInfo metaInfo = object.getMetaInfo();
		for (int i = 0; i < metaInfo.getFieldCount(); i++) {
			if (object.isNull(i)) {
				continue;
			}
			String name = metaInfo.getFieldMetaInfo(i).getName();
			Object value = object.getField(i);
			if (value instanceof DataObjectSection) {
				DataObjectSection section = (DataObjectSection) value;
				for (int j = 0; j < section.getElementCount(); j++) {
					writeXML(section.getElement(j), name, xml);
				}
			} else if (value instanceof DataObject) {
				writeXML((DataObject) value, name, xml);
			} else {
				xml.append('<').append(name).append('>').append(escape(text(value))).append("</").append(name).append('>');
			}
		}
		xml.append("</").append(tag).append('>');
	}

	private static String text(Object value) {
		try {
			if (value instanceof RawMessage) {
				value = ((RawMessage) value).getAsObject();
			}
		} catch (TransformException e) {
			return "";
		}
		return value instanceof byte[] ? Base64.getEncoder().encodeToString((byte[]) value) : String.valueOf(value);
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** A single-element field seen as a section. */
	private static class SingleElementSection implements DataObjectSection {
		private static final long serialVersionUID = 1L;
		private final DataObject parent;
		private final SectionMetaInfo metaInfo;

		SingleElementSection(DataObject parent, SectionMetaInfo metaInfo) {
			this.parent = parent;
			this.metaInfo = metaInfo;
		}

		public int getElementCount() {
			return parent.isNull(metaInfo.getIndex()) ? 0 : 1;
		}

		public DataObject getElement(int index) {
			if (index >= getElementCount()) {
				throw new IndexOutOfBoundsException("No element " + index + " in " + metaInfo.getName());
			}
			return (DataObject) parent.getField(metaInfo.getIndex());
		}

		public DataObject createElement() {
			return parent.createSectionElement(metaInfo.getIndex(), this);
		}

		public void addElement(DataObject element) {
			parent.setField(metaInfo.getIndex(), element);
		}

		public void removeLastElement() {
			parent.setField(metaInfo.getIndex(), null);
		}

		public SectionMetaInfo getSectionMetaInfo() {
			return metaInfo;
		}
	}
}
