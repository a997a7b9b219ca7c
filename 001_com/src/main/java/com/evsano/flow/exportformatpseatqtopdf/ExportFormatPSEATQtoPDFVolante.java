/*
 * Volante adapter that passes a new ExportFormatPSEATQtoPDF flow and the value 0 to the
 * MessageFlowVolante constructor.
 */
package com.evsano.flow.exportformatpseatqtopdf;

import com.tplus.transform.runtime.volante.MessageFlowVolante;

public class ExportFormatPSEATQtoPDFVolante extends MessageFlowVolante
{
    public ExportFormatPSEATQtoPDFVolante()
    {
        super(new ExportFormatPSEATQtoPDF(), 0);
    }
}
