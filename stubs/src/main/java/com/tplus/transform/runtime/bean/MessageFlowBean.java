// Stand-in for the transform runtime (not the real product): the container's session bean of a message flow; runs the flow it wraps.
package com.tplus.transform.runtime.bean;

import java.io.Serializable;
import java.rmi.RemoteException;

import com.tplus.transform.runtime.MessageFlow;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.runtime.TransformException;

public class MessageFlowBean implements Serializable {
	private static final long serialVersionUID = 1L;
	protected transient MessageFlow messageFlow;
	protected int transactionType;

	public Object[] run(Object[] args, TransformContext cxt) throws TransformException, RemoteException {
		return messageFlow.run(args, cxt);
	}
}
