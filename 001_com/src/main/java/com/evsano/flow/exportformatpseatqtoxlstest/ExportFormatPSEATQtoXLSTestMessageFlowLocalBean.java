/*
 * Wraps a new ExportFormatPSEATQtoXLSTest flow instance in a local message-flow bean, setting its
 * transaction type to 0 at construction.
 */
package com.evsano.flow.exportformatpseatqtoxlstest;

import com.tplus.transform.runtime.bean.MessageFlowLocalBean;

public class ExportFormatPSEATQtoXLSTestMessageFlowLocalBean extends MessageFlowLocalBean {

	private static final long serialVersionUID = 1L;

	public ExportFormatPSEATQtoXLSTestMessageFlowLocalBean() {
        messageFlow = new ExportFormatPSEATQtoXLSTest();
        transactionType = 0;
    }
}
