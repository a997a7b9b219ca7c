/*
 * Models one web service in a design: its name, target namespace, SOAP binding settings, URL
 * pattern, port and service names, and the operations and ports that belong to it. addOperation
 * and addPort create each child with a back-reference to this def, and getOperation and getPort
 * find children by name with a linear search. Operations made through a port are added to both the
 * port's list and this def's list. clone copies the whole tree and re-points every child at the
 * copy.
 */
package com.cyrilin.transform.design.ws;

import com.tplus.transform.design.IDesignElement;
import com.tplus.transform.design.ValidationMessageListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WebServiceDef implements Cloneable, Serializable
    {
    String name;
    String targetNamespace;
    /**
     * Default value is "DOCUMENT".
     */
    String SOAPBindingStyle = "DOCUMENT";

    /**
     * Default value is "LITERAL".
     */
    String SOAPBindingUse = "LITERAL";
    /**
     * Default value is "WRAPPED".
     */
    String SOAPBindingParameterStyle = "WRAPPED";

    private String urlPattern;

    String portName;
    String serviceName;

    /**
     * Holds WebServiceOperation objects in insertion order, including those added through a port;
     * getOperations returns this list itself, so callers can change it directly.
     */
    List operations = new ArrayList();
    List ports = new ArrayList();

    /**
     * Leaves name and target namespace null; only code in this package can call it.
     */
    WebServiceDef()
        {
        }

    public WebServiceDef(String name)
        {
        this.name = name;
        // The namespace is a fixed base followed by the name, so a service named Orders gets a
        // namespace ending in /Orders; a later setName does not update it.
        this.targetNamespace = "http://myns:8080/" + name;
        }

    public List getOperations()
        {
        return operations;
        }

    public String getTargetNamespace()
        {
        return targetNamespace;
        }

    public void setTargetNamespace(String targetNamespace)
        {
        this.targetNamespace = targetNamespace;
        }

    public String getPortName()
        {
        return portName;
        }

    public void setPortName(String portName)
        {
        this.portName = portName;
        }

    public String getServiceName()
        {
        return serviceName;
        }

    public void setServiceName(String serviceName)
        {
        this.serviceName = serviceName;
        }

    public String getName()
        {
        return name;
        }

    public void setName(String name)
        {
        this.name = name;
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
        // A null argument is ignored, so the style keeps its earlier value, DOCUMENT unless set
        // before; the two setters below follow the same rule.
        if (SOAPBindingStyle != null) {
            this.SOAPBindingStyle = SOAPBindingStyle;
        }
        }

    public String getSOAPBindingUse()
        {
        return SOAPBindingUse;
        }

    public void setSOAPBindingUse(String SOAPBindingUse)
        {
        if (SOAPBindingUse != null) {
            this.SOAPBindingUse = SOAPBindingUse;
        }
        }

    public String getSOAPBindingParameterStyle()
        {
        return SOAPBindingParameterStyle;
        }

    public void setSOAPBindingParameterStyle(String SOAPBindingParameterStyle)
        {
        if (SOAPBindingParameterStyle != null) {
            this.SOAPBindingParameterStyle = SOAPBindingParameterStyle;
        }
        }

    public WebServiceOperation addOperation(String name)
        {
        WebServiceOperation operation = new WebServiceOperation(name, this);
        // The flow name starts equal to the operation name and can be changed later with
        // setFlowName.
        operation.setFlowName(name);

        operations.add(operation);

        return operation;
        }

    public WebServicePort addPort(String name)
        {
        // The new port starts with no operations.
        WebServicePort port = new WebServicePort(name, this);
        ports.add(port);
        return port;
        }

    public WebServicePort getPort(String portName)
        {
        // Searches in insertion order, so with duplicate names the first port wins; null means no
        // port has that name.
        for (int i = 0; i < ports.size(); i++) {
            WebServicePort port = (WebServicePort) ports.get(i);
            if (port.getName().equals(portName)) {
                return port;
            }
        }
        return null;
        }

    public List getPorts()
        {
        return ports;
        }

    public String toString()
        {
        return getName();
        }

    public Object clone()
        {
        try {
            // super.clone copies field references. Operations and ports then get new lists of
            // clones, each re-pointed at the copy so it does not refer back to this def.
            WebServiceDef cloned = (WebServiceDef) super.clone();
            cloned.operations = new ArrayList();
            for (int i = 0; i < operations.size(); i++) {
                WebServiceOperation operation = (WebServiceOperation) operations.get(i);
                WebServiceOperation clonedOperation = (WebServiceOperation) operation.clone();
                clonedOperation.webServiceDef = cloned;
                cloned.operations.add(clonedOperation);
            }
            cloned.ports = new ArrayList();
            for (int i = 0; i < ports.size(); i++) {
                // WebServicePort.clone gives the port its own operation clones, which are
                // different objects from those in cloned.operations, so an operation held by both
                // a port and this def becomes two objects in the copy.
                WebServicePort clonedPort = (WebServicePort) ((WebServicePort) ports.get(i)).clone();
                clonedPort.webServiceDef = cloned;
                // The port's clone only re-points its operations at the cloned port, so their def
                // reference is set here.
                for (int j = 0; j < clonedPort.operations.size(); j++) {
                    ((WebServiceOperation) clonedPort.operations.get(j)).webServiceDef = cloned;
                }
                cloned.ports.add(clonedPort);
            }
            return cloned;
        }
        catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
        }

    public WebServiceOperation getOperation(String operationName)
        {
        // Same first-match search as getPort; null means no operation has that name.
        for (int i = 0; i < operations.size(); i++) {
            WebServiceOperation webServiceOperation = (WebServiceOperation) operations.get(i);
            if (webServiceOperation.getName().equals(operationName)) {
                return webServiceOperation;
            }
        }
        return null;
        }

    public List getOperationNames()
        {
        // A fresh list in operation order, so changing it leaves the operations untouched.
        List toRet = new ArrayList();
        for (int i = 0; i < operations.size(); i++) {
            WebServiceOperation webServiceOperation = (WebServiceOperation) operations.get(i);
            toRet.add(webServiceOperation.getName());
        }
        return toRet;
        }

    public void validate(IDesignElement webServiceClient, ValidationMessageListener listener)
        {
        }
    }
