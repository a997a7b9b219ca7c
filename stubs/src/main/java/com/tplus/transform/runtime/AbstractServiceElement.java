// Stand-in for the transform runtime (not the real product): the common part of flows, messages, mappings and services: a name and a log.
package com.tplus.transform.runtime;

import com.tplus.transform.util.log.Log;
import com.tplus.transform.util.log.LogFactory;

public abstract class AbstractServiceElement {
	private final String entityName;
	private Log logger;

	/** The type (flow, message, mapping ...) is not kept: nothing here tells them apart by it. */
	protected AbstractServiceElement(String entityName, String entityType) {
		this.entityName = entityName;
		this.logger = LogFactory.getLog(getClass());
	}

	public String getEntityName() {
		return entityName;
	}

	public Log getLogger() {
		return logger;
	}

	public void setLogger(Log logger) {
		this.logger = logger;
	}
}
