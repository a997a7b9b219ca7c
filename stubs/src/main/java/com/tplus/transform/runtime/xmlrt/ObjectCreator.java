// Stand-in for the transform runtime (not the real product): gives the data object that an XML element fills.
package com.tplus.transform.runtime.xmlrt;

import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.util.xml.QName;

import java.util.List;

public interface ObjectCreator {
	/** Called when a parse starts. */
	void init();

	/** Whether an element with this name is filled into an object. */
	boolean isMatchingElement(QName qName);

	DataObject createObject(QName qName);

	/** Called when a matching element ends, with the errors met so far. */
	void objectCompleted(DataObject obj, List exceptions);
}
