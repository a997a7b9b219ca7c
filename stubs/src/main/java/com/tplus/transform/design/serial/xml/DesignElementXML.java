// Stand-in for the transform runtime (not the real product): writes design elements as XML tags.
package com.tplus.transform.design.serial.xml;

import com.tplus.transform.util.xml.DOMUtil;

public class DesignElementXML {
	public String startTag(String tag) {
		return "<" + tag + ">";
	}

	public String endTag(String tag) {
		return "</" + tag + ">";
	}

	public String tagValue(String tag, String value) {
		return startTag(tag) + DOMUtil.escape(value) + endTag(tag);
	}
}
