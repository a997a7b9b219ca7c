/*
 * Local bean variant: each instance builds its own
 * PSEAssistedTransactionQueryExportOutInternalMessage during construction and keeps it as the
 * businessTransaction it works on.
 */
package com.evsano.internal.pseassistedtransactionqueryexportout;

import com.tplus.transform.runtime.bean.InternalMessageLocalBean;

public class PSEAssistedTransactionQueryExportOutInternalMessageLocalBean extends InternalMessageLocalBean {
	private static final long serialVersionUID = 1L;

    public PSEAssistedTransactionQueryExportOutInternalMessageLocalBean() {
		super();
		businessTransaction = new PSEAssistedTransactionQueryExportOutInternalMessage();
	}
}
