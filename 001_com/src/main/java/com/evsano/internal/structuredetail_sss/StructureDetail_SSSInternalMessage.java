/*
 * Defines the StructureDetail_SSS internal message. The constructor registers a
 * StructureDetail_SSSValidationRules instance as the "Default" validator, runs init and sets the
 * shared MessageInfo. New message contents and the field metadata both come from
 * StructureDetail_SSSNormalizedObject.
 */
package com.evsano.internal.structuredetail_sss;

import com.tplus.transform.runtime.AbstractInternalMessage;
import com.tplus.transform.runtime.DataObjectMetaInfo;
import com.tplus.transform.runtime.MessageInfo;
import com.tplus.transform.runtime.NormalizedObject;

import java.rmi.RemoteException;

/**
 * Message definition for StructureDetail_SSS. The name passed to super matches THIS_TYPE in
 * StructureDetail_SSSNormalizedObject.
 */
public class StructureDetail_SSSInternalMessage extends AbstractInternalMessage {
	public StructureDetail_SSSInternalMessage() {
		super("StructureDetail_SSS");
		defaultValidator = new StructureDetail_SSSValidationRules(this);
		super.addValidator("Default", defaultValidator);
		init();
		super.setMessageInfo(MESSAGE_INFO);
	}
	
	public NormalizedObject createNormalizedObject() throws RemoteException {
		return new StructureDetail_SSSNormalizedObject();
	}

	/**
	 * Created once at class load, before any constructor can read it, and shared by all instances.
	 */
	static MessageInfo MESSAGE_INFO = createMessageInfo();
	private static MessageInfo createMessageInfo() {
		return new MessageInfo();
	}
	public DataObjectMetaInfo getMetaInfo() throws java.rmi.RemoteException {
		// Returns the normalized object's class metadata, so the message and its rows describe
		// fields alike.
		return StructureDetail_SSSNormalizedObject.getMetaInfoForClass();
	}
}
