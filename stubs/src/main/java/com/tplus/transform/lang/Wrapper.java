// Stand-in for the transform runtime (not the real product): boxes primitive values.
package com.tplus.transform.lang;

public final class Wrapper {
	private Wrapper() {
	}

	public static Integer box(int value) {
		return Integer.valueOf(value);
	}
}
