// Stand-in for the transform runtime (not the real product): a context that falls back to its parent for properties it does not hold.
package com.tplus.transform.runtime;

import java.util.HashMap;
import java.util.Map;

public class TransformContextImpl implements TransformContext {
	private final Map<String, Object> properties = new HashMap<>();
	private final TransformContext parent;

	public TransformContextImpl() {
		this(null);
	}

	public TransformContextImpl(TransformContext parent) {
		this.parent = parent;
	}

	public Object getProperty(String name) {
		if (properties.containsKey(name) || parent == null) {
			return properties.get(name);
		}
		return parent.getProperty(name);
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}
}
