// Stand-in for the transform runtime (not the real product): a named log.
package com.tplus.transform.util.log;

public interface Log {
	boolean isDebugEnabled();

	void debug(Object message);

	void error(Object message);

	void error(Object message, Throwable error);
}
