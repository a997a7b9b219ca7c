/*
 * Defines the ReceivedTransactionRequestToPSEATQ internal message. Its constructor registers a
 * validation rules object under the name "Default", runs init, and then attaches the shared
 * MESSAGE_INFO. New message data is created as ReceivedTransactionRequestToPSEATQNormalizedObject
 * instances. Metadata is read from that class, so the message and its data objects use one static
 * metadata object.
 */
package com.evsano.internal.receivedtransactionrequesttopseatq;

import com.tplus.transform.runtime.AbstractInternalMessage;
import com.tplus.transform.runtime.DataObjectMetaInfo;
import com.tplus.transform.runtime.MessageInfo;
import com.tplus.transform.runtime.NormalizedObject;

import java.rmi.RemoteException;

public class ReceivedTransactionRequestToPSEATQInternalMessage
	extends AbstractInternalMessage
{
	public ReceivedTransactionRequestToPSEATQInternalMessage()
	{
		super("ReceivedTransactionRequestToPSEATQ");
		defaultValidator = new ReceivedTransactionRequestToPSEATQValidationRules(this);
		super.addValidator("Default", defaultValidator);
		init();
		super.setMessageInfo(MESSAGE_INFO);
	}

	public NormalizedObject createNormalizedObject() throws RemoteException
	{
		return new ReceivedTransactionRequestToPSEATQNormalizedObject();
	}

	static MessageInfo MESSAGE_INFO = createMessageInfo();

	private static MessageInfo createMessageInfo()
	{
		return new MessageInfo();
	}

	public DataObjectMetaInfo getMetaInfo() throws RemoteException
	{
		return ReceivedTransactionRequestToPSEATQNormalizedObject.getMetaInfoForClass();
	}
}
