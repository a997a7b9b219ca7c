package com.cyrilin.transform.runtime.ws;

import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DesignerType;
import com.tplus.transform.runtime.ExceptionHandler;
import com.tplus.transform.runtime.FieldNotFoundException;
import com.tplus.transform.runtime.TransformException;
import com.tplus.transform.runtime.log.LogFactory;
import com.tplus.transform.runtime.xml.dom.DOMRawMessage;
import com.tplus.transform.runtime.xmlrt.SAXFatalException;
import com.tplus.transform.runtime.xmlrt.XMLInputParser;
import com.tplus.transform.util.IOUtil;
import com.tplus.transform.util.StringUtils;
import com.tplus.transform.util.log.Log;
import com.cyrilin.transform.design.ws.WebServiceOperation;
import com.cyrilin.transform.design.ws.WebServicePort;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.ws.Dispatch;
import javax.xml.ws.Service;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

@SuppressWarnings({ "unused", "unchecked" })
public class WebServiceInvoker {
    Service service;
    protected Log log;
    Dispatch dispatch;
    WSXMLParser wsxmlParser;
    MessageFactory factory;
    DocumentBuilderFactory builderFactory;
    DocumentBuilder builder;

    public WebServiceInvoker(QName serviceName, QName portName, String endPoint,
                             WebServiceOperation operation, WebServicePort port) {
        // The runtime log is named after the service's local part, so serviceName must not be
        // null.
        log = LogFactory.getRuntimeLog(serviceName.getLocalPart());

        service = Service.create(serviceName);
        // Only the exact string "SOAP 1.1 Protocol" selects the SOAP 1.1 HTTP binding. Any other
        // value, including a differently spelled 1.1 label, falls through to the SOAP 1.2 HTTP
        // binding.
        if (port.getSOAPProtocolVersion().equals("SOAP 1.1 Protocol")) {
            service.addPort(portName, "http://schemas.xmlsoap.org/wsdl/soap/http", endPoint);
        } else
            service.addPort(portName, "http://www.w3.org/2003/05/soap/bindings/HTTP/", endPoint);

        if (log.isDebugEnabled()) {
            log.debug("endPoint=" + endPoint);
            log.debug("portName" + portName);
            log.debug("serviceName=" + serviceName);
        }

        // MESSAGE mode with SOAPMessage means the caller supplies the whole envelope, headers
        // included, not just the body payload.
        dispatch = service.createDispatch(portName, SOAPMessage.class,
                Service.Mode.MESSAGE);
    }

    SOAPMessage invokeWebServiceSOAP(WebServicePort port, WebServiceOperation operation, String inputXML,
                                     String headerXML) throws TransformException {

        // The request is built as raw XML text first and then turned into a SOAPMessage for the
        // given port and operation.
        String reqStr = WSHelper.makeSOAPMessageRaw(inputXML, headerXML, port, operation);
        SOAPMessage soapReq = WSHelper.createSOAPMessage(reqStr, operation, port);

        // The message is serialised to a string only when debug is on, because that conversion is
        // not free.
        if (log.isDebugEnabled()) {
            log.debug(WSHelper.getSOAPMessageAsString(soapReq));
        }

        return (SOAPMessage) invokeWebService(operation, soapReq);
    }

    /**
     * Calls the specified web-service with the request passed as a stream
     * source, wrapped in a SOAP message as the dispatch takes it.
     *
     * @param operation
     * @param inputXML
     * @return
     * @throws
     */
    SOAPMessage invokeWebServiceSource(WebServiceOperation operation, String inputXML,
                                       String headerXML) throws TransformException {
        // This overload builds the envelope without port or operation details.
        String reqStr = WSHelper.makeSOAPMessageRaw(inputXML, headerXML);

        // Used Streambased SOAPMessage creation
        Source source = new StreamSource(new StringReader(reqStr));

        try {
            return (SOAPMessage) invokeWebService(operation, createSOAPMessage(source));
        } catch (Exception e) {
            throw new TransformException(e.getMessage(), e);
        }
    }

    private SOAPMessage createSOAPMessage(Source source) throws SOAPException {
        // The message is always built as SOAP 1.1
        if (factory == null)
            factory = MessageFactory.newInstance(SOAPConstants.SOAP_1_1_PROTOCOL);

        SOAPMessage message = factory.createMessage();
        message.getSOAPPart().setContent(source);
        return message;
    }

    /**
     * Drains and closes the streams behind the given source.
     *
     * @param response
     */
    private void closeSource(Source response) {
        InputSource inputSource = SAXSource.sourceToInputSource(response);
        try {
            Reader characterStream = inputSource.getCharacterStream();
            if (characterStream != null) {
                // ByteStream is supposed to take precedence over
                // ChracterStream, so we have to read and close both if we
                // got both.
                IOUtil.readCharacters(characterStream);
                characterStream.close();
            }

            InputStream byteStream = inputSource.getByteStream();
            if (byteStream != null) {
                IOUtil.readStream(byteStream);
                byteStream.close();
            }
        } catch (IOException e) {
            log.error(e.getMessage(), e);
        }
    }

