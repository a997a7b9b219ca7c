// Stand-in for the transform runtime (not the real product): a section whose new elements are made by its parent object.
package com.tplus.transform.runtime;

import java.util.ArrayList;
import java.util.List;

public class DataObjectSectionImpl implements DataObjectSection {
	private static final long serialVersionUID = 1L;
	private final DataObject parent;
	private final SectionMetaInfo metaInfo;
	private final List<DataObject> elements = new ArrayList<>();

	public DataObjectSectionImpl(DataObject parent, SectionMetaInfo metaInfo) {
		this.parent = parent;
		this.metaInfo = metaInfo;
	}

	public int getElementCount() {
		return elements.size();
	}

	public DataObject getElement(int index) {
		return elements.get(index);
	}

	public DataObject createElement() {
		return parent.createSectionElement(metaInfo.getIndex(), this);
	}

	public void addElement(DataObject element) {
		elements.add(element);
	}

	public void removeLastElement() {
		elements.remove(elements.size() - 1);
	}

	public SectionMetaInfo getSectionMetaInfo() {
		return metaInfo;
	}

	/** The elements as XML, one after the other. */
	public String toString() {
		StringBuilder xml = new StringBuilder();
		for (DataObject element : elements) {
			xml.append(element);
		}
		return xml.toString();
	}
}
