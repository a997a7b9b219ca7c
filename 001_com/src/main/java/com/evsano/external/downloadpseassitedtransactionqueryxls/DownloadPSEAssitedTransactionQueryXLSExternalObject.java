/*
 * Wraps record data for the workbook download as an external object whose one field, Data at index
 * 0, the workbook serializer takes through getData. reset, run by the constructor, marks field 0
 * present and installs new, empty record data, so rows can be added to getData().getRecords()
 * straight away. Class metadata is built once in the static block and returned by getMetaInfo for
 * every instance.
 */
package com.evsano.external.downloadpseassitedtransactionqueryxls;

import com.evsano.external.downloadpseassistedtransactionquerytxt.DownloadPSEAssistedTransactionQueryTXTRecordData;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectBase;
import com.tplus.transform.runtime.DataObjectMetaInfo;
import com.tplus.transform.runtime.DataObjectMetaInfoImpl;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.ExternalObject;
import com.tplus.transform.runtime.FieldMetaInfo;
import com.tplus.transform.runtime.FieldNotFoundException;
import com.tplus.transform.runtime.SectionMetaInfoImpl;
import com.tplus.transform.util.xml.QName;

/**
 * The download workbook as an external object. Its only field, Data (index 0), holds the record
 * data, the same header line and rows as the text download's; a new object starts with empty
 * record data.
 */
public class DownloadPSEAssitedTransactionQueryXLSExternalObject extends DataObjectBase implements ExternalObject {

	/**
	 * Class-wide metadata, created lazily by getMetaInfoForClass.
	 */
	protected static DataObjectMetaInfoImpl metaInfo;
	/**
	 * Typed as the text download's record data class, so both downloads fill the same structure.
	 */
	private DownloadPSEAssistedTransactionQueryTXTRecordData _Data;

	public static final String TARGET_NAMESPACE =  null; 
	public static final String THIS_TYPE = "DownloadPSEAssitedTransactionQueryXLS"; 
	static{
		// The section names the record data class by its THIS_TYPE. This class's own THIS_TYPE
		// differs from the text object's, so instanceOf tells the two apart.
		getMetaInfoForClass().initFields(new FieldMetaInfo[] {
				new SectionMetaInfoImpl("DownloadPSEAssistedTransactionQueryTXTRecordData", "Data", 1, 1)
		});
	}

	/**
	 * Changing this value makes instances serialized before the change unreadable.
	 */
	private static final long serialVersionUID = -5302985517160497731L;

	public DownloadPSEAssitedTransactionQueryXLSExternalObject() {
		this.reset();
	}

	public void reset(){
		super.reset();
		super.setNotNull(0);
		// Any earlier Data is dropped for a new, empty one.
		_Data = new DownloadPSEAssistedTransactionQueryTXTRecordData();
	}

	public final DownloadPSEAssistedTransactionQueryTXTRecordData getData(){
		super.ensureNotNull(0);
		return _Data;
	}

	protected Object getField0(int fieldIndex) throws FieldNotFoundException {
		switch (fieldIndex) {
		case 0:	return _Data;
		default:
			return super.getField0(fieldIndex);
		}
	}

	protected void setField0(int fieldIndex, Object value) throws FieldNotFoundException{
		switch (fieldIndex) {
		// Stores the value as given, with no change to the null flag set in reset.
		case 0:_Data=(DownloadPSEAssistedTransactionQueryTXTRecordData) value;break;
		default:
			super.setField0(fieldIndex, value);
		}
	}

	/**
	 * Section 0 elements are new record data objects of the same type the text object creates.
	 */
	public DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection) throws FieldNotFoundException {
		switch (sectionIndex) {
		case 0: return new DownloadPSEAssistedTransactionQueryTXTRecordData();
		default:
			return super.createSectionElement(sectionIndex, parentSection);
		}
	}

	public DataObjectMetaInfo getMetaInfo() {
		return metaInfo;
	}

	public static DataObjectMetaInfoImpl getMetaInfoForClass(){
		if (metaInfo == null) {
			metaInfo = new DataObjectMetaInfoImpl(THIS_TYPE)
			  .setXMLQName(new QName(TARGET_NAMESPACE, THIS_TYPE));
		}
		return metaInfo;
	}	

	public boolean instanceOf(String typeNameId) {
		// Exact, case-sensitive match on "DownloadPSEAssitedTransactionQueryXLS" only.
		if(typeNameId.equals(THIS_TYPE)) 
			return true;
		else 
			return false;
	}
}
