// Stand-in for the transform runtime (not the real product): a data object with indexed fields, null flags and sections.
package com.tplus.transform.runtime;

import java.io.Serializable;

public interface DataObject extends Serializable {
	Object getField(int index);

	Object getField(String name);

	void setField(int index, Object value);

	Object getFieldCheckNull(int index);

	boolean isNull(int index);

	boolean isNotNull(int index);

	DataObjectSection getSection(int index);

	int getFieldCount();

	DataObjectMetaInfo getMetaInfo();

	DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection);

	boolean isEmpty();

	boolean instanceOf(String type);

	void reset();

	default String getFieldName(int index) {
		return getMetaInfo().getFieldMetaInfo(index).getName();
	}

	default DesignerType getFieldDesignerType(int index) {
		return getMetaInfo().getFieldMetaInfo(index).getType();
	}

	default DesignerType getFieldDesignerType(String name) {
		FieldMetaInfo field = getMetaInfo().getFieldMetaInfo(name);
		if (field == null) {
			throw new FieldNotFoundException("No field " + name + " in " + getMetaInfo().getName());
		}
		return field.getType();
	}

	default void setField(String name, Object value) {
		int index = getMetaInfo().getFieldIndex(name);
		if (index < 0) {
			throw new FieldNotFoundException("No field " + name + " in " + getMetaInfo().getName());
		}
		setField(index, value);
	}

	/** The object as XML, as toString gives it. */
	default String toXMLString() {
		return toString();
	}
}
