// Stand-in for the transform runtime (not the real product): a message mapping.
package com.tplus.transform.runtime;

import java.rmi.RemoteException;

public interface MessageMapping {
	DataObject map(DataObject src, DataObject dest, TransformContext cxt) throws TransformException, RemoteException;
}
