// Stand-in for the transform runtime (not the real product): a report, run on a data object, giving the rendered document.
package com.tplus.transform.runtime.report;

import java.rmi.RemoteException;

import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.RawMessage;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.runtime.TransformException;

public interface Report {
	RawMessage run(DataObject in, TransformContext cxt) throws TransformException, RemoteException;
}
