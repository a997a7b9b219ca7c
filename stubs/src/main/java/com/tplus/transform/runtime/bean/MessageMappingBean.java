// Stand-in for the transform runtime (not the real product): the container's session bean of a message mapping; maps with the mapping it wraps.
package com.tplus.transform.runtime.bean;

import java.io.Serializable;
import java.rmi.RemoteException;

import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.MessageMapping;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.runtime.TransformException;

public class MessageMappingBean implements Serializable {
	private static final long serialVersionUID = 1L;
	protected transient MessageMapping messageMapping;

	public DataObject map(DataObject src, DataObject dest, TransformContext cxt) throws TransformException, RemoteException {
		return messageMapping.map(src, dest, cxt);
	}
}
