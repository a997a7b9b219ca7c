/*
 * Serializes selected message parts of a DataObject as XML text for SOAP calls, reusing the
 * inherited XML record writer. The start, end, header and trailer hooks write nothing and
 * writeData0 writes one record, so writeParameter alone decides what appears. It walks the
 * request's parts, keeps either the header or the non-header ones, and writes each part field from
 * the object's meta information, optionally inside one wrapper element. Callers read the text back
 * with getOutput and cast it to String.
 */
package com.cyrilin.transform.runtime.ws;

import com.tplus.transform.design.DataField;
import com.tplus.transform.runtime.AbstractServiceElement;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectMetaInfo;
import com.tplus.transform.runtime.ExternalObject;
import com.tplus.transform.runtime.FieldMetaInfo;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.runtime.TransformException;
import com.tplus.transform.runtime.xmlrt.XMLFieldMetaInfo;
import com.tplus.transform.runtime.xmlrt.XMLSectionMetaInfo;
import com.tplus.transform.runtime.xmlrt.XMLSimpleOutputWriter;
import com.tplus.transform.util.xml.QName;
import com.cyrilin.transform.design.ws.WebServiceOperation;

import java.util.List;

/**
 * This simply wraps the existing xml write functionality and writes the input (of type DataObject).
 */
public class WSXMLOutputWriter extends XMLSimpleOutputWriter {

    public WSXMLOutputWriter(AbstractServiceElement serviceElement) {
        super(serviceElement);
    }

    protected void writeStartMessage0(ExternalObject externalObject, String headerTag) throws TransformException {
    }

    protected void writeEndMessage0() throws TransformException {
    }

    protected void writeHeader0(DataObject header, TransformContext cxt) throws TransformException {
    }

    protected void writeData0 (DataObject data, TransformContext cxt) throws TransformException {
        writeRecord(data, null, cxt);
    }

    protected void writeTrailer0(DataObject trailer, TransformContext cxt) throws TransformException {
    }
    public void writeParameter(WebServiceOperation.WSDLMessage request, DataObject dataObject, QName wrapperQName, boolean header, TransformContext cxt) throws TransformException {
        // The inherited writer is initialized with the context before any element is written.
        super.init(cxt);
        if (wrapperQName != null)
        	startElement(wrapperQName);

        List parts = request.getParts();
        DataObjectMetaInfo metaInfo = dataObject.getMetaInfo();
        for (int i = 0; i < parts.size(); i++) {
            WebServiceOperation.MessagePart messagePart = (WebServiceOperation.MessagePart)parts.get(i);
            // The header flag selects one side: true writes only header parts and false only body
            // parts. A request with both kinds is therefore written by two separate calls.
            if (messagePart.isHeaderPart() != header) continue;
            DataField[] fields = messagePart.getFields();
            for (int j = 0; j < fields.length; j++) {
                DataField field = fields[j];
                // Meta information is looked up by the part field's name. Sections are written
                // with their nested content, and any other field must be an XMLFieldMetaInfo or
                // the cast fails.
                FieldMetaInfo fieldInfo = metaInfo.getFieldMetaInfo(field.getName());
				if (fieldInfo instanceof XMLSectionMetaInfo) {
					writeSection(dataObject, (XMLSectionMetaInfo)fieldInfo, cxt);
				} else {
					writeField(dataObject, (XMLFieldMetaInfo)fieldInfo);
				}
            }
        }
        if (wrapperQName != null)
        	endElement();

    }
}
