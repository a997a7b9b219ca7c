/*
 * Runs a SOAP call described by web service definitions and maps the reply into a DataObject. On
 * first use the definitions are read from a class resource named after the entity. Each call then
 * looks up the service, port and operation, and serializes the input into body XML and optional
 * header XML. These go to a WebServiceInvoker taken from a cache keyed by service name and URL
 * pattern. The loaded definitions, the invoker cache and the debug flag are instance state shared
 * by every invocation on this client.
 */
package com.cyrilin.transform.runtime.ws;

import com.tplus.transform.design.serial.SerialException;
import com.tplus.transform.lang.Wrapper;
import com.tplus.transform.runtime.AbstractServiceElement;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.DesignerType;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.runtime.TransformException;
import com.tplus.transform.runtime.log.LogFactory;
import com.cyrilin.transform.design.serial.xml.ws.MessagePartXMLNameImpl;
import com.cyrilin.transform.design.serial.xml.ws.WebServiceDefsXML;
import com.cyrilin.transform.design.ws.WebServiceDef;
import com.cyrilin.transform.design.ws.WebServiceDefs;
import com.cyrilin.transform.design.ws.WebServiceOperation;
import com.cyrilin.transform.design.ws.WebServicePort;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.WebServiceException;

public abstract class AbstractWebServiceClient extends AbstractServiceElement implements WebServiceClient {
	public static final String WS_TYPE = "WebService";

	/**
	 * Null until an invocation loads it through readWebServiceDefs without failure.
	 */
	WebServiceDefs webServiceDefs;
	/**
	 * Refreshed from the logger at the start of each six-argument invocation and read by the debug
	 * logging there.
	 */
	boolean debugEnabled;

	protected AbstractWebServiceClient(String name) {
		super(name, WS_TYPE);
		// The logger is named after the entity, so its debug level controls every Invoking, Input,
		// SOAP and Output log line below.
		setLogger(LogFactory.getRuntimeLog(this, name));
	}

	/**
	 * Takes the port name from the service definition and delegates to the six-argument form. The
	 * definitions must be loaded before getWebService is consulted, so they are read here first.
	 */
	public void invokeWebService(String serviceName, String operationName, DataObject input, DataObject output, TransformContext cxt) throws TransformException {
		if(webServiceDefs==null) {
			readWebServiceDefs();
		}
		if (webServiceDefs.getWebService(serviceName)==null) throw new TransformException("");
		invokeWebService(serviceName, operationName, webServiceDefs.getWebService(serviceName).getPortName(), input, output, cxt);
	}

