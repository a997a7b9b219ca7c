/*
 * Adapts a new ExportFormatPSEATQtoXLSTest flow to the MessageFlowVolante wrapper, passing 0 as
 * its second constructor argument.
 */
package com.evsano.flow.exportformatpseatqtoxlstest;

import com.tplus.transform.runtime.volante.MessageFlowVolante;

public class ExportFormatPSEATQtoXLSTestVolante extends MessageFlowVolante {
    public ExportFormatPSEATQtoXLSTestVolante() {
        super(new ExportFormatPSEATQtoXLSTest(), 0);
    }
}
