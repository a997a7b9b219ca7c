// Stand-in for the transform runtime (not the real product): sets up logging from a java.util.logging configuration file, when there is one.
package com.tplus.transform.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.logging.LogManager;

public final class LoggingUtil {
	private LoggingUtil() {
	}

	public static void enableLogging(String configFile) throws IOException {
		if (Files.exists(Paths.get(configFile))) {
			try (InputStream in = new FileInputStream(configFile)) {
				LogManager.getLogManager().readConfiguration(in);
			}
		}
	}
}
