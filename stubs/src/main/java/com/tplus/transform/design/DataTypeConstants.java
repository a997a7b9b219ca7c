// Stand-in for the transform runtime (not the real product): the field type that a design names.
package com.tplus.transform.design;

import com.tplus.transform.runtime.DesignerType;
import com.tplus.transform.runtime.DesignerTypes;

public final class DataTypeConstants {
	private static final DesignerType[] TYPES = {DesignerTypes.STRING_TYPE, DesignerTypes.RAW_MESSAGE_TYPE,
			DesignerTypes.SECTION_TYPE, DesignerTypes.DATAOBJECT_TYPE, DesignerType.DESIGNER_INT_TYPE,
			DesignerType.DESIGNER_DOUBLE_TYPE, DesignerType.DESIGNER_FLOAT_TYPE, DesignerType.DESIGNER_BOOLEAN_TYPE};

	private DataTypeConstants() {
	}

	/** The type of that name (as DesignerType.getName gives it). */
	public static DesignerType getDesignerType(String name) {
		for (DesignerType type : TYPES) {
			if (type.getName().equals(name)) {
				return type;
			}
		}
		throw new IllegalArgumentException("Unknown data type " + name);
	}
}
