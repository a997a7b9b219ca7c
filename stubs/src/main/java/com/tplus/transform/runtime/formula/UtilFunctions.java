// Stand-in for the transform runtime (not the real product): utility functions of the flows' formulas.
package com.tplus.transform.runtime.formula;

import com.tplus.transform.runtime.TransformContext;

public final class UtilFunctions {
	private UtilFunctions() {
	}

	public static String getContextProperty(TransformContext cxt, String name) {
		Object value = cxt == null ? null : cxt.getProperty(name);
		return value == null ? null : value.toString();
	}
}
