/*
 * Bean wrapper whose constructor stores a new ReceivedTransactionRequestToPSEATQInternalMessage in
 * the inherited businessTransaction field, one per bean instance.
 */
package com.evsano.internal.receivedtransactionrequesttopseatq;

import com.tplus.transform.runtime.bean.InternalMessageBean;

public class ReceivedTransactionRequestToPSEATQInternalMessageBean
	extends InternalMessageBean
{
	private static final long serialVersionUID = 1L;

	public ReceivedTransactionRequestToPSEATQInternalMessageBean()
	{
		businessTransaction = new ReceivedTransactionRequestToPSEATQInternalMessage();
	}
}
