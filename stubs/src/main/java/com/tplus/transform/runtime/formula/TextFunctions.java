// Stand-in for the transform runtime (not the real product): text functions of the flows' formulas.
package com.tplus.transform.runtime.formula;

import java.util.Objects;

public final class TextFunctions {
	private TextFunctions() {
	}

	/** Joins two texts; a null text counts as empty. */
	public static String concat(String first, String second) {
		return (first == null ? "" : first) + (second == null ? "" : second);
	}

	/** The length characters from start, counted from 0, cut at the end of the text. */
	public static String mid(String text, int start, int length) {
		if (text == null) {
			return null;
		}
		int from = Math.min(Math.max(start, 0), text.length());
		return text.substring(from, Math.min(from + Math.max(length, 0), text.length()));
	}

	/** The last count characters, or the whole text when it is shorter. */
	public static String right(String text, int count) {
		if (text == null) {
			return null;
		}
		return text.substring(Math.max(text.length() - Math.max(count, 0), 0));
	}

	public static boolean equal(String first, String second) {
		return Objects.equals(first, second);
	}
}
