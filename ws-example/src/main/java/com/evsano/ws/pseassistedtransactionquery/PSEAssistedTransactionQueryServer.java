package com.evsano.ws.pseassistedtransactionquery;

import com.cyrilin.transform.runtime.ws.server.AbstractWebServiceServer;

import javax.xml.soap.SOAPMessage;
import javax.xml.ws.Provider;
import javax.xml.ws.Service;
import javax.xml.ws.ServiceMode;
import javax.xml.ws.WebServiceProvider;

/**
 * Serves the operations of PSEAssistedTransactionQuery.xml (beside this class) as a JAX-WS provider
 * of whole SOAP messages; publish it with Endpoint.publish.
 */
@WebServiceProvider(serviceName = "PSEAssistedTransactionQueryService", portName = "PSEAssistedTransactionQueryPort",
        targetNamespace = ExportTXT_RequestV.TARGET_NAMESPACE)
@ServiceMode(Service.Mode.MESSAGE)
public class PSEAssistedTransactionQueryServer extends AbstractWebServiceServer implements Provider<SOAPMessage> {

    public PSEAssistedTransactionQueryServer() {
        super("PSEAssistedTransactionQuery");
    }
}
