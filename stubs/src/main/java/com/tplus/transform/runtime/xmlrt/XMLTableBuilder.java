// Stand-in for the transform runtime (not the real product): runs a SAX parse of XML text into a handler.
package com.tplus.transform.runtime.xmlrt;

import java.io.IOException;
import java.io.Reader;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class XMLTableBuilder {
	private final SAXParserFactory factory = SAXParserFactory.newInstance();
	private EntityResolver entityResolver;

	public XMLTableBuilder() throws ParserConfigurationException, SAXException {
		factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
	}

	public void setEntityResolver(EntityResolver entityResolver) {
		this.entityResolver = entityResolver;
	}

	public void setNamespaceAware(boolean namespaceAware) {
		factory.setNamespaceAware(namespaceAware);
	}

	public void parse(Reader reader, DefaultHandler handler) throws IOException, SAXException {
		XMLReader xmlReader;
		try {
			xmlReader = factory.newSAXParser().getXMLReader();
		} catch (ParserConfigurationException e) {
			throw new SAXException(e);
		}
		xmlReader.setContentHandler(handler);
		xmlReader.setErrorHandler(handler);
		if (entityResolver != null) {
			xmlReader.setEntityResolver(entityResolver);
		}
		xmlReader.parse(new InputSource(reader));
	}
}
