package com.cyrilin.transform.runtime.ws;

import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.runtime.TransformException;

/**
 * Interface for any WebService client/delegate implementation.
 * <br>
 * It is also implemented by AbstractWebServiceClient for standard web service client.
 */

public interface WebServiceClient {
/**
 * Invoke a web service defined in the web service definitions.
 * @param serviceName Name of the Web Service
 * @param operationName Name of the Web Service operation
 * @param portName  Name of the Port
 * @param input input data object that populates the input of web service
 * @param output output data object to be populated from the response of the web service.
 * @param cxt
 * @throws TransformException
 */
void invokeWebService(String serviceName, String operationName, String portName,
                        DataObject input, DataObject output, TransformContext cxt) throws TransformException ;
/**
 * Invoke a web service using the port named by the service definition.
 * @param serviceName Name of the Web Service
 * @param operationName Name of the Web Service operation
 * @param input input data object that populates the input of web service
 * @param output output data object to be populated from the response of the web service.
 * @param cxt
 * @throws TransformException
 */

void invokeWebService(String serviceName, String operationName,
                        DataObject input, DataObject output, TransformContext cxt) throws TransformException;
}
