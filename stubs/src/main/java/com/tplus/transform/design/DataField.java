// Stand-in for the transform runtime (not the real product): a named, typed field of a design-time data format.
package com.tplus.transform.design;

import com.tplus.transform.runtime.DesignerType;

import java.io.Serializable;

public class DataField implements Serializable {
	private final String name;
	private final DesignerType type;

	public DataField(String name, DesignerType type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public DesignerType getType() {
		return type;
	}
}
