// Stand-in for the transform runtime (not the real product): the runtime's own internal message of TransformException.
package com.tplus.transform.runtime;

public class TransformExceptionInternalMessage extends AbstractInternalMessage {
	public TransformExceptionInternalMessage() {
		super("TransformException");
	}

	public NormalizedObject createNormalizedObject() {
		return new TransformException();
	}

	public DataObjectMetaInfo getMetaInfo() {
		return new TransformException().getMetaInfo();
	}
}
