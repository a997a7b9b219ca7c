// Stand-in for the transform runtime (not the real product): the plain-Java wrapper of a message flow; runs the flow it wraps.
package com.tplus.transform.runtime.volante;

import java.rmi.RemoteException;

import com.tplus.transform.runtime.MessageFlow;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.runtime.TransformException;

public class MessageFlowVolante {
	private final MessageFlow messageFlow;
	private final int transactionType;

	public MessageFlowVolante(MessageFlow messageFlow, int transactionType) {
		this.messageFlow = messageFlow;
		this.transactionType = transactionType;
	}

	public Object[] run(Object[] args, TransformContext cxt) throws TransformException, RemoteException {
		return messageFlow.run(args, cxt);
	}
}
