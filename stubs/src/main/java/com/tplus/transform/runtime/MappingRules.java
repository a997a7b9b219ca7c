// Stand-in for the transform runtime (not the real product): the rules of a message mapping.
package com.tplus.transform.runtime;

public interface MappingRules {
	void mapFields(NormalizedObject src, NormalizedObject dest, TransformContext cxt) throws TransformException;

	MappingInfo getMappingInfo();
}
