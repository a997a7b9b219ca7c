// Stand-in for the transform runtime (not the real product): the type of a field.
package com.tplus.transform.runtime;

import java.io.Serializable;

public final class DesignerType implements Serializable {
	private static final long serialVersionUID = 1L;
	public static final DesignerType DESIGNER_STRING_TYPE = new DesignerType("String");
	public static final DesignerType DESIGNER_INT_TYPE = new DesignerType("Integer");
	public static final DesignerType DESIGNER_DOUBLE_TYPE = new DesignerType("Double");
	public static final DesignerType DESIGNER_FLOAT_TYPE = new DesignerType("Float");
	public static final DesignerType DESIGNER_BOOLEAN_TYPE = new DesignerType("Boolean");
	public static final DesignerType DESIGNER_SECTION_TYPE = new DesignerType("Section");
	private final String name;

	DesignerType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}

	/** A value of this type from its text: numbers and booleans are parsed, other types keep the text. */
	public Object parse(String text) {
		switch (name) {
			case "Integer": return Integer.valueOf(text.trim());
			case "Double": return Double.valueOf(text.trim());
			case "Float": return Float.valueOf(text.trim());
			case "Boolean": return Boolean.valueOf(text.trim());
			default: return text;
		}
	}
}
