/*
 * Serves SOAP requests by handing each one to a message flow. invoke loads the service definitions
 * from a resource named after the entity and matches the body's first element to an operation by
 * its request wrapper name. It then parses the body into a generated request data object, copies
 * that object's fields into the flow input, runs the flow, and copies the flow output into a
 * generated response object that is serialized back into a SOAP message. The definitions, the WSDL
 * name, the parser and the looked-up flows are kept in instance fields and reused across calls.
 * readWebServiceDefs must succeed before request or response objects can be built, because their
 * class names depend on wsdlName.
 */
package com.cyrilin.transform.runtime.ws.server;

import com.tplus.transform.design.serial.SerialException;
import com.tplus.transform.runtime.AbstractServiceElement;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectBase;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.DataObjectXML;
import com.tplus.transform.runtime.FieldMetaInfo;
import com.tplus.transform.runtime.LookupContext;
import com.tplus.transform.runtime.LookupContextFactory;
import com.tplus.transform.runtime.MessageFlow;
import com.tplus.transform.runtime.RawMessage;
import com.tplus.transform.runtime.SectionMetaInfo;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.runtime.TransformContextImpl;
import com.tplus.transform.runtime.TransformException;
import com.tplus.transform.runtime.xml.dom.DOMRawMessage;
import com.tplus.transform.runtime.xmlrt.XMLSectionMetaInfo;
import com.tplus.transform.util.log.Log;
import com.tplus.transform.util.log.LogFactory;
import com.tplus.transform.util.xml.DOMUtil;
import com.tplus.transform.util.xml.QName;
import com.cyrilin.transform.design.serial.xml.ws.MessagePartXMLNameImpl;
import com.cyrilin.transform.design.serial.xml.ws.WebServiceDefsXML;
import com.cyrilin.transform.design.ws.WebServiceDef;
import com.cyrilin.transform.design.ws.WebServiceDefs;
import com.cyrilin.transform.design.ws.WebServiceOperation;
import com.cyrilin.transform.runtime.ws.WSHelper;
import com.cyrilin.transform.runtime.ws.WSXMLParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class AbstractWebServiceServer extends AbstractServiceElement {

	/**
	 * Created lazily by getLookupContext.
	 */
	private LookupContext lcxt;
	/**
	 * Maps a flow name to its MessageFlow; only lookupMessageFlow fills it.
	 */
	private Map lookupCache = new HashMap();
	private WebServiceDefs webServiceDefs;
	private WebServiceDef webServiceDef;
	/**
	 * Set by readWebServiceDefs and lower-cased into the generated request and response class
	 * names.
	 */
	String wsdlName;

	public static final String WS_TYPE = "WebServiceServer";

	/**
	 * Built once from the runtime class, so a subclass gets a context for its own class.
	 */
	protected LookupContext getLookupContext() throws NamingException {
		if (lcxt == null) {
			lcxt = LookupContextFactory.getLookupContext(getClass());
		}
		return lcxt;
	}

	/**
	 * Looks up a message flow by name, caching the result.
	 */
	public MessageFlow lookupMessageFlow(String name) throws NamingException {
		// A missing key gives null, which fails instanceof and causes a real lookup; a null lookup
		// result is stored but still looked up again on the next call.
		Object obj = lookupCache.get(name);
		if (obj instanceof MessageFlow)
			return (MessageFlow) obj;
		MessageFlow toRet = getLookupContext().lookupMessageFlow(name);
		lookupCache.put(name, toRet);
		return toRet;
	}

	protected static Log log = LogFactory
			.getLog(AbstractWebServiceServer.class);

	protected AbstractWebServiceServer(String entityName) {
		super(entityName, WS_TYPE);
	}

	/**
	 * There are three cases. A SOAPRawMessage is returned unchanged. A RawMessage or String is
	 * parsed as XML and added as the body document. Any other type, including null, gives a
	 * message with an empty body. Parse failures are logged, not thrown, and also leave the body
	 * empty.
	 */
	protected SOAPMessage toSOAPMessage(Object o) throws SOAPException {

		if (o instanceof SOAPRawMessage) {
			SOAPRawMessage soapRawMessage = (SOAPRawMessage) o;
			return soapRawMessage.getSOAPMessage();
		}

		MessageFactory messageFactory = MessageFactory.newInstance();
		SOAPMessage response = messageFactory.createMessage();

		if (o instanceof RawMessage) {
			RawMessage rawMessage = (RawMessage) o;
			SOAPBody soapBody = response.getSOAPBody();
			String body = null;
			try {
				// If the raw message cannot be read as a string, the error is logged and the
				// response keeps an empty body.
				body = rawMessage.getAsString();
				addBodyElement(body, soapBody);
			} catch (TransformException e) {
				log.error(e.getMessage(), e);
			}
		} else if (o instanceof String) {
			String body = (String) o;
			SOAPBody soapBody = response.getSOAPBody();
			addBodyElement(body, soapBody);
		}

		return response;
	}

	/**
	 * Namespace-aware parsing keeps prefixed elements bound to their namespace URIs inside the
	 * SOAP body, and DOCTYPE declarations are rejected. Every failure is logged and swallowed, so
	 * the caller gets a body without the document.
	 */
	private void addBodyElement(String body, SOAPBody soapBody) {
		try {
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
					.newInstance();
			docBuilderFactory.setNamespaceAware(true);
			docBuilderFactory.setFeature(
					"http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			InputSource inputSource = new InputSource(new StringReader(body));
			Document doc = docBuilder.parse(inputSource);
			soapBody.addDocument(doc);

		} catch (ParserConfigurationException | SAXException | SOAPException
				| IOException e) {
			log.error(e.getMessage(), e);
		}

	}

	/**
	 * Only the first element child of the body is handled; whitespace and other non-element nodes
	 * are skipped, and the method returns after that one element. Any failure inside the loop,
	 * including an unknown operation, is wrapped in a RuntimeException. An empty body reaches the
	 * final throw outside the try, so it is not wrapped.
	 */
	public SOAPMessage invoke(SOAPMessage soapMessage) {
		try {
			// This context is used only for serializing the response; the flow run gets its own
			// fresh context.
			TransformContext cxt = new TransformContextImpl();
			// Must run before webServiceDef is read below. The definitions are loaded on the first
			// call that reads them without failure.
			init();
			SOAPBody soapBody = soapMessage.getSOAPBody();
			System.out.println("Request:"
					+ DOMUtil.convertElementToXML(soapMessage.getSOAPBody()));
			Iterator it = soapBody.getChildElements();
			while (it.hasNext()) {
				Node child = (Node) it.next();
				if (!(child instanceof Element))
					continue;
				Element next = (Element) child;
				String tagName = next.getLocalName();
				String ns = next.getNamespaceURI();
				System.out.println("Operation = " + tagName);
				WebServiceOperation operation = getOperation(webServiceDef,
						tagName, ns);
				if (operation == null)
					throw new TransformException("Unknown operation " + tagName);
				String flowName = operation.getFlowName();
				MessageFlow flow = lookupMessageFlow(flowName);
				DataObject flowInput = flow.createInputDataObject();
				extractParameters(operation, soapMessage, flowInput);
				DataObject flowOutput = flow.run(flowInput,
						new TransformContextImpl());
				DataObject responseObject = createResponseObject(operation);
				// The response root element's fields are filled by index from the flow output, so
				// the two field orders must line up.
				fillOutputParameters(flowOutput, responseObject);

				// serialize the resonse object back
				String outXML = WSHelper.serializeDocumentInput(responseObject,
						operation.getResponse(), cxt);
				// The serialized response document is wrapped into a SOAP envelope string and then
				// parsed into a SOAPMessage.
				String responseStr = WSHelper.makeSOAPMessageRaw(outXML, null);
				if (log.isDebugEnabled()) {
					log.debug(responseStr);
				}
				return WSHelper.createSOAPMessage(responseStr);
			}
		} catch (Exception e) {
			throw new RuntimeException(" Error in provider endpoint", e);
		}
		throw new RuntimeException("Missing body element");
	}

	/**
	 * Adds one root element to the response's first section, then copies flow output field i into
	 * root field i. For a section field, a single DataObject becomes one element, and a
	 * DataObjectSection has each of its elements copied in order. Any other value, such as null,
	 * leaves the section empty. copyLenient does the per-element copy.
	 */
	private void fillOutputParameters(DataObject flowOutput,
			DataObject responseObject) {
		DataObjectSection section = responseObject.getSection(0);
		DataObject rootElement = section.createElement();
		section.addElement(rootElement);
		for (int i = 0; i < flowOutput.getFieldCount(); i++) {
			Object output = flowOutput.getField(i);
			FieldMetaInfo fieldMetaInfo = rootElement
					.getMetaInfo().getFieldMetaInfo(i);

			if (fieldMetaInfo.isSection()) {
				DataObjectSection innerSec = rootElement.getSection(i);
				if (output instanceof DataObject) {
					DataObject element = innerSec.createElement();
					innerSec.addElement(element);
					DataObjectBase.copyLenient((DataObject) output, element);

				} else if (output instanceof DataObjectSection) {
					int j = 0;
					while (j < ((DataObjectSection) output).getElementCount()) {
						DataObject srcElm = ((DataObjectSection) output)
								.getElement(j);
						DataObject element = innerSec
								.createElement();
						innerSec.addElement(element);
						DataObjectBase.copyLenient(srcElm, element);
						j++;
					}
				}
			} else {
				rootElement.setField(i, output);
			}
		}

		System.out.println("RESPONSE OBJECT" + responseObject);

	}

	/**
	 * Reads element 0 of the request's first section and copies field i into flow input field i.
	 * For a section field, each source element is copied into a new flow input element. Repeating
	 * sections append each copy, while a non-repeating section is overwritten per element. For
	 * example, three source elements going into a non-repeating section leave the field holding a
	 * copy of the third.
	 */
	private void fillInputParameters(DataObject requestObject,
			DataObject flowInput) {
		DataObjectSection section = requestObject.getSection(0);
		DataObject rootElement = section.getElement(0);
		for (int i = 0; i < rootElement.getFieldCount(); i++) {
			Object reqParam = rootElement.getField(i);
			FieldMetaInfo fieldMetaInfo = flowInput
					.getMetaInfo().getFieldMetaInfo(i);

			if (fieldMetaInfo.isSection()) {
				// When the flow metadata says the field is a section, the request value must be a
				// DataObjectSection or the cast fails.
				for (int j = 0; j < ((DataObjectSection)reqParam).getElementCount(); j++) {
					SectionMetaInfo flowInputSectionInfo = (SectionMetaInfo)flowInput.getMetaInfo().getFieldMetaInfo(i);
					DataObject sectionElement = flowInput.createSectionElement(i, null);
					DataObject srcElm = ((DataObjectSection)reqParam).getElement(j);
					System.out.println("Copying "+srcElm +" to "+sectionElement);
					DataObjectBase.copyLenient(srcElm, sectionElement);
					if (flowInputSectionInfo.isRepeating()) {
						flowInput.getSection(i).addElement(sectionElement);
					}else{
						flowInput.setField(i, sectionElement);
					}
					
				}

			} else {
				flowInput.setField(i, reqParam);
			}
		}

		System.out.println("Flow Input" + flowInput);
	}

	/**
	 * Created on the first extractParameters call and reused afterwards.
	 */
	WSXMLParser wsxmlParser;

	/**
	 * Document binding parses the whole SOAP body, rooted at the SOAP body QName. The request
	 * object class is resolved through createRequestObject in both branches, and the parsed result
	 * is then copied into flowInput.
	 */
	void extractParameters(WebServiceOperation serviceOperation,
			SOAPMessage soapMessage, DataObject flowInput) throws SOAPException,
			IOException, SAXException, ParserConfigurationException,
			TransformException {
		if (this.wsxmlParser == null) {
			this.wsxmlParser = new WSXMLParser();
		}
		WebServiceOperation.WSDLMessage request = serviceOperation.getRequest();
		DataObject requestObject;
		if (serviceOperation.isDocumentBinding()) {
			DOMRawMessage domRawMessage;
			Node toParseNode = soapMessage.getSOAPBody();
			QName root = WSHelper.SOAP_BODY_QNAME;
			System.out.println("Parsing "
					+ DOMUtil.convertElementToXML(toParseNode));
			System.out.println("Root = " + root);

			domRawMessage = new DOMRawMessage(toParseNode);
			requestObject = createRequestObject(serviceOperation);
			System.out.println("Request meta:"
					+ DataObjectXML.toXMLString(requestObject.getMetaInfo()));
			wsxmlParser.parse(requestObject, root, domRawMessage);
		} else { // RPC-body
			// RPC binding parses the body's first child element, rooted at the request's name and
			// namespace.
			QName root = new QName(request.getNamespace(), request.getName());
			Node toParseNode = soapMessage.getSOAPBody().getFirstChild();
			// Skips leading whitespace text so the parser starts at the first element; a body with
			// no element leaves toParseNode null.
			while (toParseNode instanceof Text)
				toParseNode = toParseNode.getNextSibling();
			DOMRawMessage domRawMessage = new DOMRawMessage(toParseNode);
			requestObject = createRequestObject(serviceOperation);
			wsxmlParser.parse(requestObject, root, domRawMessage);
		}
		System.out.println("REQUEST OBJECT" + requestObject);
		fillInputParameters(requestObject, flowInput);

	}

	/**
	 * The class name is "com.evsano.ws." + lower-cased WSDL name + "." + operation name +
	 * "_RequestV". For example, WSDL "Orders" with operation "Submit" gives
	 * com.evsano.ws.orders.Submit_RequestV. Any load or instantiation failure becomes a
	 * TransformException. wsdlName must already be set by readWebServiceDefs.
	 */
	private DataObject createRequestObject(WebServiceOperation serviceOperation)
			throws TransformException {
		String className = "com.evsano.ws." + wsdlName.toLowerCase() + "."
				+ getOperationRequestName(serviceOperation);
		try {
			Class cls = Class.forName(className);
			Object o = cls.newInstance();
			return (DataObject) o;
		} catch (Exception e) {
			throw new TransformException(e.getMessage(), e);
		}
	}

	/**
	 * Uses the same naming scheme as createRequestObject with the suffix "_ResponseV". For
	 * example, WSDL "Orders" with operation "Submit" ends in orders.Submit_ResponseV, and any load
	 * failure becomes a TransformException.
	 */
	private DataObject createResponseObject(WebServiceOperation serviceOperation)
			throws TransformException {
		String className = "com.evsano.ws." + wsdlName.toLowerCase() + "."
				+ getOperationResponseName(serviceOperation);
		try {
			Class cls = Class.forName(className);
			Object o = cls.newInstance();
			return (DataObject) o;
		} catch (Exception e) {
			throw new TransformException(e.getMessage(), e);
		}
	}

	private String getOperationRequestName(WebServiceOperation operation) {
		return operation.getName() + "_RequestV";
	}

	private String getOperationResponseName(WebServiceOperation operation) {
		return operation.getName() + "_ResponseV";

	}

	/**
	 * Does a linear search that compares the element's local name with each operation's request
	 * wrapper name set by prepareWrapperName. The namespace argument takes no part in the
	 * comparison. The first match wins, and null means no operation matched.
	 */
	private WebServiceOperation getOperation(WebServiceDef webServiceDef,
			String tagName, String ns) {
		List operations = webServiceDef.getOperations();
		for (int i = 0; i < operations.size(); i++) {
			WebServiceOperation operation = (WebServiceOperation) operations
					.get(i);
			String requestWrapperName = operation.getRequestWrapperName();
			System.out.println("requestWrapperName =" + requestWrapperName);
			if (tagName.equals(requestWrapperName)) {
				return operation;
			}
		}
		return null;
	}

	/**
	 * For each operation, instantiates its request object and takes the QName of its first field's
	 * metadata, which must be an XMLSectionMetaInfo, as the wrapper name and namespace.
	 * getOperation later matches against these. If any request class cannot be built, the
	 * exception aborts readWebServiceDefs.
	 */
	void prepareWrapperName(WebServiceDef webServiceDef)
			throws TransformException {
		List operations = webServiceDef.getOperations();
		for (int i = 0; i < operations.size(); i++) {
			WebServiceOperation operation = (WebServiceOperation) operations
					.get(i);
			DataObject requestObject = createRequestObject(operation);
			XMLSectionMetaInfo xmlSectionMetaInfo = (XMLSectionMetaInfo) requestObject
					.getMetaInfo().getFieldMetaInfo(0);
			QName qName = xmlSectionMetaInfo.getQName();
			operation.setRequestWrapperName(qName.getLocalPart());
			operation.setRequestWrapperNamespace(qName.getNamespaceURI());
		}
	}

	/**
	 * webServiceDefs stays null until a read fully succeeds, so each call repeats the read after a
	 * failure.
	 */
	private void init() throws TransformException {
		if (webServiceDefs == null) {
			readWebServiceDefs();
		}
	}

	void readWebServiceDefs() throws TransformException {
		// Kept only once the whole read succeeds, so init tries again after a failure.
		WebServiceDefs webServiceDefs = new WebServiceDefs();
		WebServiceDefsXML webServiceDefsXML = new WebServiceDefsXML(
				new MessagePartXMLNameImpl());
		// The resource is resolved relative to the runtime class's package; for example, entity
		// "Orders" reads Orders.xml beside that class.
		String name = getEntityName() + ".xml";
		try (InputStream resourceAsStream = this.getClass().getResourceAsStream(name)) {
			webServiceDefsXML.readWebServiceDefs(resourceAsStream,
					webServiceDefs, null);
			wsdlName = webServiceDefs.getName();
			// Only the first web service in the definitions is served.
			webServiceDef = (WebServiceDef) webServiceDefs.getWebServices().get(0);
			prepareWrapperName(webServiceDef);
			this.webServiceDefs = webServiceDefs;

		} catch (SerialException e) {
			throw new TransformException("Error reading Web service Def file", e);
		} catch (IOException e) {
			throw new TransformException("Error reading Webservice Def file", e);
		}
	}

}
