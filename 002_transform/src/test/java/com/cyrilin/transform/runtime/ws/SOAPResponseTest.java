package com.cyrilin.transform.runtime.ws;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cyrilin.transform.design.ws.WebServiceDef;
import com.cyrilin.transform.design.ws.WebServiceOperation;
import com.cyrilin.transform.design.ws.WebServicePort;
import com.cyrilin.transform.runtime.ws.server.SOAPRawMessage;
import com.tplus.transform.runtime.TransformException;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPMessage;

import org.junit.jupiter.api.Test;

class SOAPResponseTest {
    static final String HEADER = "<Message>set from the header</Message><h:Other xmlns:h=\"urn:h\">not a field</h:Other>";
    static final String BODY = "<r:Result xmlns:r=\"urn:r\">42</r:Result>";

    @Test
    void aHeaderElementNamedLikeAnOutputFieldFillsIt() throws Exception {
        WebServicePort port = new WebServiceDef("S").addPort("P");
        port.setSOAPProtocolVersion("SOAP 1.1 Protocol");
        WebServiceOperation operation = port.addOperation("op");
        WebServiceInvoker invoker = new WebServiceInvoker(new QName("urn:s", "S"), new QName("urn:s", "P"), "http://127.0.0.1:1/none", operation, port);
        // The runtime's TransformException is a data object whose one field is Message.
        TransformException output = new TransformException();
        invoker.populateOutputFromSOAP(output, operation, WSHelper.createSOAPMessage(WSHelper.makeSOAPMessageRaw("", HEADER)));
        assertEquals("set from the header", output.getMessage());
    }

    @Test
    void soapRawMessageGivesBodyAndHeaderContent() throws Exception {
        SOAPMessage message = WSHelper.createSOAPMessage(WSHelper.makeSOAPMessageRaw(BODY, HEADER));
        SOAPRawMessage raw = new SOAPRawMessage(message);
        assertEquals(HEADER, raw.getStringProperty("header-content", null));
        assertEquals(BODY, raw.getStringProperty("body-content", null));
        assertEquals(BODY, raw.getAsString());
    }
}
