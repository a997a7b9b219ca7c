/*
 * Builds an in-memory web service model from XML by walking a DOM tree top-down. The stream is
 * parsed to a document, and each WebService element becomes a WebServiceDef; ports, operations,
 * request and response messages and their parts are then filled in turn. Each reader hands the
 * child element and the freshly added model object to the next reader. The MessagePartXML given to
 * the constructor is the only instance state and decides how a part's fields are read. Reading can
 * start from a stream, a root element or a single port element.
 */
package com.cyrilin.transform.design.serial.xml.ws;

import com.tplus.transform.design.DataField;
import com.tplus.transform.design.serial.SerialException;
import com.tplus.transform.design.serial.SerializationContext;
import com.tplus.transform.util.log.Log;
import com.tplus.transform.util.log.LogFactory;
import com.tplus.transform.util.xml.XMLUtils;
import com.cyrilin.transform.design.ws.WebServiceDef;
import com.cyrilin.transform.design.ws.WebServiceDefs;
import com.cyrilin.transform.design.ws.WebServiceOperation;
import com.cyrilin.transform.design.ws.WebServicePort;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads web service definitions into WebServiceDefs. Most values come from child element text.
 * Only the names of the root, services, ports, operations and parts come from a name attribute.
 */
public class WebServiceDefsXML {
	static final String TYPE_ATTR = "type";
	static final String WS_TAG	= "WebService";
	static final String OPERATION_TAG = "operation";
	static final String PART_TAG = "part"; 
	
	static String OPERATION_REQUEST_TAG = "request";
	static String OPERATION_RESPONSE_TAG = "response";
	static String OPERATION_REQUEST_EXTENSION_ATTRIBUTES_TAG = "extension-request-attributes";
	static String OPERATION_RESPONSE_EXTENSION_ATTRIBUTES_TAG = "extension-response-attributes";
	static String OPERATION_EXTENSION_ATTRIBUTE_TAG = "extension-attribute";
	static String REQUIRED_TAG = "required"; 
	
	static final String TARGET_NAMESPACE = "targetNamespace";
	static final String URL_PATTERN = "url-pattern";
	static final String BINDING_PARAMETER_STYLE = "binding-parameter-style";
    static final String BINDING_STYLE = "binding-style";
    static final String BINDING_USE = "binding-use";
	static final String SOAP_ACTION  = "soapAction";
    static final String HEADER_PART  = "header-part";
    static final String PORT_NAME = "portName";
    static final String ONE_WAY = "oneWay";
	static final String NAMESPACE_ATTR = "namespace";
	static final String NAMESPACE_PREFIX_ATTR = "namespace-prefix";
	static final String SOAP_BODY_NAMESPACE = "soap-body-namespace";
	static final String SOAP_BODY_USE = "soap-body-use";
	static final String SOAP_HEADER_USE = "soap-header-use";
	static final String SOAP_HEADER_NAMESPACE = "soap-header-namespace";
	
	/**
	 * Turns each part element into fields; when it is null, readMessage still reads the
	 * message-level values but adds no parts.
	 */
	private MessagePartXML messagePartXML;
	public WebServiceDefsXML(MessagePartXML messagePartXML){
		this.messagePartXML=messagePartXML;
	}
	
	/**
	 * flow-name is the child element whose text becomes an operation's flow name; soap-protocol is
	 * read once per port element.
	 */
	public static final String FLOWNAME="flow-name";
	static final String PORT_TAG="port";
    static final String PORT_BINDING = "port-binding";
    public static final String SOAP_PROTOCOL = "soap-protocol";

    protected static Log log = LogFactory.getLog(WebServiceDefsXML.class);


	/**
	 * populate the WebServiceDefs parameter with webservice definations from the inputstream.
	 * Parse and I/O errors are logged and thrown as a SerialException.
	 * @param is the stream holding the XML.
	 * @param webServiceDefs the definitions to populate.
	 * @throws SerialException
	 */
	public void readWebServiceDefs(InputStream is,WebServiceDefs webServiceDefs,SerializationContext cxt) throws SerialException  {
		Document document = null;
		try {
			// If parsing or I/O fails, the error is logged and thrown, and webServiceDefs stays
			// untouched.
			document = XMLUtils.createDocument(is);
		
		// Services are added before the root name is set, so a SerialException thrown while
		// reading them leaves webServiceDefs partly populated and unnamed.
		Element documentElement = document.getDocumentElement();
		readWebServiceDefs(documentElement, webServiceDefs, cxt);
		String name = documentElement.getAttribute("name");
		webServiceDefs.setName(name);
		} catch (SAXException | ParserConfigurationException | IOException e) {
			log.error(e.getMessage(), e);
			throw new SerialException(e.getMessage(), e);
		}
	}