    /**
     * The web-service is invoked synchronously through the dispatch.
     *
     * @param operation
     * @param soap
     * @return
     */
    @SuppressWarnings("rawtypes")
    private Object invokeWebService(WebServiceOperation operation, Object soap) {

        String soapActionURI = operation.getSOAPActionURI();

        // Get the RequestContext
        Map requestContext = dispatch.getRequestContext();

        // The action URI is sent only when the "use" flag below is also set; both keys are
        // standard JAX-WS request-context properties.
        if (soapActionURI != null) {
            // There is a SOAPAction specified for this web-service. Create a
            // SOAPAction URI for it.
            requestContext.put("javax.xml.ws.soap.http.soapaction.uri",
                    soapActionURI);

            requestContext.put("javax.xml.ws.soap.http.soapaction.use",
                    Boolean.TRUE);
        }

        // The call blocks until the response arrives. The returned object has the same kind as the
        // request: a SOAPMessage or a Source.
        Object response = dispatch.invoke(soap);
        return response;
    }

    /**
     * Fills the output object from the SOAP response. A SOAP fault is thrown
     * as a TransformException.
     *
     * @param output
     * @param soapResp
     * @throws TransformException
     */
    void populateOutputFromSOAP(DataObject output,
                                WebServiceOperation operation, SOAPMessage soapResp)
            throws TransformException {
        try {

            SOAPBody soapBody = soapResp.getSOAPBody();

            // A fault is checked before any parsing, so a fault response never touches the output
            // object. The fault code becomes the error code, and the type records the fault's
            // implementing class.
            SOAPFault fault = soapBody.getFault();
            if (fault != null) {
                // Web service threw a SOAP fault
                TransformException e = new TransformException(
                        fault.getFaultString());
                e.setErrorCode(fault.getFaultCode());
                e.setType(fault.getClass().getName());
                throw e;
            } else {

                // The body is parsed before the header, so a header element whose name matches a
                // field overwrites the value taken from the body.
                parseOutput(output, operation, soapBody);

                handleSOAPHeader(output, soapResp);

            }

        } catch (SOAPException e) {
            log.error(e.getMessage(), e);
            // Only SOAPException is wrapped here; the TransformException built for a fault
            // propagates unchanged.
            throw new TransformException(e.getMessage(), e);
        }
    }

    /**
     * This extracts the output header elements from the SOAPReseponse
     *
     * @param output
     * @param soapResp
     * @throws SOAPException
     */
    private void handleSOAPHeader(DataObject output, SOAPMessage soapResp) throws SOAPException, TransformException {
        SOAPHeader header = soapResp.getSOAPHeader();
        if (header == null)
            return;

        Iterator headerIterator = header.getChildElements();
        while (headerIterator.hasNext()) {
            Node headerNode = (Node) headerIterator.next();
            if (!(headerNode instanceof SOAPElement))
                continue;
            SOAPElement headerElem = (SOAPElement) headerNode;

            String elemName = headerElem.getTagName();
            try {
                // Only header elements whose tag names match a field of the output are copied;
                // other elements are skipped.
                DesignerType dType = output.getFieldDesignerType(elemName);
                // The header text is converted with the target field's designer type before it is
                // stored.
                Object val = dType.parse(headerElem.getValue());

                output.setField(elemName, val);
            } catch (FieldNotFoundException e) {
                System.out.println("Cannot find field - " + elemName
                        + " in output object");
            }
        }
    }

    private SOAPMessage makeSOAPMessage(String inputXML, String[] headerElem) throws TransformException {
        try {

            try {
                // After the first call, the same builder is reset and reused instead of being
                // created again.
                if (builderFactory == null) {
                    builderFactory = DocumentBuilderFactory.newInstance();
                    builderFactory.setNamespaceAware(true);
                    // Reject DOCTYPE declarations to keep external entities out
                    try {
                        // This feature name is parser specific. A parser that rejects it only logs
                        // the problem, and the builder is still created without the restriction.
                        builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    } catch (ParserConfigurationException e) {
                        log.debug(e.getMessage());
                    }
                    builder = builderFactory.newDocumentBuilder();
                } else {
                    // reset the builder
                    builder.reset();
                }
            } catch (Exception e) {
                throw new TransformException(e.getMessage());
            }

            MessageFactory factory = MessageFactory
                    .newInstance(SOAPConstants.SOAP_1_1_PROTOCOL);

            SOAPMessage message = factory.createMessage();
            // A null or empty body leaves the SOAP body empty, while headers can still be added.
            if (StringUtils.isNotEmpty(inputXML)) {
                Document bodyDoc = builder.parse(new InputSource(
                        new StringReader(inputXML)));
                message.getSOAPBody().addDocument(bodyDoc);
            }

            if (headerElem != null && headerElem.length > 0) {

                // add the header elements
                SOAPHeader header = message.getSOAPHeader();

                // Header does not need a header tag
                Node headerNode = null;
                Node importedNode = null;

                for (int i = 0; i < headerElem.length; i++) {
                    headerNode = builder
                            .parse(new InputSource(new StringReader(
                                    headerElem[i]))).getDocumentElement();
                    // Each header fragment is parsed into its own Document, so it must be
                    // deep-imported into the envelope's document before it can be appended.
                    importedNode = header.getOwnerDocument().importNode(
                            headerNode, true);

                    header.appendChild(importedNode);
                }

            }

            // Pending edits are committed before the message is returned.
            message.saveChanges();
            return message;

        } catch (Exception e) {
            // The raw input is logged on every failure, whether it occurred in parsing, header
            // import or message creation.
            log.error(inputXML);
            throw new TransformException("Error preparing SOAP message", e);
        }
    }

