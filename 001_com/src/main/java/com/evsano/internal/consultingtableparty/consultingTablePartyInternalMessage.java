/*
 * Defines the consultingTableParty message type for the transform runtime. The constructor wires
 * in a validation rule set, and each instance hands out empty normalized objects and their shared
 * class-level metadata.
 */
package com.evsano.internal.consultingtableparty;

import com.tplus.transform.runtime.AbstractInternalMessage;
import com.tplus.transform.runtime.DataObjectMetaInfo;
import com.tplus.transform.runtime.MessageInfo;
import com.tplus.transform.runtime.NormalizedObject;

import java.rmi.RemoteException;

public class consultingTablePartyInternalMessage extends AbstractInternalMessage {
	public consultingTablePartyInternalMessage() {
		super("consultingTableParty");
		defaultValidator = new consultingTablePartyValidationRules(this);
		super.addValidator("Default", defaultValidator);
		init();
		super.setMessageInfo(MESSAGE_INFO);
	}
	
	public NormalizedObject createNormalizedObject() throws RemoteException {
		return new consultingTablePartyNormalizedObject();
	}

	/**
	 * Built once when the class loads, so it exists before any constructor reaches setMessageInfo,
	 * and every instance shares it.
	 */
	static MessageInfo MESSAGE_INFO = createMessageInfo();
	private static MessageInfo createMessageInfo() {
		return new MessageInfo();
	}
	public DataObjectMetaInfo getMetaInfo() throws java.rmi.RemoteException {
		return consultingTablePartyNormalizedObject.getMetaInfoForClass();
	}
}
