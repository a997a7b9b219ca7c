/*
 * Validates consultingTableParty records: validate0 casts the record, runs the XPath validations
 * and then asserts that all three of its fields are non-null.
 */
package com.evsano.internal.consultingtableparty;

import com.tplus.transform.runtime.AbstractServiceElement;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.InternalMessageValidationRules;
import com.tplus.transform.runtime.NormalizedObject;
import com.tplus.transform.runtime.TransformException;

public class consultingTablePartyValidationRules extends InternalMessageValidationRules {
	public consultingTablePartyValidationRules(AbstractServiceElement serviceElement) {
		super(serviceElement);
      	// Binds the prefixes fn, xs and swift so XPath validation expressions can refer to those
      	// namespaces; the swift prefix points at a Java class of functions.
      	startNamespaceMapping("fn","http://www.w3.org/2005/xpath-functions");
      	startNamespaceMapping("xs","http://www.w3.org/2001/XMLSchema");
      	startNamespaceMapping("swift","java:com.tplus.transform.runtime.swift.SwiftXPathFunctions");
	}
	
	protected void checkNotNull(NormalizedObject nObj) throws TransformException{
		consultingTablePartyNormalizedObject nobjconsultingTableParty = (consultingTablePartyNormalizedObject)nObj;
		// Indices 0, 1 and 2 are PartyName, PartyExternalIdentifier and PartyCode.
		assertNotNull(nobjconsultingTableParty, 0);
		assertNotNull(nobjconsultingTableParty, 1);
		assertNotNull(nobjconsultingTableParty, 2);
	}
	
	protected void validate0(DataObject dataObj) throws TransformException {
		consultingTablePartyNormalizedObject nobjconsultingTableParty = (consultingTablePartyNormalizedObject)dataObj;
		executeXPathValidations(nobjconsultingTableParty);
		checkNotNull(nobjconsultingTableParty);
	}
}
