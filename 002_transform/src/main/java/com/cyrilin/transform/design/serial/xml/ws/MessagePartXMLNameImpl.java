/*
 * Converts message-part fields between XML and DataField arrays, with one field element per field
 * holding name and datatype child elements. readFields walks the field children of a part element
 * in order and builds one object per field. writeFields appends a start tag, name, datatype and
 * end tag for each field to the buffer through the given writer. Neither method keeps state
 * between calls.
 */
package com.cyrilin.transform.design.serial.xml.ws;

import com.tplus.transform.design.DataField;
import com.tplus.transform.design.DataFieldSection;
import com.tplus.transform.design.DataTypeConstants;
import com.tplus.transform.design.serial.SerialException;
import com.tplus.transform.design.serial.SerializationContext;
import com.tplus.transform.design.serial.xml.DesignElementXML;
import com.tplus.transform.util.xml.XMLUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MessagePartXMLNameImpl implements MessagePartXML{
	public DataField[] readFields(Element partElm, SerializationContext cxt) throws SerialException {
		NodeList fieldElms = XMLUtils.getChildElementsByTagName(partElm,"field");
		List fields = new ArrayList();
		for(int i=0;i<fieldElms.getLength();i++){
			Element fieldElm = (Element)fieldElms.item(i);
			String name = XMLUtils.getSingleChildElementValue(fieldElm,"name");
			String type = XMLUtils.getSingleChildElementValue(fieldElm,"datatype");
			
			// The exact text Section marks a section; any other datatype text is mapped to a
			// designer type by DataTypeConstants.
			if("Section".equals(type)) {
				
				fields.add(new DataFieldSection(name));
			} else {
			
				fields.add(new DataField(name,DataTypeConstants.getDesignerType(type)));
			}
		}
		return (DataField[]) fields.toArray(new DataField[fields.size()]);
	}

	public void writeFields(DesignElementXML writer, DataField[] fields, StringBuffer toRet, SerializationContext cxt) {
		for(int i=0;i<fields.length;i++){
			DataField field = fields[i];
			toRet.append(writer.startTag("field"));
				toRet.append(writer.tagValue("name",field.getName()));
				toRet.append(writer.tagValue("datatype",field.getType().toString()));
			toRet.append(writer.endTag("field"));
		}
		
	}

}
