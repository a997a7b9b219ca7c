// Stand-in for the transform runtime (not the real product): raw message functions of the flows' formulas.
package com.tplus.transform.runtime.formula;

import com.tplus.transform.runtime.RawMessage;
import com.tplus.transform.runtime.SimpleRawMessage;
import com.tplus.transform.runtime.TransformException;

public final class MessageFunctions {
	private MessageFunctions() {
	}

	public static byte[] toBinary(RawMessage message) throws TransformException {
		return message == null ? null : message.getAsBytes();
	}

	public static String toText(RawMessage message) throws TransformException {
		return message == null ? null : message.getAsString();
	}

	public static RawMessage toRawMessage(String text) {
		return text == null ? null : new SimpleRawMessage(text);
	}
}
