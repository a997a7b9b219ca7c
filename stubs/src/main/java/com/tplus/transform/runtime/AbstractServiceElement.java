// Stand-in for the transform runtime (not the real product): the common part of flows, messages, mappings and services: a name, a type and a log.
package com.tplus.transform.runtime;

import com.tplus.transform.util.log.Log;
import com.tplus.transform.util.log.LogFactory;

public abstract class AbstractServiceElement {
	private final String entityName;
	private final String entityType;
	private Log logger;

	protected AbstractServiceElement(String entityName, String entityType) {
		this.entityName = entityName;
		this.entityType = entityType;
		this.logger = LogFactory.getLog(getClass());
	}

	public String getEntityName() {
		return entityName;
	}

	public String getEntityType() {
		return entityType;
	}

	public Log getLogger() {
		return logger;
	}

	public void setLogger(Log logger) {
		this.logger = logger;
	}
}
