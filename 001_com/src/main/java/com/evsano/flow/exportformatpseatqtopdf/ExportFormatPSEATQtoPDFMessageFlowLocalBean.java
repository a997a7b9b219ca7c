/*
 * Local session bean that gives its MessageFlowLocalBean base a new ExportFormatPSEATQtoPDF flow
 * as messageFlow and sets transactionType to 0.
 */
package com.evsano.flow.exportformatpseatqtopdf;

import com.tplus.transform.runtime.bean.MessageFlowLocalBean;

/**
 * The Session Bean implementation class ExportFormatPSEATQtoPDFMessageFlowLocalBean
 */
public class ExportFormatPSEATQtoPDFMessageFlowLocalBean extends MessageFlowLocalBean 
{
	private static final long serialVersionUID = 1L;
	
	public ExportFormatPSEATQtoPDFMessageFlowLocalBean()
	{
		messageFlow = new ExportFormatPSEATQtoPDF();
		transactionType = 0;
	}
}
