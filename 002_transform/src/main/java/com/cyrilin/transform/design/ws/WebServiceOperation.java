/*
 * Models one web service operation with its SOAP action, binding style, wrapper names, flow name
 * and one-way flag, plus a request and a response message built when the operation is created.
 * Each WSDLMessage collects MessageParts, each holding data fields, and on first use turns them
 * into data formats: a body format named body and a parameter format named after the service,
 * operation and direction. The operation keeps references to its owning WebServiceDef and, when
 * made through a port, its WebServicePort; message names and the binding-style fallback are read
 * through these. Request and response also carry extension attributes, a namespace plus a
 * name-to-value map.
 */
package com.cyrilin.transform.design.ws;

import com.tplus.transform.design.DataField;
import com.tplus.transform.design.DataFormat;
import com.tplus.transform.design.DesignElement;
import com.tplus.transform.design.IDesignElement;
import com.tplus.transform.design.MessageNormalizedFormat;
import com.tplus.transform.design.MessageStructure;
import com.tplus.transform.design.ValidationMessageListener;
import com.tplus.transform.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
    This class represents a web-service operation.
 */
public class WebServiceOperation implements Cloneable, Serializable
{
   /**
    * Compared ignoring case in isDocumentBinding, so document or Document also count.
    */
   private static final String DOCUMENT_BINDING = "DOCUMENT";
   /**
    * No port is set here, so getWebServicePort returns null for operations made by
    * WebServiceDef.addOperation.
    */
   public WebServiceOperation(String name, WebServiceDef webServiceDef )
   {
      this.name = name;
      this.webServiceDef = webServiceDef;
   }

    public WebServiceOperation(String name, WebServicePort webServicePort)
      {
      this.name = name;
      // The def is taken from the port, so the port must not be null.
      this.webServiceDef = webServicePort.webServiceDef;
      this.webServicePort = webServicePort;
      }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
        {
        this.name = name;
        }


    public String getFlowName()
        {
        return flowName;
        }

    public void setFlowName(String flowName)
        {
        this.flowName = flowName;
        }


    public String getDescription()
        {
        return description;
        }

    public void setDescription(String description)
        {
        this.description = description;
        }

    public String getSOAPActionURI()
        {
        return SOAPActionURI;
        }

    public String getSOAPBindingStyle()
        {
        return SOAPBindingStyle;
        }

    public boolean isOneWay()
        {
        return oneWay;
        }

    public void setOneWay(boolean oneWay)
        {
        this.oneWay = oneWay;
        }

    public String getRequestWrapperName()
        {
        return requestWrapperName;
        }

    public void setRequestWrapperName(String requestWrapperName)
        {
        this.requestWrapperName = requestWrapperName;
        }

    public String getRequestWrapperNamespace()
        {
        return requestWrapperNamespace;
        }

    public void setRequestWrapperNamespace(String requestWrapperNamespace)
        {
        this.requestWrapperNamespace = requestWrapperNamespace;
        }

    public String getResponseWrapperName()
        {
        return responseWrapperName;
        }

    public void setResponseWrapperName(String responseWrapperName)
        {
        this.responseWrapperName = responseWrapperName;
        }

    public String getResponseWrapperNamespace()
        {
        return responseWrapperNamespace;
        }

    public void setResponseWrapperNamespace(String responseWrapperNamespace)
        {
        this.responseWrapperNamespace = responseWrapperNamespace;
        }

    public String toString()
    {
        return getName();
    }


    public WebServiceDef getWebServiceDef()
    {
        return webServiceDef;
    }

    public WebServicePort getWebServicePort()
        {
        return webServicePort;
        }