	/**
	 * populate the WebServiceDefs parameter with webservice definations from the node in the first argument.
	 */
	public void readWebServiceDefs(Element nd, WebServiceDefs webServiceDefs, SerializationContext cxt) throws SerialException {
		// Each element found under WS_TAG adds one service named by its name attribute; the
		// service is added to webServiceDefs before its contents are read, so a later failure
		// leaves it partly filled.
		NodeList wsList = XMLUtils.getChildElementsByTagName(nd,WS_TAG);
		for(int i=0;i<wsList.getLength();i++){
			Element wsElm = (Element)wsList.item(i);
			WebServiceDef webServiceDef = webServiceDefs.addWebService(wsElm.getAttribute("name"));
			readWebService(wsElm,webServiceDef, cxt);
		}
	}
	
	private void readWebService(Element wsElm,WebServiceDef webServiceDef, SerializationContext cxt) throws SerialException {
		webServiceDef.setTargetNamespace(XMLUtils.getSingleChildElementValue(wsElm,TARGET_NAMESPACE));
		webServiceDef.setUrlPattern(XMLUtils.getSingleChildElementValue(wsElm,URL_PATTERN));
		webServiceDef.setSOAPBindingParameterStyle(XMLUtils.getSingleChildElementValue(wsElm,BINDING_PARAMETER_STYLE));
	    webServiceDef.setSOAPBindingStyle (XMLUtils.getSingleChildElementValue(wsElm,BINDING_STYLE));
	    webServiceDef.setSOAPBindingUse (XMLUtils.getSingleChildElementValue(wsElm,BINDING_USE));
	    // A portName child selects the single-port layout. For example, <portName>P</portName>
	    // yields one port P whose binding style, URL pattern and operations all come straight from
	    // the WebService element, and no port elements are read. Without portName, every port
	    // element becomes its own port through readPort.
	    String portName = XMLUtils.getSingleChildElementValue(wsElm,PORT_NAME);
        if (portName != null) {
            webServiceDef.setPortName(portName);
            WebServicePort webServicePort = webServiceDef.addPort(portName);
            // This layout has no soap-protocol element to read, so the version is set to this
            // fixed text; no port binding is set in this branch either.
            webServicePort.setSOAPProtocolVersion("SOAP 1.1 Protocol");
            webServicePort.setSOAPBindingStyle(XMLUtils.getSingleChildElementValue(wsElm,BINDING_STYLE));
            webServicePort.setUrlPattern(XMLUtils.getSingleChildElementValue(wsElm,URL_PATTERN));
            NodeList opList = XMLUtils.getChildElementsByTagName(wsElm,OPERATION_TAG);
            for(int i=0;i<opList.getLength();i++){
                Element opElm = (Element)opList.item(i);
                // Each operation is added under the port before it is read, and is named by its
                // name attribute.
                WebServiceOperation webServiceOperation = webServicePort.addOperation(opElm.getAttribute("name"));
                readOperation(opElm,webServiceOperation, cxt);
            }
        }else {
            NodeList portList = XMLUtils.getChildElementsByTagName(wsElm,PORT_TAG);
            for(int i=0;i<portList.getLength();i++){
                Element portElm = (Element)portList.item(i);
                WebServicePort webServicePort = webServiceDef.addPort(portElm.getAttribute("name"));
                readPort(portElm,webServicePort, cxt);
            }
        }
	}
    /**
     * Reads a port the same way as the single-port branch, except that binding, protocol version,
     * style and URL pattern come from the port element's own children, and the operations are
     * those listed under the port.
     */
    public void readPort (Element portElm, WebServicePort webServicePort, SerializationContext cxt) throws SerialException {
        webServicePort.setBinding(XMLUtils.getSingleChildElementValue(portElm,PORT_BINDING));
        webServicePort.setSOAPProtocolVersion(XMLUtils.getSingleChildElementValue(portElm,SOAP_PROTOCOL));
        webServicePort.setSOAPBindingStyle(XMLUtils.getSingleChildElementValue(portElm,BINDING_STYLE));
        webServicePort.setUrlPattern(XMLUtils.getSingleChildElementValue(portElm,URL_PATTERN));
        NodeList opList = XMLUtils.getChildElementsByTagName(portElm,OPERATION_TAG);
        for(int i=0;i<opList.getLength();i++){
            Element opElm = (Element)opList.item(i);
            WebServiceOperation webServiceOperation = webServicePort.addOperation(opElm.getAttribute("name"));
            readOperation(opElm,webServiceOperation, cxt);
        }
    }

