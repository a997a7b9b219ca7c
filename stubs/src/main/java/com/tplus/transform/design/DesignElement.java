// Stand-in for the transform runtime (not the real product): a named element of a design.
package com.tplus.transform.design;

import com.tplus.transform.util.log.Log;
import com.tplus.transform.util.log.LogFactory;

import java.io.Serializable;

public abstract class DesignElement implements IDesignElement, Serializable {
	protected static final Log log = LogFactory.getLog(DesignElement.class);
	private String name;

	protected DesignElement(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
