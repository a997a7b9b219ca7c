// Stand-in for the transform runtime (not the real product): a message flow, run by an argument array or by an input data object.
package com.tplus.transform.runtime;

import java.rmi.RemoteException;

public interface MessageFlow {
	Object[] run(Object[] args, TransformContext cxt) throws TransformException, RemoteException;

	DataObject run(DataObject input, TransformContext cxt) throws TransformException, RemoteException;

	DataObject createInputDataObject();

	DataObject createOutputDataObject();
}
