// Stand-in for the transform runtime (not the real product): resolves external entities from resources beside a class.
package com.tplus.transform.runtime.xmlrt;

import java.io.InputStream;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class ResourceEntityResolver implements EntityResolver {
	private final Class<?> owner;

	public ResourceEntityResolver(Class<?> owner) {
		this.owner = owner;
	}

	/** The resource named by the last path segment of the system id, or null to resolve as usual. */
	public InputSource resolveEntity(String publicId, String systemId) {
		if (systemId == null) {
			return null;
		}
		InputStream in = owner.getResourceAsStream(systemId.substring(systemId.lastIndexOf('/') + 1));
		if (in == null) {
			return null;
		}
		InputSource source = new InputSource(in);
		source.setSystemId(systemId);
		return source;
	}
}
