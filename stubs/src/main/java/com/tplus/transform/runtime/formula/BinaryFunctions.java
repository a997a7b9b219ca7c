// Stand-in for the transform runtime (not the real product): binary functions of the flows' formulas.
package com.tplus.transform.runtime.formula;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

import com.tplus.transform.runtime.TransformException;

public final class BinaryFunctions {
	private BinaryFunctions() {
	}

	public static String toBase64String(byte[] data) {
		return data == null ? null : Base64.getEncoder().encodeToString(data);
	}

	public static byte[] stringToBinary(String text, String encoding) throws TransformException {
		try {
			return text == null ? null : text.getBytes(encoding);
		} catch (UnsupportedEncodingException e) {
			throw new TransformException("Unknown encoding " + encoding, e);
		}
	}
}
