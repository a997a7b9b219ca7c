/*
 * Wraps a new ExportFormatPSEATQtoXLS flow instance in a local message-flow bean, with its
 * transaction type set to 0.
 */
package com.evsano.flow.exportformatpseatqtoxls;

import com.tplus.transform.runtime.bean.MessageFlowLocalBean;

public class ExportFormatPSEATQtoXLSMessageFlowLocalBean extends MessageFlowLocalBean {

	private static final long serialVersionUID = 1L;

	public ExportFormatPSEATQtoXLSMessageFlowLocalBean() {
        messageFlow = new ExportFormatPSEATQtoXLS();
        transactionType = 0;
    }
}
