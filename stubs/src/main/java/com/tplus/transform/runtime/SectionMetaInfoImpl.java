// Stand-in for the transform runtime (not the real product): section meta info: a repeating section, or a single data object when at most one element.
package com.tplus.transform.runtime;

public class SectionMetaInfoImpl extends FieldMetaInfoImpl implements SectionMetaInfo {
	private static final long serialVersionUID = 1L;

	public SectionMetaInfoImpl(String elementType, String name) {
		this(elementType, name, 0, -1);
	}

	/** The element type and minOccurs are not kept: the parent object creates the elements. */
	public SectionMetaInfoImpl(String elementType, String name, int minOccurs, int maxOccurs) {
		super(name, maxOccurs == 1 ? DesignerTypes.DATAOBJECT_TYPE : DesignerTypes.SECTION_TYPE);
	}

	public boolean isSection() {
		return true;
	}

	public boolean isRepeating() {
		return getType() == DesignerTypes.SECTION_TYPE;
	}
}
