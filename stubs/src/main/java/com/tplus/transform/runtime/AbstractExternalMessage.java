// Stand-in for the transform runtime (not the real product): the base of external messages.
package com.tplus.transform.runtime;

public abstract class AbstractExternalMessage extends AbstractServiceElement implements ExternalMessage {
	protected AbstractExternalMessage(String name) {
		super(name, "ExternalMessage");
	}
}
