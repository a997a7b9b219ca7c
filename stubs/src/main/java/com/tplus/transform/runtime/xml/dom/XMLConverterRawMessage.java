// Stand-in for the transform runtime (not the real product): a raw message that can be read as XML text.
package com.tplus.transform.runtime.xml.dom;

import com.tplus.transform.runtime.AbstractRawMessage;

import java.io.IOException;
import java.io.Reader;

public abstract class XMLConverterRawMessage extends AbstractRawMessage {
	/** The message as XML text to parse. */
	public abstract Reader getXMLReader() throws IOException;
}
