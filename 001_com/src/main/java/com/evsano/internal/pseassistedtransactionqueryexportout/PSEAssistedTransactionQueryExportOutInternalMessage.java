/*
 * Defines the PSEAssistedTransactionQueryExportOut message type. The constructor attaches its
 * validation rules under the name Default, calls init, then sets the shared message info. Each
 * instance creates empty normalized objects and reports their class-level metadata.
 */
package com.evsano.internal.pseassistedtransactionqueryexportout;

import com.tplus.transform.runtime.AbstractInternalMessage;
import com.tplus.transform.runtime.DataObjectMetaInfo;
import com.tplus.transform.runtime.MessageInfo;
import com.tplus.transform.runtime.NormalizedObject;

import java.rmi.RemoteException;

public class PSEAssistedTransactionQueryExportOutInternalMessage extends AbstractInternalMessage {
	public PSEAssistedTransactionQueryExportOutInternalMessage() {
		super("PSEAssistedTransactionQueryExportOut");
		defaultValidator = new PSEAssistedTransactionQueryExportOutValidationRules(this);
		super.addValidator("Default", defaultValidator);
		init();
		super.setMessageInfo(MESSAGE_INFO);
	}
	
	public NormalizedObject createNormalizedObject() throws RemoteException {
		return new PSEAssistedTransactionQueryExportOutNormalizedObject();
	}

	/**
	 * Initialized at class load, so it is non-null by the time any constructor passes it to
	 * setMessageInfo; all instances share it.
	 */
	static MessageInfo MESSAGE_INFO = createMessageInfo();
	private static MessageInfo createMessageInfo() {
		return new MessageInfo();
	}
	public DataObjectMetaInfo getMetaInfo() throws java.rmi.RemoteException {
		return PSEAssistedTransactionQueryExportOutNormalizedObject.getMetaInfoForClass();
	}
}
