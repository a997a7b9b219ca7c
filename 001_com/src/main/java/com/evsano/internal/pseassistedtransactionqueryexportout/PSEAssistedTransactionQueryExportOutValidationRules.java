/*
 * Validates PSEAssistedTransactionQueryExportOut records by casting them and running the XPath
 * validations; no field-level non-null assertions are made here.
 */
package com.evsano.internal.pseassistedtransactionqueryexportout;

import com.tplus.transform.runtime.AbstractServiceElement;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.InternalMessageValidationRules;
import com.tplus.transform.runtime.TransformException;

public class PSEAssistedTransactionQueryExportOutValidationRules extends InternalMessageValidationRules {
	public PSEAssistedTransactionQueryExportOutValidationRules(AbstractServiceElement serviceElement) {
		super(serviceElement);
      	// The prefixes fn, xs and swift are registered in the constructor so the XPath validations
      	// run later can resolve them.
      	startNamespaceMapping("fn","http://www.w3.org/2005/xpath-functions");
      	startNamespaceMapping("xs","http://www.w3.org/2001/XMLSchema");
      	startNamespaceMapping("swift","java:com.tplus.transform.runtime.swift.SwiftXPathFunctions");
	}
	
	
	protected void validate0(DataObject dataObj) throws TransformException {
		// Any other DataObject type makes this cast throw ClassCastException.
		PSEAssistedTransactionQueryExportOutNormalizedObject nobjPSEAssistedTransactionQueryExportOut = (PSEAssistedTransactionQueryExportOutNormalizedObject)dataObj;
		executeXPathValidations(nobjPSEAssistedTransactionQueryExportOut);
	}
}
