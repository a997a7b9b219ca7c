// Stand-in for the transform runtime (not the real product): writes DOM nodes as XML text.
package com.tplus.transform.util.xml;

import java.io.IOException;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

public final class DOMUtil {
	private DOMUtil() {
	}

	/** The node and its subtree as XML, with the namespace declarations its names need. */
	public static String convertElementToXML(Node node) throws IOException {
		StringWriter out = new StringWriter();
		try {
			javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.transform(new DOMSource(node), new StreamResult(out));
		} catch (TransformerException e) {
			throw new IOException(e.getMessage(), e);
		}
		return out.toString();
	}

	/** Escapes text for element content and attribute values. */
	public static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
