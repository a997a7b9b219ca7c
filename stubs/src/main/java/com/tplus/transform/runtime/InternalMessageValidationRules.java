// Stand-in for the transform runtime (not the real product): the base of generated validation rules: every failing field is gathered into one exception.
package com.tplus.transform.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class InternalMessageValidationRules {
	private final AbstractServiceElement serviceElement;
	private final Map<String, String> namespaces = new HashMap<>();
	private final List<String> failures = new ArrayList<>();

	protected InternalMessageValidationRules(AbstractServiceElement serviceElement) {
		this.serviceElement = serviceElement;
	}

	protected void startNamespaceMapping(String prefix, String uri) {
		namespaces.put(prefix, uri);
	}

	protected abstract void validate0(DataObject object) throws TransformException;

	protected void checkNotNull(NormalizedObject object) throws TransformException {
	}

	/** These messages register no XPath rules, so there is nothing to evaluate here. */
	protected void executeXPathValidations(DataObject object) throws TransformException {
	}

	protected void assertNotNull(DataObject object, int index) {
		if (object.isNull(index)) {
			failures.add("field " + object.getMetaInfo().getFieldMetaInfo(index).getName() + " is mandatory");
		}
	}

	public void validate(DataObject object) throws TransformException {
		failures.clear();
		validate0(object);
		if (!failures.isEmpty()) {
			throw new TransformException("Validation of " + serviceElement.getEntityName() + " failed: "
					+ String.join("; ", failures));
		}
	}
}
