/*
 * Remote bean wrapper: its constructor creates a fresh
 * PSEAssistedTransactionQueryExportOutInternalMessage and stores it in businessTransaction, so no
 * two beans share a message instance.
 */
package com.evsano.internal.pseassistedtransactionqueryexportout;

import com.tplus.transform.runtime.bean.InternalMessageBean;

public class PSEAssistedTransactionQueryExportOutInternalMessageBean extends InternalMessageBean {
    private static final long serialVersionUID = 1L;

    public PSEAssistedTransactionQueryExportOutInternalMessageBean() {
        super();
        businessTransaction = new PSEAssistedTransactionQueryExportOutInternalMessage();
    }
}
