// Stand-in for the transform runtime (not the real product): conversions of flow arguments.
package com.tplus.transform.runtime;

public final class Parsing {
	private Parsing() {
	}

	/** A raw message stays as it is; text or bytes are wrapped in one. */
	public static Object toRawMessageTypeObject(Object value) {
		return DataObjectBase.toRawMessage(value);
	}
}