    public Object clone()
        {
        try {
            // Field-by-field copy: the request and response messages and both extension attribute
            // objects are shared with the original operation. WebServiceDef.clone and
            // WebServicePort.clone re-point the def and port references afterwards.
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
        }

    public WSDLMessage getRequest()
        {
        return request;
        }

    public WSDLMessage getResponse()
        {
        return response;
        }

    public void setSOAPActionURI(String SOAPActionURI)
        {
        this.SOAPActionURI = SOAPActionURI;
        }

    public void setSOAPBindingStyle(String SOAPBindingStyle)
        {
        this.SOAPBindingStyle = SOAPBindingStyle;
        }


    public boolean isDocumentBinding()
        {
        // The operation's own style wins; otherwise the web service's style is used.
        if(StringUtils.isNotEmpty(getSOAPBindingStyle())) {
          // Any other non-empty style, such as RPC, gives false without looking at the service.
          if(DOCUMENT_BINDING.equalsIgnoreCase(getSOAPBindingStyle())) {
            return true;
          }
          else {
            return false;
          }
        }
        else if(DOCUMENT_BINDING.equalsIgnoreCase(webServiceDef.getSOAPBindingStyle())) {
          return true;
        }
        else {
          return false;
        }

        }

    public WSDLExtensionAttribute getRequestExtensionAttributes()
        {
        return requestExtensionAttribute;
        }

    public WSDLExtensionAttribute getResponseExtensionAttributes()
        {
        return responseExtensionAttribute;
        }

    /**
     * A request or response message of an operation. Its name is not stored but computed from the
     * service, operation and direction, while its body and parameter formats are built from the
     * parts on first use and then kept.
     */
    public static class WSDLMessage extends DesignElement
        {
        String wsdlMessageName;
        String namespace;
        /**
         * Parts in insertion order; the list object never changes, only its contents.
         */
        final List parts = new ArrayList();
        private String soapBodyUse;
        private String soapHeaderUse;

        private String soapBodyNamespace;
        private String soapHeaderNamespace;

        /**
         * Both formats stay null until first requested through getBodyFormat or
         * getParameterFormat.
         */
        DataFormat bodyFormat;
        DataFormat parameterFormat;
        private WebServiceOperation webServiceOperation;
        private boolean request;

        public WSDLMessage(WebServiceOperation webServiceOperation, boolean request)
            {
            // An empty name is passed up because getName ignores any stored name and computes one.
            super("");
            this.webServiceOperation = webServiceOperation;
            this.request = request;
            }

        /**
         * The cast throws ClassCastException when the parameter format
         * does not implement MessageNormalizedFormat.
         */
        public MessageNormalizedFormat getNormalizedFormat()
            {
            return (MessageNormalizedFormat)getParameterFormat();
            }

        public MessageStructure getMessageStructure()
            {
            // Same cast rule as getNormalizedFormat, for MessageStructure; the first call may also
            // build the format.
            return (MessageStructure)getParameterFormat();
            }

        public void addAspect(IDesignElement elm)
            {
            }

        public String getWsdlMessageName()
            {
            return wsdlMessageName;
            }

        public void setWsdlMessageName(String wsdlMessageName)
            {
            this.wsdlMessageName = wsdlMessageName;
            }


        public String getName()
            {
            // For service Orders, operation place and a request message this gives
            // Orders$place$Request.
            return computeName();
            }

        // The name is always computed, so it cannot be set.
        public void setName(String name)
            {
            }

     public void validate(ValidationMessageListener listener)
        {
        }

        public String getSoapBodyNamespace()
            {
            return soapBodyNamespace;
            }

        public void setSoapBodyNamespace(String soapBodyNamespace)
            {
            this.soapBodyNamespace = soapBodyNamespace;
            }

        public String getSoapHeaderNamespace()
            {
            return soapHeaderNamespace;
            }

        public void setSoapHeaderNamespace(String soapHeaderNamespace)
            {
            this.soapHeaderNamespace = soapHeaderNamespace;
            }

        public String getNamespace()
            {
            return namespace;
            }

        public void setNamespace(String namespace)
            {
            this.namespace = namespace;
            }
        public void addPart(MessagePart messagePart)
            {
            this.parts.add(messagePart);
            }

        public void addPart(String partName, DataField dataField)
            {
            // The part is built before the null check, but a null field still throws before
            // anything is added, so parts stays unchanged.
            MessagePart messagePart = new MessagePart(partName, dataField);
            if(dataField == null) throw new IllegalArgumentException("DataField cannot be null");
            addPart(messagePart);
            }


        public MessagePart addPart(String partName, DataField[] dataFields)
            {
            MessagePart messagePart = new MessagePart(partName, dataFields);
            // Every field is checked before the part is added, so one null element rejects the
            // whole part; a null array throws NullPointerException when its length is read.
            for(int i=0; i<dataFields.length; i++) {
                DataField dataField = dataFields[i];
                if(dataField == null) throw new IllegalArgumentException("DataField cannot be null");
            }
            addPart(messagePart);
            // Returns the part so the caller can, for example, mark it as a header part.
            return messagePart;
            }

        public List getParts()
            {
            return parts;
            }


        public String getSoapBodyUse()
            {
            return soapBodyUse;
            }

        public void setSoapBodyUse(String soapBodyUse)
            {
            this.soapBodyUse = soapBodyUse;
            }

        public String getSoapHeaderUse()
            {
            return soapHeaderUse;
            }

        public void setSoapHeaderUse(String soapHeaderUse)
            {
            this.soapHeaderUse = soapHeaderUse;
            }

        public DataFormat getBodyFormat()
            {
            // Built once and cached, so parts added after the first call are not in it. If
            // newFormat returned null, the next call tries again.
            if(bodyFormat == null) {
              bodyFormat = createBodyDataFormat();
            }
            return bodyFormat;
            }


        public DataFormat getParameterFormat()
            {
            // Same caching as the body format: parts added later, or later renames of the service
            // or operation, do not change an already built parameter format.
            if(parameterFormat == null) {
              parameterFormat = createParameterDataFormat();
            }
            return parameterFormat;
            }


        DataFormat createBodyDataFormat()
            {
            // Fields of all parts, header parts included, go into one format named body, in part
            // order and then field order.
            DataFormat body = newFormat("body");

            for(int i=0; i<parts.size(); i++) {
              MessagePart messagePart = (MessagePart)parts.get(i);
              DataField[] fields = messagePart.getFields();
              for(int j=0; j<fields.length; j++) {
                DataField field = fields[j];  // The field itself is added, not a copy.
                body.addField(field);
                }
            }
        return body;
        }


      /**
       * Creates a new data format.
       * Always an XML data format, loaded by reflection.
       */
      private DataFormat newFormat(String name)
        {
        try {
            // The XML format class is found at run time by name through this class's loader; it
            // must have a public constructor taking a single String name.
            Class xmlFormatClass =
                Class.forName("com.tplus.transform.design.xml.XMLDataFormat", true,
                              getClass().getClassLoader());
            DataFormat xmlDataFormat =
                (DataFormat) xmlFormatClass.getConstructor(new Class[]{String.class}).
                    newInstance(new Object[]{name});
            // The new format's parent is this message.
            xmlDataFormat.setParent(this);
            return xmlDataFormat;
        }
        catch (Exception e) {
            // Any failure, such as the class being absent, is logged and yields null instead of an
            // exception.
            log.error(e.getMessage(), e);
            return null;
        }
        }

        DataFormat createParameterDataFormat()
            {
			// Named with the computed message name, the same value getName returns.
			String name = computeName();
            DataFormat parameter = newFormat(name);

            // Adds the same fields as the body format in the same order; the two formats differ
            // only in name.
            for(int i=0; i<parts.size(); i++) {
              MessagePart messagePart = (MessagePart)parts.get(i);
              DataField[] fields = messagePart.getFields();
              for(int j=0; j<fields.length; j++) {
                DataField field = fields[j];  // The field itself is added, not a copy.
                parameter.addField(field);
                }
            }
            return parameter;
            }

		private String computeName()
			{
			// Reads the owning operation's def at call time; a null service or operation name
			// appears as the text null in the result.
			WebServiceDef webServiceDef = webServiceOperation.getWebServiceDef();
			return webServiceDef.getName() + "$" + webServiceOperation.getName() + (request?"$Request":"$Response");
			}

        public MessagePart getPart(String part)
            {
            // The first part with that name wins; null means none matches.
            for(int i=0; i<parts.size(); i++) {
                MessagePart messagePart = (MessagePart)parts.get(i);
                if(messagePart.getPartName().equals(part)) {
                  return messagePart;
                  }
                }
            return null;
            }

        }


    /**
     * A named group of data fields in a message, flagged as header or not; createBodyDataFormat
     * and createParameterDataFormat include the fields of header parts as well.
     */
    public static class MessagePart implements Serializable
        {
        boolean headerPart;
        String partName;
        DataField[] dataFields;

        MessagePart(String partName, DataField dataField)
            {
            this.partName = partName;
            // A single field is wrapped in a one-element array, so both constructors give the same
            // shape.
            this.dataFields = new DataField[]{dataField};
            }

        MessagePart(String partName, DataField[] dataFields)
            {
            this.partName = partName;
            // The array is kept as given, not copied, so later changes to it show in the part and
            // in formats built afterwards.
            this.dataFields = dataFields;
            }

        public String getPartName()
            {
            return partName;
            }

        public DataField[] getFields()
            {
            return dataFields;
            }

        public void setHeaderPart(boolean headerPart)
            {
            this.headerPart = headerPart;
            }

        public boolean isHeaderPart()
            {
            return headerPart;
            }
        }

    public static class WSDLExtensionAttribute implements Serializable
        {
        String namespaceURI;
        String namespacePrefix;
        Map<String,String> attributes;

        public WSDLExtensionAttribute()
            {
            // Starts empty; putAttribute fills it, and getAttributes returns this map itself.
            attributes = new HashMap<String,String>();
            }

        public String getNamespaceURI()
            {
            return namespaceURI;
            }

        public void setNamespaceURI(String namespaceURI)
            {
            this.namespaceURI = namespaceURI;
            }

        public String getNamespacePrefix()
            {
            return namespacePrefix;
            }

        public void setNamespacePrefix(String namespacePrefix)
            {
            this.namespacePrefix = namespacePrefix;
            }

        public Map<String,String> getAttributes()
            {
            return attributes;
            }

        public void putAttribute(String name, String value)
            {
            // A repeated name overwrites the earlier value, and a HashMap does not keep insertion
            // order.
            attributes.put(name, value);
            }

        public boolean isRequired()
            {
            return isRequired;
            }

        public void setRequired(boolean required)
            {
            isRequired = required;
            }

        /**
         * Starts true, so an attribute set is required unless setRequired(false) is called.
         */
        boolean isRequired = true;

        }

    String name;
    String description;
    private String SOAPActionURI;
    /**
     * Null by default, which makes isDocumentBinding fall back to the service's style.
     */
    private String SOAPBindingStyle;
    /**
     * Set to the operation name by the addOperation methods of the def and the port.
     */
    String flowName;
    boolean oneWay;
    String requestWrapperName;
    String requestWrapperNamespace;
    String responseWrapperName;
    String responseWrapperNamespace;

    /**
     * Created with each operation and given this operation, so their computed names follow its
     * current name and def.
     */
    WSDLMessage request = new WSDLMessage(this, true);
    WSDLMessage response = new WSDLMessage(this, false);

    /**
     * Set by the constructors and re-pointed by the clone methods of the def and the port.
     */
    WebServiceDef webServiceDef;
    WebServicePort webServicePort;

    WSDLExtensionAttribute requestExtensionAttribute = new WSDLExtensionAttribute();
    WSDLExtensionAttribute responseExtensionAttribute = new WSDLExtensionAttribute();

    }
