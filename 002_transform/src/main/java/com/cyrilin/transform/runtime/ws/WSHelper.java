/*
 * Builds SOAP request text and SAAJ message objects for the web service client. Body XML comes
 * from serializeRPCInput or serializeDocumentInput, which write a request's non-header parts
 * through WSXMLOutputWriter. makeSOAPMessageRaw wraps body and header text in an envelope whose
 * namespace follows the port's SOAP version. createSOAPMessage parses such text into a SOAPMessage
 * and adds any required request extension attributes as header elements, and
 * getSOAPMessageAsString renders a message for debug logs.
 */
package com.cyrilin.transform.runtime.ws;

import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.runtime.TransformException;
import com.tplus.transform.util.log.Log;
import com.tplus.transform.util.log.LogFactory;
import com.tplus.transform.util.xml.QName;
import com.cyrilin.transform.design.ws.WebServiceOperation;
import com.cyrilin.transform.design.ws.WebServicePort;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.util.Map;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.Name;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPHeaderElement;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.stream.StreamSource;

public class WSHelper {

    /**
     * Shared static logger; its debug level gates the message dumps in both createSOAPMessage
     * variants.
     */
    protected static Log log = LogFactory.getLog(WSHelper.class);
	/**
	 * Qualified name of the SOAP 1.1 envelope Body element.
	 */
	public static final QName SOAP_BODY_QNAME    = new QName("http://schemas.xmlsoap.org/soap/envelope/", "Body");

    /**
     * RPC style wraps the parts in one element built from the request, e.g. message "GetQuote" in
     * namespace "urn:q" gives a wrapper named {urn:q}GetQuote. Passing header=false keeps header
     * parts out of the body.
     */
    public static String serializeRPCInput(DataObject input, WebServiceOperation.WSDLMessage request, TransformContext cxt) throws TransformException {
        	WSXMLOutputWriter xmlOutputWriter = new WSXMLOutputWriter(null);
        	QName wrapperQName = new QName(request.getNamespace(),request.getWsdlMessageName());
        	xmlOutputWriter.writeParameter(request, input, wrapperQName, false, cxt);
        	return (String)xmlOutputWriter.getOutput();
    }

    /**
     * Document style writes the same parts with no wrapper, so the body holds the part elements
     * directly.
     */
    public static String serializeDocumentInput(DataObject input, WebServiceOperation.WSDLMessage request, TransformContext cxt) throws TransformException {
        	WSXMLOutputWriter xmlOutputWriter = new WSXMLOutputWriter(null);
        	QName wrapper = null;
        	xmlOutputWriter.writeParameter(request, input, wrapper, false, cxt);
        	return (String)xmlOutputWriter.getOutput();
    }