    /**
     * Parses the SOAP body of the response into the output object.
     *
     * @param outputObj
     * @param serviceOperation
     * @param outputXML
     * @throws TransformException
     */
    void parseOutput(DataObject outputObj,
                     WebServiceOperation serviceOperation, SOAPBody outputXML)
            throws TransformException {
        try {
            if (wsxmlParser == null) {
                wsxmlParser = new WSXMLParser();
            }

            Node toParseNode = outputXML;

            com.tplus.transform.util.xml.QName root;

            // With document binding, the whole body is parsed with the SOAP body QName as its
            // root. With RPC, the first child element of the body is treated as the response wrapper
            // named by the WSDL response message.
            if (serviceOperation.isDocumentBinding()) {
                root = WSHelper.SOAP_BODY_QNAME;
            } else {
                // Extract the root tag from the response message - should
                // only have 1 top tag as first child
                WebServiceOperation.WSDLMessage response = serviceOperation.getResponse();
                root = new com.tplus.transform.util.xml.QName(response.getNamespace(), response.getName());
                toParseNode = toParseNode.getFirstChild();
                while (toParseNode instanceof Text)
                    toParseNode = toParseNode.getNextSibling();
                // Now parse the first tag as per RPC/Literal
            }

            DOMRawMessage domRawMessage = new DOMRawMessage(toParseNode);

            wsxmlParser.parse(outputObj, root, domRawMessage);
        } catch (SAXFatalException e) {
            // when thrown, we can loop through the errors and call the
            // error handlers
            List errors = wsxmlParser.parserHandler.getErrors();
            // Errors collected by the parser are passed to the draconian handler instead of being
            // wrapped directly.
            XMLInputParser.dispatchErrors(errors, ExceptionHandler.DRACONIAN_EXCEPTION_HANDLER);
        } catch (SAXException e) {
            throw new TransformException(e.getMessage(), e);
        } catch (ParserConfigurationException e) {
            throw new TransformException(e.getMessage(), e);
        } catch (IOException e) {
            throw new TransformException(e.getMessage(), e);
        }
    }

    /**
     * Parses the response XML, given as a string, into the output object.
     *
     * @param outputObj
     * @param serviceOperation
     * @param outputXML
     * @throws TransformException
     */
    void parseOutput(DataObject outputObj,
                     WebServiceOperation serviceOperation, String outputXML)
            throws TransformException {
        try {
            if (wsxmlParser == null) {
                wsxmlParser = new WSXMLParser();
            }
            // Extract the root tag from the response message - should only
            // have 1 top tag as first child
            WebServiceOperation.WSDLMessage response = serviceOperation.getResponse();
            com.tplus.transform.util.xml.QName root = new com.tplus.transform.util.xml.QName(response.getNamespace(),
                    response.getName());

            // A document-binding payload has no wrapper element of its own, so one is added using
            // the response QName. For example, root {urn:a}Resp and payload <x/> give <rtx:Resp
            // xmlns:rtx='urn:a'><x/></rtx:Resp>.
            if (serviceOperation.isDocumentBinding()) {
                // enclose the output message with the new tag.
                String wrappedOutput = "<rtx:" + root.getLocalPart()
                        + " xmlns:rtx='" + root.getNamespaceURI() + "'>"
                        + outputXML + "</rtx:" + root.getLocalPart() + ">";
                outputXML = wrappedOutput;
            }

            // In both branches the parser receives the response QName as the root, matching the
            // outermost element of the text.
            wsxmlParser.parse(outputObj, root, new StringReader(outputXML));
        } catch (SAXFatalException e) {
            // when thrown, we can loop through the errors and call the
            // error handlers
            List errors = wsxmlParser.parserHandler.getErrors();
            XMLInputParser.dispatchErrors(errors, ExceptionHandler.DRACONIAN_EXCEPTION_HANDLER);
        } catch (SAXException e) {
            throw new TransformException(e.getMessage(), e);
        } catch (ParserConfigurationException e) {
            throw new TransformException(e.getMessage(), e);
        } catch (IOException e) {
            throw new TransformException(e.getMessage(), e);
        }

    }

}
