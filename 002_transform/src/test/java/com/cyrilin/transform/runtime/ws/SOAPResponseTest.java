/*
 * Exercises WebServiceInvoker and SOAPRawMessage on SOAP 1.1 messages built from text. The tests
 * cover reading header elements into output fields, pulling header and body content out as
 * strings, coping with indentation and a missing header, and sending a text request to a local
 * echo service. All but the last test only parse messages they are given, so their endpoint
 * address is never contacted.
 */
package com.cyrilin.transform.runtime.ws;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cyrilin.transform.design.ws.WebServiceDef;
import com.cyrilin.transform.design.ws.WebServiceOperation;
import com.cyrilin.transform.design.ws.WebServicePort;
import com.cyrilin.transform.runtime.ws.server.SOAPRawMessage;
import com.tplus.transform.runtime.TransformException;

import java.net.InetAddress;
import java.net.ServerSocket;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Provider;
import javax.xml.ws.Service;
import javax.xml.ws.ServiceMode;
import javax.xml.ws.WebServiceProvider;

import org.junit.jupiter.api.Test;

class SOAPResponseTest {
    /**
     * Message is unqualified and named like the output field. h:Other is in its own namespace and
     * matches no field.
     */
    static final String HEADER = "<Message>set from the header</Message><h:Other xmlns:h=\"urn:h\">not a field</h:Other>";
    static final String BODY = "<r:Result xmlns:r=\"urn:r\">42</r:Result>";
    /**
     * Same content with newlines and indentation between the elements. The tests expect the same
     * results as with the compact forms.
     */
    static final String INDENTED_HEADER = "\n  <Message>set from the header</Message>\n  <h:Other xmlns:h=\"urn:h\">not a field</h:Other>\n";
    static final String INDENTED_BODY = "\n  " + BODY + "\n";

    /** Answers each SOAP request with the request itself. */
    @WebServiceProvider
    @ServiceMode(Service.Mode.MESSAGE)
    public static class Echo implements Provider<SOAPMessage> {
        public SOAPMessage invoke(SOAPMessage request) {
            return request;
        }
    }

    static WebServiceInvoker invoker(WebServiceOperation operation, String endPoint) {
        WebServicePort port = operation.getWebServicePort();
        // Set on the port before the invoker is built from it, as the first test also does.
        port.setSOAPProtocolVersion("SOAP 1.1 Protocol");
        return new WebServiceInvoker(new QName("urn:s", "S"), new QName("urn:s", "P"), endPoint, operation, port);
    }

    @Test
    void aHeaderElementNamedLikeAnOutputFieldFillsIt() throws Exception {
        WebServicePort port = new WebServiceDef("S").addPort("P");
        port.setSOAPProtocolVersion("SOAP 1.1 Protocol");
        WebServiceOperation operation = port.addOperation("op");
        WebServiceInvoker invoker = new WebServiceInvoker(new QName("urn:s", "S"), new QName("urn:s", "P"), "http://127.0.0.1:1/none", operation, port);
        // The runtime's TransformException is a data object whose one field is Message.
        TransformException output = new TransformException();
        // The body is empty, so the field can only be filled from the header.
        invoker.populateOutputFromSOAP(output, operation, WSHelper.createSOAPMessage(WSHelper.makeSOAPMessageRaw("", HEADER)));
        assertEquals("set from the header", output.getMessage());
    }

    @Test
    void soapRawMessageGivesBodyAndHeaderContent() throws Exception {
        SOAPMessage message = WSHelper.createSOAPMessage(WSHelper.makeSOAPMessageRaw(BODY, HEADER));
        SOAPRawMessage raw = new SOAPRawMessage(message);
        // The second argument is the default for an absent property. getAsString below gives the
        // body content.
        assertEquals(HEADER, raw.getStringProperty("header-content", null));
        assertEquals(BODY, raw.getStringProperty("body-content", null));
        assertEquals(BODY, raw.getAsString());
    }

    @Test
    void theHeaderIsReadWhenIndentedOrAbsent() throws Exception {
        WebServiceOperation operation = new WebServiceDef("S").addPort("P").addOperation("op");
        WebServiceInvoker invoker = invoker(operation, "http://127.0.0.1:1/none");
        TransformException output = new TransformException();
        invoker.populateOutputFromSOAP(output, operation, WSHelper.createSOAPMessage(WSHelper.makeSOAPMessageRaw("", INDENTED_HEADER)));
        assertEquals("set from the header", output.getMessage());

        // An envelope written by hand in the SOAP 1.1 namespace, with a Body and no Header
        // element.
        SOAPMessage withoutHeader = WSHelper.createSOAPMessage("<e:Envelope xmlns:e=\"http://schemas.xmlsoap.org/soap/envelope/\"><e:Body>" + BODY + "</e:Body></e:Envelope>");
        assertDoesNotThrow(() -> invoker.populateOutputFromSOAP(new TransformException(), operation, withoutHeader));
    }

    @Test
    void soapRawMessageSkipsTheWhitespaceBetweenElements() throws Exception {
        SOAPRawMessage raw = new SOAPRawMessage(WSHelper.createSOAPMessage(WSHelper.makeSOAPMessageRaw(INDENTED_BODY, INDENTED_HEADER)));
        assertEquals(HEADER, raw.getStringProperty("header-content", null));
        assertEquals(BODY, raw.getAsString());
    }

    @Test
    void anIndentedRPCResponseIsParsedFromItsWrapper() throws Exception {
        WebServiceOperation operation = new WebServiceDef("S").addPort("P").addOperation("op");
        operation.setSOAPBindingStyle("RPC");
        // The header is null, and the body opens with whitespace before the r:Result wrapper,
        // which parseOutput must step over without throwing.
        SOAPMessage response = WSHelper.createSOAPMessage(WSHelper.makeSOAPMessageRaw(INDENTED_BODY, null));
        WebServiceInvoker invoker = invoker(operation, "http://127.0.0.1:1/none");
        assertDoesNotThrow(() -> invoker.parseOutput(new TransformException(), operation, response.getSOAPBody()));
    }

    @Test
    void aRequestGivenAsTextIsSentAsASOAPMessage() throws Exception {
        String address;
        // Port 0 lets the system choose a free loopback port. The socket is closed at once so the
        // endpoint can bind that port.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            address = "http://127.0.0.1:" + socket.getLocalPort() + "/echo";
        }
        Endpoint echo = Endpoint.publish(address, new Echo());
        try {
            WebServiceOperation operation = new WebServiceDef("S").addPort("P").addOperation("op");
            // The body is passed as text. The echo returns it, so the response body must equal
            // what was sent.
            SOAPMessage response = invoker(operation, address).invokeWebServiceSource(operation, BODY, null);
            assertEquals(BODY, new SOAPRawMessage(response).getAsString());
        } finally {
            // Stopping the endpoint in finally frees the port even when the assertion fails.
            echo.stop();
        }
    }
}
