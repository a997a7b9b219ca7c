// Stand-in for the transform runtime (not the real product): a raw message over a DOM node.
package com.tplus.transform.runtime.xml.dom;

import com.tplus.transform.util.xml.DOMUtil;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import org.w3c.dom.Node;

public class DOMRawMessage extends XMLConverterRawMessage {
	private final Node node;

	public DOMRawMessage(Node node) {
		this.node = node;
	}

	public Object getAsObject() {
		return node;
	}

	public Reader getXMLReader() throws IOException {
		return new StringReader(DOMUtil.convertElementToXML(node));
	}
}
