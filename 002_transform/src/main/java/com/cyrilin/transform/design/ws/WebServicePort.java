/*
 * Models a port of a web service: its name, binding, SOAP protocol version, binding style and URL
 * pattern, and the operations exposed on it. addOperation records each new operation both here and
 * in the owning WebServiceDef's list, so the def's list also holds every operation made through a
 * port. clone copies the port with its own operation clones, whose def reference the caller must
 * re-point, as WebServiceDef.clone does.
 */
package com.cyrilin.transform.design.ws;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WebServicePort implements Cloneable, Serializable
{
    public WebServicePort(String name,
                          WebServiceDef webServiceDef)
        {
        this.name = name;
        this.webServiceDef = webServiceDef;
        }

    public void setName(String name)
        {
        this.name = name;
        }

    public String getName()
        {
        return name;
        }

    public void setBinding(String binding)
        {
        this.binding = binding;
        }

    public String getBinding()
        {
        return binding;
        }

    public String toString()
        {
        return getName();
        }

    public String getSOAPProtocolVersion()
        {
        return SOAPProtocolVersion;
        }

    public void setSOAPProtocolVersion(String SOAPProtocolVersion)
        {
        this.SOAPProtocolVersion = SOAPProtocolVersion;
        }

    public String getUrlPattern()
        {
        return urlPattern;
        }

    public void setUrlPattern(String urlPattern)
        {
        this.urlPattern = urlPattern;
        }

    public String getSOAPBindingStyle()
        {
        return SOAPBindingStyle;
        }

    public void setSOAPBindingStyle(String SOAPBindingStyle)
        {
        // Null is ignored, keeping DOCUMENT or the last value set.
        if (SOAPBindingStyle != null) {
            this.SOAPBindingStyle = SOAPBindingStyle;
        }
        }

    public WebServiceOperation addOperation(String name)
        {
        // The operation takes its def from this port, and its flow name starts as its own name.
        WebServiceOperation operation = new WebServiceOperation(name, this);
        operation.setFlowName(name);
        operations.add(operation);
        // Writes to the def's list directly rather than through WebServiceDef.addOperation, so the
        // same object sits in both lists and no second operation is created.
        webServiceDef.operations.add(operation);
        return operation;
        }

    public WebServiceOperation getOperation(String operationName)
        {
        // Searches only this port's operations, first match wins; null means none matches.
        for (int i = 0; i < operations.size(); i++)
            {
            WebServiceOperation webServiceOperation = (WebServiceOperation) operations.get(i);
            if (webServiceOperation.getName().equals(operationName))
                {
                return webServiceOperation;
                }
            }
        return null;
        }

    public String getWebServiceName()
        {
        // Reads the def's current name each time.
        return this.webServiceDef.getName();
        }

    public WebServiceDef getWebServiceDef()
        {
        return webServiceDef;
        }

    public List getOperations()
        {
        return operations;
        }


    public Object clone()
        {
        try {
            WebServicePort cloned = (WebServicePort) super.clone();
            // Cloned operations point to the cloned port, but their def stays the original until
            // WebServiceDef.clone re-points it.
            cloned.operations = new ArrayList();
            for (int i = 0; i < operations.size(); i++) {
                WebServiceOperation operation = (WebServiceOperation) operations.get(i);
                WebServiceOperation clonedOperation = (WebServiceOperation) operation.clone();
                clonedOperation.webServicePort = cloned;
                cloned.operations.add(clonedOperation);
                }
            return cloned;
            }
        catch (CloneNotSupportedException e) {
            throw new InternalError();
            }
        }

    String name = null;
    String binding = null;
    String SOAPBindingStyle = "DOCUMENT";
    List operations = new ArrayList();

    WebServiceDef webServiceDef;
    String urlPattern;
    String SOAPProtocolVersion;

}
