// Stand-in for the transform runtime (not the real product): what is known of a section field.
package com.tplus.transform.runtime;

public interface SectionMetaInfo extends FieldMetaInfo {
	boolean isRepeating();

}
