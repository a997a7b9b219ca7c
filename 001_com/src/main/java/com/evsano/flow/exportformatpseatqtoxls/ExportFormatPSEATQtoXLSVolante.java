/*
 * Adapts a new ExportFormatPSEATQtoXLS flow to the runtime's MessageFlowVolante wrapper, passing 0
 * as the second argument.
 */
package com.evsano.flow.exportformatpseatqtoxls;

import com.tplus.transform.runtime.volante.MessageFlowVolante;

public class ExportFormatPSEATQtoXLSVolante extends MessageFlowVolante {
    public ExportFormatPSEATQtoXLSVolante() {
        super(new ExportFormatPSEATQtoXLS(), 0);
    }
}
