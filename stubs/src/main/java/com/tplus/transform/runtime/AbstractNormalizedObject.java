// Stand-in for the transform runtime (not the real product): the base of generated normalized objects.
package com.tplus.transform.runtime;

public abstract class AbstractNormalizedObject extends DataObjectBase implements NormalizedObject {
	private static final long serialVersionUID = 1L;
}
