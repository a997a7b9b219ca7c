// Stand-in for the transform runtime (not the real product): a design-time data format: its fields, in order, and its owner.
package com.tplus.transform.design;

import java.util.ArrayList;
import java.util.List;

public abstract class DataFormat extends DesignElement {
	private final List<DataField> fields = new ArrayList<>();
	private IDesignElement parent;

	protected DataFormat(String name) {
		super(name);
	}

	public void setParent(IDesignElement parent) {
		this.parent = parent;
	}

	public void addField(DataField field) {
		fields.add(field);
	}
}
