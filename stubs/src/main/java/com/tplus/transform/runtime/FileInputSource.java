// Stand-in for the transform runtime (not the real product): a raw message read from a file.
package com.tplus.transform.runtime;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FileInputSource extends AbstractRawMessage {
	private final String fileName;

	public FileInputSource(String fileName) {
		this.fileName = fileName;
	}

	public Object getAsObject() throws TransformException {
		try {
			return Files.readAllBytes(Paths.get(fileName));
		} catch (IOException e) {
			throw new TransformException("Cannot read " + fileName + ": " + e, e);
		}
	}
}
