// Stand-in for the transform runtime (not the real product): an ordered list of data objects held by a section field.
package com.tplus.transform.runtime;

import java.io.Serializable;

public interface DataObjectSection extends Serializable {
	int getElementCount();

	DataObject getElement(int index);

	DataObject createElement();

	void addElement(DataObject element);

	void removeLastElement();

	SectionMetaInfo getSectionMetaInfo();
}
