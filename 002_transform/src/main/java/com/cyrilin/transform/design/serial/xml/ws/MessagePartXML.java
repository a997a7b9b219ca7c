package com.cyrilin.transform.design.serial.xml.ws;

import com.tplus.transform.design.DataField;
import com.tplus.transform.design.serial.SerialException;
import com.tplus.transform.design.serial.SerializationContext;
import com.tplus.transform.design.serial.xml.DesignElementXML;

import org.w3c.dom.Element;

/**
 * Converts the fields of one message part to and from XML. WebServiceDefsXML calls readFields once
 * for each part element, and it skips parts entirely when it has no such converter.
 */
public interface MessagePartXML {
	
	/**
	 * Write a set of data fields.
	 * @param writer the writer.
	 * @param fields the fields to write.
	 * @param toRet the buffer in which the fields are written.
	 */
	void  writeFields(DesignElementXML writer, DataField[] fields, StringBuffer toRet, SerializationContext cxt);
	

	/**
	 * Get the set of fields from the data compnonent(message part) element. The returned set contains the 
	 * fields in the same order as read from the XML.
	 * @param partElm the element that represents the data component.
	 * @return the set of fileds in the data component.
	 */
	DataField[] readFields(Element partElm, SerializationContext cxt) throws SerialException;
}
