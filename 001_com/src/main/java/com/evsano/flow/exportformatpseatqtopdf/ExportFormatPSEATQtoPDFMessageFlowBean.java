/*
 * Exposes the PSE export flow as a runtime message-flow bean, creating a flow instance and setting
 * transaction type 0.
 */
package com.evsano.flow.exportformatpseatqtopdf;

import com.tplus.transform.runtime.bean.MessageFlowBean;

public class ExportFormatPSEATQtoPDFMessageFlowBean
	extends MessageFlowBean
{
	private static final long serialVersionUID = 1L;

	public ExportFormatPSEATQtoPDFMessageFlowBean() 
	{
		super();
		messageFlow = new ExportFormatPSEATQtoPDF();
		transactionType = 0;
	}
}
