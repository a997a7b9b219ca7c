// Stand-in for the transform runtime (not the real product): section meta info: a repeating section, or a single data object when at most one element.
package com.tplus.transform.runtime;

public class SectionMetaInfoImpl extends FieldMetaInfoImpl implements SectionMetaInfo {
	private static final long serialVersionUID = 1L;
	private final String elementType;
	private final int minOccurs;
	private final int maxOccurs;

	public SectionMetaInfoImpl(String elementType, String name) {
		this(elementType, name, 0, -1);
	}

	public SectionMetaInfoImpl(String elementType, String name, int minOccurs, int maxOccurs) {
		super(name, maxOccurs == 1 ? DesignerTypes.DATAOBJECT_TYPE : DesignerTypes.SECTION_TYPE, minOccurs == 0);
		this.elementType = elementType;
		this.minOccurs = minOccurs;
		this.maxOccurs = maxOccurs;
	}

	public boolean isSection() {
		return true;
	}

	public boolean isRepeating() {
		return maxOccurs != 1;
	}

	public int getMinOccurs() {
		return minOccurs;
	}

	public int getMaxOccurs() {
		return maxOccurs;
	}

	public String getElementType() {
		return elementType;
	}
}
