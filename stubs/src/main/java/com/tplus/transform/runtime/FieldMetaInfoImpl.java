// Stand-in for the transform runtime (not the real product): field meta info.
package com.tplus.transform.runtime;

import java.util.HashMap;
import java.util.Map;

public class FieldMetaInfoImpl implements FieldMetaInfo {
	private static final long serialVersionUID = 1L;
	private final String name;
	private final DesignerType type;
	private final Map<String, String> properties = new HashMap<>();
	private int index = -1;

	public FieldMetaInfoImpl(String name) {
		this(name, DesignerTypes.STRING_TYPE);
	}

	public FieldMetaInfoImpl(String name, DesignerType type) {
		this.name = name;
		this.type = type;
	}

	/** Whether the field may be null is not kept: the generated objects check their fields themselves. */
	public FieldMetaInfoImpl(String name, DesignerType type, boolean nullable) {
		this(name, type);
	}

	public String getName() {
		return name;
	}

	public DesignerType getType() {
		return type;
	}

	public boolean isSection() {
		return false;
	}

	public int getIndex() {
		return index;
	}

	void setIndex(int index) {
		this.index = index;
	}

	public FieldMetaInfoImpl setProperty(String name, String value) {
		properties.put(name, value);
		return this;
	}
}
