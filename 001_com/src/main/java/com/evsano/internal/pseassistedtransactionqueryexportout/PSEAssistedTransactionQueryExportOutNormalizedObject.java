/*
 * Holds one PSEAssistedTransactionQueryExportOut record in two string fields, FileName and Data.
 * They can be reached through typed getters and setters, or by index through getField0 and
 * setField0. Field order in the static block fixes FileName at 0 and Data at 1, and the accessors
 * pass those indices to the base class. The class metadata is created lazily once and shared by
 * every instance and by the internal message.
 */
package com.evsano.internal.pseassistedtransactionqueryexportout;

import com.tplus.transform.runtime.AbstractNormalizedObject;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectMetaInfo;
import com.tplus.transform.runtime.DataObjectMetaInfoImpl;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.DataObjectSectionImpl;
import com.tplus.transform.runtime.FieldMetaInfo;
import com.tplus.transform.runtime.FieldMetaInfoImpl;
import com.tplus.transform.runtime.FieldNotFoundException;
import com.tplus.transform.runtime.NormalizedObject;
import com.tplus.transform.util.xml.QName;

public class PSEAssistedTransactionQueryExportOutNormalizedObject extends AbstractNormalizedObject implements NormalizedObject {
	
	protected static DataObjectMetaInfoImpl metaInfo;
	private java.lang.String _FileName;
	private java.lang.String _Data;
	
	public static final String TARGET_NAMESPACE =  null; 
	public static final String THIS_TYPE = "PSEAssistedTransactionQueryExportOut"; 
	static{
		// Fields are declared by name only here; their order, not their names, decides the indices
		// used by the accessors and switches below.
		getMetaInfoForClass().initFields(new FieldMetaInfo[] {
				new FieldMetaInfoImpl("FileName")
				,new FieldMetaInfoImpl("Data")
		});
	}

	private static final long serialVersionUID = -4279763872107449331L;

	public PSEAssistedTransactionQueryExportOutNormalizedObject() {
		this.reset();
	}

	public void reset(){
		super.reset();	
	}
	
	public final java.lang.String getFileName(){
		super.ensureNotNull(0);
		return _FileName;
	}
	public final void setFileName(java.lang.String value){
		// The flag for index 0 is updated before the value is stored, so setFileName(null) passes
		// true and leaves the field null.
		super.setNull(0, value == null);
		this._FileName = value;
	}
	public final java.lang.String getData(){
		super.ensureNotNull(1);
		return _Data;
	}
	public final void setData(java.lang.String value){
		super.setNull(1, value == null);
		this._Data = value;
	}
	
	protected Object getField0(int fieldIndex) throws FieldNotFoundException {
		switch (fieldIndex) {
		case 0:	return _FileName;
		case 1:	return _Data;
		default:
			return super.getField0(fieldIndex);
		}
	}

	/**
	 * Casts to String, so a value of another type makes the assignment throw ClassCastException;
	 * indices beyond 1 go to the base class.
	 */
	protected void setField0(int fieldIndex, Object value) throws FieldNotFoundException{
		switch (fieldIndex) {
		case 0:_FileName=(String) value;break;
		case 1:_Data=(String) value;break;
		default:
			super.setField0(fieldIndex, value);
		}
	}

	public DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection) throws FieldNotFoundException {
		return super.createSectionElement(sectionIndex, parentSection);
	}
	
	public DataObjectMetaInfo getMetaInfo() {
		return metaInfo;
	}

	public DataObjectSectionImpl createSectionImpl(int sectionIndex){
		super.setNotNull(sectionIndex);
		return new DataObjectSectionImpl(this, this.getMetaInfoForClass().getSectionMetaInfo(sectionIndex));
	}
	
	/**
	 * The first caller, the static block, creates the metadata; later calls return the same
	 * object.
	 */
	public static DataObjectMetaInfoImpl getMetaInfoForClass(){
		if (metaInfo == null) {
			metaInfo = new DataObjectMetaInfoImpl(THIS_TYPE)
			  .setXMLQName(new QName(TARGET_NAMESPACE, "PSEAssistedTransactionQueryExportOut"))
			.setFeatureSecureProcessing(true);;
		}
		return metaInfo;
	}	
	
	public boolean instanceOf(String typeNameId) {
		if(typeNameId.equals(THIS_TYPE)) 
			return true;
		else 
			return false;
	}
}
