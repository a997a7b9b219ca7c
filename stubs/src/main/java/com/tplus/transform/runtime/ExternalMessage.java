// Stand-in for the transform runtime (not the real product): an external message: writes its object in the message's own format.
package com.tplus.transform.runtime;

import java.rmi.RemoteException;

public interface ExternalMessage {
	RawMessage serializeMessage(ExternalObject object, TransformContext cxt) throws TransformException, RemoteException;
}
