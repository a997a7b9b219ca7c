/*
 * Session bean whose constructor gives the MessageFlowBean base a new ExportFormatPSEATQtoPDFTest
 * flow as messageFlow and sets transactionType to 0.
 */
package com.evsano.flow.exportformatpseatqtopdftest;

import com.tplus.transform.runtime.bean.MessageFlowBean;

/**
 * The Session Bean implementation class ExportFormatPSEATQtoPDFTestMessageFlowBean
 */
public class ExportFormatPSEATQtoPDFTestMessageFlowBean extends MessageFlowBean 
{
	private static final long serialVersionUID = 1L;
	
	public ExportFormatPSEATQtoPDFTestMessageFlowBean()
	{
		messageFlow = new ExportFormatPSEATQtoPDFTest();
		transactionType = 0;
	}

}
