// Stand-in for the transform runtime (not the real product): an XML data format, built by name.
package com.tplus.transform.design.xml;

import com.tplus.transform.design.DataFormat;

public class XMLDataFormat extends DataFormat {
	public XMLDataFormat(String name) {
		super(name);
	}
}
