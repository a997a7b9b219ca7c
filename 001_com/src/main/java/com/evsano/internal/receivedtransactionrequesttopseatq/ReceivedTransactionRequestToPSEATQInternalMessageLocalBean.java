/*
 * Local-bean variant in which each constructed instance gets its own new
 * ReceivedTransactionRequestToPSEATQInternalMessage in the inherited businessTransaction field.
 */
package com.evsano.internal.receivedtransactionrequesttopseatq;

import com.tplus.transform.runtime.bean.InternalMessageLocalBean;

public class ReceivedTransactionRequestToPSEATQInternalMessageLocalBean
	extends InternalMessageLocalBean
{
	private static final long serialVersionUID = 1L;

	public ReceivedTransactionRequestToPSEATQInternalMessageLocalBean()
	{
		businessTransaction = new ReceivedTransactionRequestToPSEATQInternalMessage();
	}
}
