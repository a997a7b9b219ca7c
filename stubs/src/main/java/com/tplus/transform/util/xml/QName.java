// Stand-in for the transform runtime (not the real product): an XML name: namespace URI and local part.
package com.tplus.transform.util.xml;

import java.io.Serializable;
import java.util.Objects;

public class QName implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String namespaceURI;
	private final String localPart;

	public QName(String namespaceURI, String localPart) {
		this.namespaceURI = namespaceURI == null ? "" : namespaceURI;
		this.localPart = localPart;
	}

	public String getNamespaceURI() {
		return namespaceURI;
	}

	public String getLocalPart() {
		return localPart;
	}

	public boolean equals(Object other) {
		return other instanceof QName && ((QName) other).namespaceURI.equals(namespaceURI)
				&& Objects.equals(((QName) other).localPart, localPart);
	}

	public int hashCode() {
		return Objects.hash(namespaceURI, localPart);
	}

	public String toString() {
		return namespaceURI.isEmpty() ? localPart : "{" + namespaceURI + "}" + localPart;
	}
}
