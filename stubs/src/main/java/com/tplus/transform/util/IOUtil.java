// Stand-in for the transform runtime (not the real product): reads streams to their end.
package com.tplus.transform.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringWriter;

public final class IOUtil {
	private IOUtil() {
	}

	public static String readCharacters(Reader reader) throws IOException {
		StringWriter out = new StringWriter();
		reader.transferTo(out);
		return out.toString();
	}

	public static byte[] readStream(InputStream in) throws IOException {
		return in.readAllBytes();
	}
}
