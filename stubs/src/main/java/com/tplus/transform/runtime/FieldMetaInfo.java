// Stand-in for the transform runtime (not the real product): what is known of one field.
package com.tplus.transform.runtime;

import java.io.Serializable;

public interface FieldMetaInfo extends Serializable {
	String getName();

	DesignerType getType();

	boolean isSection();

	int getIndex();

	FieldMetaInfo setProperty(String name, String value);
}
