// Stand-in for the transform runtime (not the real product): the field types.
package com.tplus.transform.runtime;

public final class DesignerTypes {
	public static final DesignerType STRING_TYPE = DesignerType.DESIGNER_STRING_TYPE;
	public static final DesignerType RAW_MESSAGE_TYPE = new DesignerType("RawMessage");
	public static final DesignerType SECTION_TYPE = DesignerType.DESIGNER_SECTION_TYPE;
	public static final DesignerType DATAOBJECT_TYPE = new DesignerType("DataObject");

	private DesignerTypes() {
	}
}