    public static String makeSOAPMessageRaw(String inputXML, String headerXML, WebServicePort port, WebServiceOperation operation) throws TransformException {
    	StringBuffer soapString = new StringBuffer();
    	// Only the exact string "SOAP 1.1 Protocol" selects the 1.1 envelope namespace; any other
    	// value produces a SOAP 1.2 envelope. The two branches differ only in that namespace.
    	String protocol = port.getSOAPProtocolVersion();

    	if (protocol.equals("SOAP 1.1 Protocol")) {
        	soapString.append("<SOAP-ENV:Envelope \n");
        	soapString.append("        xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" \n");
        	soapString.append("        xmlns:xsi=\"http://www.w3.org/1999/XMLSchema-instance\" \n");
        	soapString.append("        xmlns:xsd=\"http://www.w3.org/1999/XMLSchema\" > ");
        	// A Header element is always written, empty when the header text is null or has length
        	// zero.
        	if (headerXML == null || headerXML.length() == 0)
            	soapString.append("<SOAP-ENV:Header />");
        	else {
                soapString.append("<SOAP-ENV:Header>");
                soapString.append(headerXML);
                soapString.append("</SOAP-ENV:Header>");
            }
        	soapString.append("<SOAP-ENV:Body>");
        	// The body text is inserted as is, without escaping, so it must already be well-formed
        	// XML.
        	soapString.append(inputXML);
        	soapString.append("</SOAP-ENV:Body>");
        	soapString.append("</SOAP-ENV:Envelope>");
    	}else {
        	soapString.append("<SOAP-ENV:Envelope \n");
        	soapString.append("        xmlns:SOAP-ENV=\"http://www.w3.org/2003/05/soap-envelope\" \n");
        	soapString.append("        xmlns:xsi=\"http://www.w3.org/1999/XMLSchema-instance\" \n");
        	soapString.append("        xmlns:xsd=\"http://www.w3.org/1999/XMLSchema\" > ");
        	if (headerXML == null || headerXML.length() == 0)
            	soapString.append("<SOAP-ENV:Header />");
        	else {
                soapString.append("<SOAP-ENV:Header>");
                soapString.append(headerXML);
                soapString.append("</SOAP-ENV:Header>");
            }
        	soapString.append("<SOAP-ENV:Body>");
        	soapString.append(inputXML);
        	soapString.append("</SOAP-ENV:Body>");
        	soapString.append("</SOAP-ENV:Envelope>");
    	}
    	return soapString.toString();
    }
    /**
     * Add the elements to form a SOAP Message text.
     * Assume SOAP 1.1 version
     * @param inputXML
     * @return
     */
    public static String makeSOAPMessageRaw(String inputXML, String headerXML) throws TransformException {
    	// Same layout as the SOAP 1.1 branch of the four-argument version.
    	StringBuffer soapString = new StringBuffer();
    	soapString.append("<SOAP-ENV:Envelope \n");
    	soapString.append("        xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" \n");
    	soapString.append("        xmlns:xsi=\"http://www.w3.org/1999/XMLSchema-instance\" \n");
    	soapString.append("        xmlns:xsd=\"http://www.w3.org/1999/XMLSchema\" > ");
    	if (headerXML == null || headerXML.length() == 0)
        	soapString.append("<SOAP-ENV:Header />");
    	else {
            soapString.append("<SOAP-ENV:Header>");
            soapString.append(headerXML);
            soapString.append("</SOAP-ENV:Header>");
        }
    	soapString.append("<SOAP-ENV:Body>");
    	soapString.append(inputXML);
    	soapString.append("</SOAP-ENV:Body>");
    	soapString.append("</SOAP-ENV:Envelope>");
    	return soapString.toString();
    }
    public static SOAPMessage createSOAPMessage(String messageXML, WebServiceOperation operation, WebServicePort port) throws TransformException {
    	try {
        MessageFactory factory;
        // Uses the same protocol rule as makeSOAPMessageRaw, so the text and the factory agree on
        // the version when both are given the same port.
        if (port.getSOAPProtocolVersion().equals("SOAP 1.1 Protocol")) {
            factory = MessageFactory.newInstance(SOAPConstants.SOAP_1_1_PROTOCOL);
        } else {
            factory = MessageFactory.newInstance(SOAPConstants.SOAP_1_2_PROTOCOL);
        }
	        SOAPMessage soapReq = factory.createMessage();
	        StreamSource preparedMsgSrc = new StreamSource( new StringReader(messageXML));
	        // The envelope text becomes the SOAP part content; getSOAPHeader below reads it, and
	        // any SOAPException from either step is wrapped in TransformException.
	        soapReq.getSOAPPart().setContent(preparedMsgSrc);
	        SOAPFactory soapFactory = SOAPFactory.newInstance();
	        SOAPHeader soapHeader = soapReq.getSOAPHeader();

	        WebServiceOperation.WSDLExtensionAttribute requestExtensionAttribute = operation.getRequestExtensionAttributes();
	        // Written only when at least one attribute exists and the request marks them required.
	        // The namespace is declared once on the Header, and each map entry becomes a header
	        // element named by its key under that prefix, with the entry value as text. For
	        // example, entry token=abc with prefix p gives p:token containing abc.
	        if (requestExtensionAttribute.getAttributes().size() > 0 && requestExtensionAttribute.isRequired() ) {
	        	soapHeader.addNamespaceDeclaration(requestExtensionAttribute.getNamespacePrefix(),requestExtensionAttribute.getNamespaceURI());
	        	Map<String,String> map = requestExtensionAttribute.getAttributes();
	        	for(Map.Entry<String, String> entry : map.entrySet()) {
	        		Name headerName = soapFactory.createName(entry.getKey(), requestExtensionAttribute.getNamespacePrefix(), requestExtensionAttribute.getNamespaceURI());
	        		SOAPHeaderElement she = soapHeader.addHeaderElement(headerName);
	        		she.setValue(entry.getValue());
	        	}
	        }
	        if(log.isDebugEnabled()) {
	        	log.debug(getSOAPMessageAsString(soapReq));
	        }
	        return soapReq;
    	} catch (SOAPException e) {
    		throw new TransformException("Error preparing SOAP message", e);
    	}
    }
    /**
     * Take the SOAP XML string and create SOAP Message object to use as input for Webservice calls.
     * @param messageXML
     * @return
     * @throws TransformException
     */
    public static SOAPMessage createSOAPMessage(String messageXML) throws TransformException {
	   	try {
		   // Always SOAP 1.1, matching the two-argument makeSOAPMessageRaw.
		   MessageFactory factory = MessageFactory.newInstance(SOAPConstants.SOAP_1_1_PROTOCOL);
	        SOAPMessage soapReq = factory.createMessage();
	        StreamSource preparedMsgSrc = new StreamSource( new StringReader(messageXML));
	        soapReq.getSOAPPart().setContent(preparedMsgSrc);
	        if(log.isDebugEnabled()) {
	        	log.debug(getSOAPMessageAsString(soapReq));
	        }
	        return soapReq;
	   	} catch (SOAPException e) {
	   			throw new TransformException("Error preparing SOAP message", e);
	   	}
   }
    /**
     * Dump contents of SOAPMessage
     * @param msg
     * @return
     */
    public static String getSOAPMessageAsString(SOAPMessage msg) {
		// Returns null for a null message, and also when writing fails after the error is logged;
		// callers pass the result straight to debug logging.
		if (msg == null )
			return null;
		String s = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			msg.writeTo(baos);
			// The bytes are decoded with the platform default charset.
			s = baos.toString();
		} catch (Exception e) {
    		log.error(e.getMessage(), e);
		}
		return s;
   }
}
