// Stand-in for the transform runtime (not the real product): aggregate functions of the flows' formulas.
package com.tplus.transform.runtime.formula;

import com.tplus.transform.runtime.DataObjectSection;

public final class AggregateFunctions {
	private AggregateFunctions() {
	}

	public static int secCount(DataObjectSection section) {
		return section == null ? 0 : section.getElementCount();
	}
}
