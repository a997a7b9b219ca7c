/*
 * Validates a ReceivedTransactionRequestToPSEATQ data object. The constructor binds three
 * namespace prefixes for the XPath rules. validate0 runs those XPath validations and then requires
 * all six fields to be set.
 */
package com.evsano.internal.receivedtransactionrequesttopseatq;

import com.tplus.transform.runtime.AbstractServiceElement;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.InternalMessageValidationRules;
import com.tplus.transform.runtime.NormalizedObject;
import com.tplus.transform.runtime.TransformException;

public class ReceivedTransactionRequestToPSEATQValidationRules extends InternalMessageValidationRules {


	public ReceivedTransactionRequestToPSEATQValidationRules(AbstractServiceElement serviceElement) {
		super(serviceElement);
		// The prefixes fn, xs and swift become usable in the XPath validation expressions once
		// mapped here.
		startNamespaceMapping("fn", "http://www.w3.org/2005/xpath-functions");
		startNamespaceMapping("xs", "http://www.w3.org/2001/XMLSchema");
		startNamespaceMapping("swift", "java:com.tplus.transform.runtime.swift.SwiftXPathFunctions");
	}

	
	protected void checkNotNull(NormalizedObject nObj) throws TransformException {
		ReceivedTransactionRequestToPSEATQNormalizedObject nobjReceivedTransactionRequestToPSEATQ = (ReceivedTransactionRequestToPSEATQNormalizedObject)nObj;
			// Indices 0 to 5 are the six fields of the normalized object in declaration order,
			// from ClearingDate through FormatToExporttheFile.
			assertNotNull(nobjReceivedTransactionRequestToPSEATQ, 0);
			assertNotNull(nobjReceivedTransactionRequestToPSEATQ, 1);
			assertNotNull(nobjReceivedTransactionRequestToPSEATQ, 2);
			assertNotNull(nobjReceivedTransactionRequestToPSEATQ, 3);
			assertNotNull(nobjReceivedTransactionRequestToPSEATQ, 4);
			assertNotNull(nobjReceivedTransactionRequestToPSEATQ, 5);
	}

	
	protected void validate0(DataObject dataObj) throws TransformException {
		// The cast throws ClassCastException for any other data object type; the XPath checks run
		// before the not-null checks.
		ReceivedTransactionRequestToPSEATQNormalizedObject nobjReceivedTransactionRequestToPSEATQ = (ReceivedTransactionRequestToPSEATQNormalizedObject)dataObj;
		executeXPathValidations(nobjReceivedTransactionRequestToPSEATQ);
		checkNotNull(nobjReceivedTransactionRequestToPSEATQ);
	}


}
