// Stand-in for the transform runtime (not the real product): a section field of a design-time data format.
package com.tplus.transform.design;

import com.tplus.transform.runtime.DesignerTypes;

public class DataFieldSection extends DataField {
	public DataFieldSection(String name) {
		super(name, DesignerTypes.SECTION_TYPE);
	}
}
