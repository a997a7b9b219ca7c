// Stand-in for the transform runtime (not the real product): what is known of a data object type.
package com.tplus.transform.runtime;

import com.tplus.transform.util.xml.QName;

import java.io.Serializable;

public interface DataObjectMetaInfo extends Serializable {
	String getName();

	QName getXMLQName();

	int getFieldCount();

	FieldMetaInfo getFieldMetaInfo(int index);

	FieldMetaInfo getFieldMetaInfo(String name);

	int getFieldIndex(String name);

	SectionMetaInfo getSectionMetaInfo(int index);
}