	public void invokeWebService(String serviceName, String operationName, String portName, DataObject input, DataObject output, TransformContext cxt) throws TransformException {
		try {
			debugEnabled = getLogger().isDebugEnabled();

			// Lazy load: if reading throws, the field stays null and the next invocation tries
			// again.
			if(webServiceDefs==null) readWebServiceDefs();
			WebServiceDef webService =  webServiceDefs.getWebService(serviceName);

			if(webService == null) throw new TransformException("");

			WebServicePort webServicePort = webService.getPort(portName);
			if(webServicePort == null) throw new TransformException("");

			WebServiceOperation serviceOperation = webServicePort.getOperation(operationName);
			if(serviceOperation == null) throw new TransformException("");

			// The context property "webservice.urlpattern" overrides the definition's URL pattern
			// for this call only. It is also part of the invoker cache key, so each distinct
			// pattern gets its own invoker.
			String urlPattern = (String) cxt.getProperty("webservice.urlpattern");
			if(urlPattern==null)
				urlPattern = webService.getUrlPattern();
			boolean logSoap = false;
			String dumpSoap = (String) cxt.getProperty("webservice.dumpsoap");
			if ("true".equalsIgnoreCase(dumpSoap)){
				logSoap = true;
			}

			if (debugEnabled)
				getLogger().debug("Invoking " + serviceName + "." + portName + "." + operationName);
			String inputXML = null;


			// Document binding writes the request parts unwrapped. RPC binding wraps them in an
			// element named after the WSDL message (see WSHelper).
			if (serviceOperation.isDocumentBinding()) {
				inputXML = WSHelper.serializeDocumentInput(input, serviceOperation.getRequest(), cxt);
			} else {
				inputXML = WSHelper.serializeRPCInput(input, serviceOperation.getRequest(), cxt);
			}

			if (debugEnabled)
				getLogger().debug("Input :" + inputXML);

			// Null unless the request has at least one header part; makeSOAPMessageRaw turns null
			// into an empty Header element.
			String headerXML = serializeHeaderInput(input, serviceOperation, cxt);

			WebServiceInvoker webServiceInvoker = getWebServiceInvoker(urlPattern, serviceName, webServicePort, serviceOperation );

			SOAPMessage soapResp = webServiceInvoker.invokeWebServiceSOAP(webServicePort, serviceOperation,  inputXML, headerXML);
		   	if (debugEnabled)
				getLogger().debug(WSHelper.getSOAPMessageAsString(soapResp));

		    //populate output from SOAPMessage
		    if(soapResp != null) {
		    	// A null response leaves output untouched.
		    	webServiceInvoker.populateOutputFromSOAP(output, serviceOperation, soapResp);
		    }

		    // With no response an empty MimeHeaders is used, so getHeader returns null and the
		    // Content-Type log line is skipped.
		    MimeHeaders mimeHeaders = soapResp == null ? new MimeHeaders() : soapResp.getMimeHeaders();
		    String[] contentHeaders = mimeHeaders.getHeader("Content-Type");

			if (getLogger().isDebugEnabled()) {

				getLogger().debug("Output :");
				getLogger().debug(output.toXMLString());
				if (contentHeaders != null)
					getLogger().debug("Content-Type : " + contentHeaders[0].toString());
			}
		} catch (WebServiceException e) {
			// Only WebServiceException is wrapped here. TransformException from lookup,
			// serialization or the invoker, and any other runtime exception, propagate unchanged.
			throw new TransformException("Webservice invocation failure. "+ e.getMessage(), e);
			}
	}

	private String serializeHeaderInput(DataObject input, WebServiceOperation serviceOperation, TransformContext cxt) throws TransformException {
        // Passing header=true makes the writer emit only the header parts, with no wrapper
        // element.
        if (hasHeader(serviceOperation)) {
        	WSXMLOutputWriter xmlOutputWriter = new WSXMLOutputWriter(null);
        	WebServiceOperation.WSDLMessage request = serviceOperation.getRequest();
        	com.tplus.transform.util.xml.QName wrapper = null;
        	xmlOutputWriter.writeParameter(request, input, wrapper, true, cxt);
        	return (String)xmlOutputWriter.getOutput();
        }
        return null;
    }

    /**
     * Returns true as soon as any request part is flagged as a header part; an empty part list
     * gives false.
     */
    private boolean hasHeader(WebServiceOperation serviceOperation) {
        List parts = serviceOperation.getRequest().getParts();
        for (int i = 0; i < parts.size(); i++) {
            WebServiceOperation.MessagePart messagePart = (WebServiceOperation.MessagePart)parts.get(i);
            if (messagePart.isHeaderPart())
                return true;
        }
        return false;
    }

    /**
     * Fills fields by type. Strings get the field name plus "Value" ("id" becomes "idValue"), and
     * int, double and float fields get their own index boxed (field 3 gets Wrapper.box(3)). Each
     * section gets one new element filled the same way recursively, booleans get TRUE, and other
     * types are left as they were.
     */
    protected void randomFillObject(DataObject input) {
        for (int i = 0; i < input.getFieldCount(); i++) {
            DesignerType fieldType = input.getFieldDesignerType(i);
            if (fieldType == DesignerType.DESIGNER_STRING_TYPE)
                input.setField(i,input.getFieldName(i) + "Value");
            else if (fieldType == DesignerType.DESIGNER_INT_TYPE ||
                fieldType == DesignerType.DESIGNER_DOUBLE_TYPE ||
                fieldType == DesignerType.DESIGNER_FLOAT_TYPE)
                input.setField(i, Wrapper.box(i));
			else if (fieldType == DesignerType.DESIGNER_SECTION_TYPE) {
                DataObjectSection section = input.getSection(i);
                DataObject element = section.createElement();
                randomFillObject(element);
                section.addElement(element);
            }

            if (fieldType == DesignerType.DESIGNER_BOOLEAN_TYPE)
                input.setField(i, Boolean.TRUE);
        }
    }

