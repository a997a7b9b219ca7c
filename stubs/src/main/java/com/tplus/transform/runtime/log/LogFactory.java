// Stand-in for the transform runtime (not the real product): the logs of runtime service elements, named after the element.
package com.tplus.transform.runtime.log;

import com.tplus.transform.util.log.Log;

public final class LogFactory {
	private LogFactory() {
	}

	public static Log getRuntimeLog(String name) {
		return com.tplus.transform.util.log.LogFactory.getLog("runtime." + name);
	}

	public static Log getRuntimeLog(Object element, String name) {
		return com.tplus.transform.util.log.LogFactory.getLog(element.getClass().getName() + "." + name);
	}
}
