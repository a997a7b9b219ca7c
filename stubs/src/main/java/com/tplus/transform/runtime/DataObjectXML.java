// Stand-in for the transform runtime (not the real product): data object meta info written as XML.
package com.tplus.transform.runtime;

import com.tplus.transform.util.xml.DOMUtil;

public final class DataObjectXML {
	private DataObjectXML() {
	}

	/** The type and its fields: name, designer type, and whether a field is a section. */
	public static String toXMLString(DataObjectMetaInfo metaInfo) {
		StringBuilder xml = new StringBuilder("<MetaInfo name=\"").append(DOMUtil.escape(String.valueOf(metaInfo.getName()))).append("\">");
		for (int i = 0; i < metaInfo.getFieldCount(); i++) {
			FieldMetaInfo field = metaInfo.getFieldMetaInfo(i);
			xml.append(field.isSection() ? "<Section" : "<Field").append(" name=\"").append(DOMUtil.escape(field.getName()))
					.append("\" type=\"").append(field.getType()).append("\"/>");
		}
		return xml.append("</MetaInfo>").toString();
	}
}
