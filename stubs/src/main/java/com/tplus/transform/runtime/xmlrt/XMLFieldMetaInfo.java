// Stand-in for the transform runtime (not the real product): a field written and read as the XML element of its QName.
package com.tplus.transform.runtime.xmlrt;

import com.tplus.transform.runtime.DesignerType;
import com.tplus.transform.runtime.FieldMetaInfoImpl;
import com.tplus.transform.util.xml.QName;

public class XMLFieldMetaInfo extends FieldMetaInfoImpl {
	private static final long serialVersionUID = 1L;
	private final QName qName;

	public XMLFieldMetaInfo(String name, DesignerType type, QName qName) {
		super(name, type);
		this.qName = qName;
	}

	public QName getQName() {
		return qName;
	}
}
