// Stand-in for the transform runtime (not the real product): a section whose elements are written and read as XML elements of its QName.
package com.tplus.transform.runtime.xmlrt;

import com.tplus.transform.runtime.SectionMetaInfoImpl;
import com.tplus.transform.util.xml.QName;

public class XMLSectionMetaInfo extends SectionMetaInfoImpl {
	private static final long serialVersionUID = 1L;
	private final QName qName;

	public XMLSectionMetaInfo(String elementType, String name, int minOccurs, int maxOccurs, QName qName) {
		super(elementType, name, minOccurs, maxOccurs);
		this.qName = qName;
	}

	public QName getQName() {
		return qName;
	}
}
