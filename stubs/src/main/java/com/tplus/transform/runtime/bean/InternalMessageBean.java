// Stand-in for the transform runtime (not the real product): the container's session bean of an internal message; parses with the message it wraps.
package com.tplus.transform.runtime.bean;

import java.io.Serializable;
import java.rmi.RemoteException;

import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.InternalMessage;
import com.tplus.transform.runtime.RawMessage;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.runtime.TransformException;

public class InternalMessageBean implements Serializable {
	private static final long serialVersionUID = 1L;
	protected transient InternalMessage businessTransaction;

	public DataObject parse(RawMessage rawMessage, TransformContext cxt) throws TransformException, RemoteException {
		return businessTransaction.parse(rawMessage, cxt);
	}
}
