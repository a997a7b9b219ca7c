/*
 * Validates a StructureDetail_SSS record with XPath rules only. The constructor binds the fn, xs
 * and swift prefixes that the rule expressions can use. validate0 then casts the record and runs
 * executeXPathValidations on it.
 */
package com.evsano.internal.structuredetail_sss;

import com.tplus.transform.runtime.AbstractServiceElement;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.InternalMessageValidationRules;
import com.tplus.transform.runtime.TransformException;

public class StructureDetail_SSSValidationRules extends InternalMessageValidationRules {
	public StructureDetail_SSSValidationRules(AbstractServiceElement serviceElement) {
		super(serviceElement);
      	startNamespaceMapping("fn","http://www.w3.org/2005/xpath-functions");
      	startNamespaceMapping("xs","http://www.w3.org/2001/XMLSchema");
      	startNamespaceMapping("swift","java:com.tplus.transform.runtime.swift.SwiftXPathFunctions");
	}
	
	/**
	 * Only XPath rules run here: the table columns may be null, so no field is mandatory.
	 */
	protected void validate0(DataObject dataObj) throws TransformException {
		// Any DataObject of another class fails here with a ClassCastException before a rule runs.
		StructureDetail_SSSNormalizedObject nobjStructureDetail_SSS = (StructureDetail_SSSNormalizedObject)dataObj;
		executeXPathValidations(nobjStructureDetail_SSS);
	}
}