	void readWebServiceDefs() throws TransformException {

		// Replaces any definitions read earlier once the read succeeds; a failed read is tried again
		// on the next invocation.
		WebServiceDefs webServiceDefs = new WebServiceDefs();
		WebServiceDefsXML webServiceDefsXML = new WebServiceDefsXML(new MessagePartXMLNameImpl());

		// Resolved against the concrete subclass's package, e.g. entity "Orders" loads
		// "Orders.xml" beside that class.
		String name = getEntityName()+".xml";
		try (InputStream webServiceDefInputStream = this.getClass().getResourceAsStream(name)) {
			webServiceDefsXML.readWebServiceDefs(webServiceDefInputStream, webServiceDefs, null);
			// Assigned only after a complete read, so a failed read never leaves partial
			// definitions visible.
			this.webServiceDefs = webServiceDefs;
		} catch (SerialException e) {
			throw new TransformException("Error reading Web service Def file", e);
		} catch (IOException e) {
			throw new TransformException("Error reading Webservice Def file", e);
		}
	}

	// Creates the invoker and caches it under serviceName + urlPattern
	private WebServiceInvoker createInvoker(String urlPattern, String matchServiceName, WebServicePort port, WebServiceOperation operation) {
		// Scans for the first service whose name equals matchServiceName. It returns null when
		// none matches, which getWebServiceInvoker turns into a TransformException.
		List webServices = webServiceDefs.getWebServices();
		for (int i = 0; i < webServices.size(); i++) {
			WebServiceDef webServiceDef = (WebServiceDef) webServices.get(i);
			String serviceName = webServiceDef.getName();
			if (serviceName.equals(matchServiceName)) {
				// A null urlPattern means no override, so the definition's pattern becomes both
				// the namespace of the QNames and part of the cache key.
				if (urlPattern == null)
					urlPattern = webServiceDef.getUrlPattern();
				// Both QNames use the URL pattern as namespace URI: service "S" with pattern
				// "urn:x" gives {urn:x}S.
				javax.xml.namespace.QName serviceQName = new javax.xml.namespace.QName(urlPattern, serviceName);
				javax.xml.namespace.QName portQName = new javax.xml.namespace.QName(urlPattern, port.getName());
				WebServiceInvoker webServiceInvoker = new WebServiceInvoker(serviceQName, portQName, urlPattern, operation, port);
				InvokerInfo key = new InvokerInfo(serviceName, urlPattern);
				webServiceInvokers.put(key, webServiceInvoker);
				return webServiceInvoker;
			}
		}
		return null;
	}

	//Key helper class.
	static class InvokerInfo {
		String serviceName;
		String urlPattern;

		InvokerInfo(String serviceName, String urlPattern){
			this.serviceName = serviceName;
			this.urlPattern = urlPattern;
		}
		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			InvokerInfo that = (InvokerInfo) o;

			if (!serviceName.equals(that.serviceName)) return false;
			if (!urlPattern.equals(that.urlPattern)) return false;

			return true;
		}

		@Override
		public int hashCode() {
			int result = serviceName.hashCode();
			result = 31 * result + urlPattern.hashCode();
			return result;
		}

		public String getServiceName() {
			return serviceName;
		}

		public String getUrlPattern() {
			return urlPattern;
		}
	}
	/**
	 * The key ignores port and operation. Once an invoker exists for a service name and pattern,
	 * every later port or operation with the same key gets it back. invokeWebService still passes
	 * port and operation to invokeWebServiceSOAP on each call.
	 */
	WebServiceInvoker getWebServiceInvoker(String urlPattern, String serviceName, WebServicePort port, WebServiceOperation operation) throws TransformException {

		InvokerInfo key = new InvokerInfo(serviceName, urlPattern);
		WebServiceInvoker webServiceInvoker = (WebServiceInvoker)webServiceInvokers.get(key);
		if (webServiceInvoker == null) {
			webServiceInvoker  = createInvoker(urlPattern, serviceName, port, operation );
		}
		if (webServiceInvoker == null)
			throw new TransformException("Service by name " + serviceName + " not found");
		return webServiceInvoker;
	}


	/**
	 * Raw map from InvokerInfo to WebServiceInvoker, filled only by createInvoker and never
	 * cleared in this class.
	 */
	Map webServiceInvokers = new HashMap();
}
