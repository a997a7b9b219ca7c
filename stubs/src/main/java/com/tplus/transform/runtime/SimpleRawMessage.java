// Stand-in for the transform runtime (not the real product): a raw message over text or bytes held in memory.
package com.tplus.transform.runtime;

public class SimpleRawMessage extends AbstractRawMessage {
	private final Object content;

	public SimpleRawMessage(Object content) {
		this.content = content;
	}

	public Object getAsObject() {
		return content;
	}
}
