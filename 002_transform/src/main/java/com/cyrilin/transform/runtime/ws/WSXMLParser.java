/*
 * Parses an XML response into a DataObject the caller already owns. One XMLTableBuilder and
 * handler are built in the constructor and reused. Each parse stores the target object and
 * expected root QName in fields, which the anonymous ObjectCreator reads during parsing. Those
 * fields must therefore be set before builder.parse runs, and the next parse call overwrites them.
 */
package com.cyrilin.transform.runtime.ws;

import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.xml.dom.XMLConverterRawMessage;
import com.tplus.transform.runtime.xmlrt.ObjectCreator;
import com.tplus.transform.runtime.xmlrt.ResourceEntityResolver;
import com.tplus.transform.runtime.xmlrt.XMLDataObjectParser;
import com.tplus.transform.runtime.xmlrt.XMLTableBuilder;
import com.tplus.transform.util.xml.QName;

import java.io.IOException;
import java.io.Reader;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * This is used to parse in the response and populate the output location.
 */

public class WSXMLParser  {
    private  XMLTableBuilder builder;
    private  ObjectCreator objectCreator;
    XMLDataObjectParser parserHandler;
    DataObject toFill;
    private QName root;
    public WSXMLParser() throws SAXException, ParserConfigurationException {
        initializeBuilder();
    }

    void parse(DataObject toFill, QName root, Reader reader) throws IOException,SAXException {
        this.toFill = toFill;
        this.root = root;
        builder.parse(reader, parserHandler);
    }

   // For SOAP response
   public void parse(DataObject toFill, QName root,  XMLConverterRawMessage message) throws IOException,SAXException {
	   this.toFill = toFill;
       this.root = root;
       builder.parse(message.getXMLReader(), parserHandler);
   }

   protected void initializeBuilder() throws ParserConfigurationException, SAXException {
        // The guard keeps a second call from replacing an existing builder and handler.
        if (builder == null) {
            builder = new  XMLTableBuilder();
            // External entities are resolved as resources relative to this class.
            ResourceEntityResolver  entityResolver = new ResourceEntityResolver(this.getClass());
            builder.setEntityResolver(entityResolver);
            builder.setNamespaceAware(true);
            objectCreator = new ObjectCreator() {
                public void init() {
                }
                // Every matching element fills the same caller-supplied object rather than a new
                // one.
                public DataObject createObject(QName qName) {
                    return toFill;
                }

                // Matching uses the root QName stored by the current parse call.
                public boolean isMatchingElement(QName qName) {
                    return root.equals(qName);
                }

                public void objectCompleted(DataObject obj, List exceptions) {
                }
            };
           parserHandler = new XMLDataObjectParser(objectCreator);
           // When called from the constructor root has not been set yet, so the handler receives
           // null here. Roots given to later parse calls take part only through isMatchingElement.
           parserHandler.setRootElementExpected(root);
           parserHandler.setBodyTag(null);
        }
    }


}
