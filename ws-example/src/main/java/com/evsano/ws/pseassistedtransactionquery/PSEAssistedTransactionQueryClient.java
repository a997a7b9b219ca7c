/*
 * Builds the nested request for the ExportTXT operation, calls the web service at a caller-chosen
 * endpoint and unwraps the first export from the nested response. Each call uses its own transform
 * context to carry the endpoint. A response without an element at either level becomes a
 * TransformException rather than an index error.
 */
package com.evsano.ws.pseassistedtransactionquery;

import com.cyrilin.transform.runtime.ws.AbstractWebServiceClient;
import com.evsano.ws.pseassistedtransactionquery.ExportTXT_ResponseV.PSEAssistedTransactionQueryExportOut;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectBase;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.runtime.TransformContextImpl;
import com.tplus.transform.runtime.TransformException;

/**
 * Calls operation ExportTXT of the service defined in PSEAssistedTransactionQuery.xml (beside this
 * class) at the given endpoint.
 */
public class PSEAssistedTransactionQueryClient extends AbstractWebServiceClient {

    public PSEAssistedTransactionQueryClient() {
        super("PSEAssistedTransactionQuery");
    }

    /**
     * Sends the set fields of a ReceivedTransactionRequestToPSEATQ, prints the response object and
     * returns its export. A SOAP fault comes back as a TransformException.
     */
    public PSEAssistedTransactionQueryExportOut exportTXT(DataObject request, String endpoint) throws TransformException {
        // The request is two levels deep: section 0 of the request holds one wrapper, and section
        // 0 of that wrapper holds the element that receives the caller's fields.
        ExportTXT_RequestV input = new ExportTXT_RequestV();
        DataObject wrapper = input.getSection(0).createElement();
        input.getSection(0).addElement(wrapper);
        DataObject fields = wrapper.getSection(0).createElement();
        wrapper.getSection(0).addElement(fields);
        DataObjectBase.copyLenient(request, fields);

        TransformContext cxt = new TransformContextImpl();
        // The endpoint reaches the call only through this context property, so the client keeps no
        // address between calls.
        cxt.setProperty("webservice.urlpattern", endpoint);
        ExportTXT_ResponseV output = new ExportTXT_ResponseV();
        invokeWebService("PSEAssistedTransactionQueryService", "ExportTXT", input, output, cxt);
        System.out.println("Response: " + output);

        DataObjectSection response = output.getSection(0);
        // Both levels are checked before indexing, so an outer element with an empty inner section
        // also throws instead of failing on getElement(0) below.
        if (response.getElementCount() == 0 || response.getElement(0).getSection(0).getElementCount() == 0) {
            throw new TransformException("Empty response from " + endpoint);
        }
        return (PSEAssistedTransactionQueryExportOut) response.getElement(0).getSection(0).getElement(0);
    }
}