	/**
	 * Scalar settings come from child text, and then the request and response are read in that
	 * order. Each extension block is read only when its element is present; otherwise the
	 * operation's extension attribute objects are left as fetched.
	 */
	private void readOperation(Element operElm, WebServiceOperation op, SerializationContext cxt) throws SerialException {
		op.setDescription(XMLUtils.getSingleChildElementValue(operElm,"description"));
		op.setSOAPBindingStyle(XMLUtils.getSingleChildElementValue(operElm,BINDING_STYLE));
		op.setSOAPActionURI(XMLUtils.getSingleChildElementValue(operElm,SOAP_ACTION));
		op.setFlowName(XMLUtils.getSingleChildElementValue(operElm,FLOWNAME));
		Element operReqElm = XMLUtils.getSingleChildElement(operElm,OPERATION_REQUEST_TAG);
		Element operResElm = XMLUtils.getSingleChildElement(operElm,OPERATION_RESPONSE_TAG);
		readMessage(operReqElm,op.getRequest(), cxt);
		readMessage(operResElm,op.getResponse(), cxt);

		Element operReqExtAttrElm = XMLUtils.getSingleChildElement(operElm, OPERATION_REQUEST_EXTENSION_ATTRIBUTES_TAG);
		Element operResExtAttrElm = XMLUtils.getSingleChildElement(operElm, OPERATION_RESPONSE_EXTENSION_ATTRIBUTES_TAG);
		if(operReqExtAttrElm != null) {
			readExtensionAttribute(operReqExtAttrElm,op.getRequestExtensionAttributes(), cxt);
		}
		if(operResExtAttrElm != null) {
			readExtensionAttribute(operResExtAttrElm,op.getResponseExtensionAttributes(), cxt);
		}
	}
	
	/**
	 * Fills one WSDL message with its name, namespaces and body and header use values, then adds
	 * one part for each part element, in the order the list returns them.
	 */
	private void readMessage(Element msgElm,WebServiceOperation.WSDLMessage message, SerializationContext cxt) throws SerialException{
		//Set the WSDLMessage namespace & soap namespace attributes
		message.setWsdlMessageName(XMLUtils.getSingleChildElementValue(msgElm,"name"));
		message.setNamespace(XMLUtils.getSingleChildElementValue(msgElm,NAMESPACE_ATTR));
		message.setSoapBodyNamespace(XMLUtils.getSingleChildElementValue(msgElm,SOAP_BODY_NAMESPACE));
		message.setSoapBodyUse(XMLUtils.getSingleChildElementValue(msgElm,SOAP_BODY_USE));
		message.setSoapHeaderNamespace(XMLUtils.getSingleChildElementValue(msgElm,SOAP_HEADER_NAMESPACE));
		message.setSoapHeaderUse(XMLUtils.getSingleChildElementValue(msgElm,SOAP_HEADER_USE));
		
		NodeList partElmList = XMLUtils.getChildElementsByTagName(msgElm,PART_TAG);
		for(int i=0;i<partElmList.getLength();i++){
			Element partElm = (Element)partElmList.item(i);
			// Each part gets its fields from messagePartXML and its name from the part's name
			// attribute; the header-part flag is read with false passed as the default.
			if(messagePartXML!=null){
				DataField[] flds = messagePartXML.readFields(partElm, cxt);
				WebServiceOperation.MessagePart messagePart = message.addPart(partElm.getAttribute("name"),flds);
				//Read the header part attribute of the message part
				messagePart.setHeaderPart(XMLUtils.getSingleChildElementBooleanValue(partElm,HEADER_PART,false));
			}
		}
	}
	
	/**
	 * Sets the namespace URI, the prefix and the required flag, which is read with true passed as
	 * the default, unlike header-part, which passes false. Each extension-attribute child then
	 * adds one name/value pair taken from its name and value child text.
	 */
	private void readExtensionAttribute(Element extAttrsElm,WebServiceOperation.WSDLExtensionAttribute extensionAttribute, SerializationContext cxt) throws SerialException
	{
		extensionAttribute.setNamespaceURI(XMLUtils.getSingleChildElementValue(extAttrsElm, NAMESPACE_ATTR));
		extensionAttribute.setNamespacePrefix(XMLUtils.getSingleChildElementValue(extAttrsElm, NAMESPACE_PREFIX_ATTR));
		//Read the required flag of the extension attributes
		extensionAttribute.setRequired(XMLUtils.getSingleChildElementBooleanValue(extAttrsElm,REQUIRED_TAG,true));
		
		NodeList extAttrList = XMLUtils.getChildElementsByTagName(extAttrsElm,OPERATION_EXTENSION_ATTRIBUTE_TAG);
		
		// Guards against a null list; an empty list simply adds no pairs.
		if(extAttrList!=null){
			for(int i=0;i<extAttrList.getLength();i++){
				Element attrElm = (Element)extAttrList.item(i);
				extensionAttribute.putAttribute(XMLUtils.getSingleChildElementValue(attrElm,"name"), 
													XMLUtils.getSingleChildElementValue(attrElm,"value"));
			}
		}
	}
}
