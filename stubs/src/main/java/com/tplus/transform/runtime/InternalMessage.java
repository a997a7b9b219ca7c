// Stand-in for the transform runtime (not the real product): an internal message: creates its objects and parses them from raw messages.
package com.tplus.transform.runtime;

import java.rmi.RemoteException;

public interface InternalMessage {
	DataObject createObject() throws RemoteException;

	DataObject parse(RawMessage rawMessage, TransformContext cxt) throws TransformException, RemoteException;
}
