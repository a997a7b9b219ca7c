package com.evsano.flow.exportformatpseatqtoxls;

import com.tplus.transform.runtime.bean.MessageFlowBean;

/**
 * The default message flow bean class for the ExportFormatPSEATQtoXLS
 * message flow.
 */
public class ExportFormatPSEATQtoXLSMessageFlowBean
        extends MessageFlowBean {

    private static final long serialVersionUID = 1L;

    /**
     * Create a ExportFormatPSEATQtoXLS message flow bean.
     */
    public ExportFormatPSEATQtoXLSMessageFlowBean () {
        // Each bean creates its own flow, so cached lookups and variables are not shared between
        // beans.
        messageFlow = new ExportFormatPSEATQtoXLS();
        transactionType = 0;
    }
}
