// Stand-in for the transform runtime (not the real product): string helpers.
package com.tplus.transform.util;

public final class StringUtils {
	private StringUtils() {
	}

	public static boolean isNotEmpty(String s) {
		return s != null && !s.isEmpty();
	}
}
