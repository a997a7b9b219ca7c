// Stand-in for the transform runtime (not the real product): the properties a run sees.
package com.tplus.transform.runtime;

public interface TransformContext {
	Object getProperty(String name);

	void setProperty(String name, Object value);
}
