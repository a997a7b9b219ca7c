/*
 * Wraps a new ExportFormatPSEATQtoXLSTest flow instance in a message-flow bean, setting its
 * transaction type to 0 at construction.
 */
package com.evsano.flow.exportformatpseatqtoxlstest;

import com.tplus.transform.runtime.bean.MessageFlowBean;

public class ExportFormatPSEATQtoXLSTestMessageFlowBean extends MessageFlowBean {

	private static final long serialVersionUID = 1L;

	public ExportFormatPSEATQtoXLSTestMessageFlowBean() {
        messageFlow = new ExportFormatPSEATQtoXLSTest();
        transactionType = 0;
    }
}
