// Stand-in for the transform runtime (not the real product): logs over java.util.logging; debug is level FINE.
package com.tplus.transform.util.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogFactory {
	private LogFactory() {
	}

	public static Log getLog(Class<?> cls) {
		return getLog(cls.getName());
	}

	public static Log getLog(String name) {
		Logger logger = Logger.getLogger(name);
		return new Log() {
			public boolean isDebugEnabled() {
				return logger.isLoggable(Level.FINE);
			}

			public void debug(Object message) {
				logger.fine(String.valueOf(message));
			}

			public void error(Object message) {
				logger.severe(String.valueOf(message));
			}

			public void error(Object message, Throwable error) {
				logger.log(Level.SEVERE, String.valueOf(message), error);
			}
		};
	}
}
