/*
 * Holds one consultingTableParty record in three string fields: PartyName, PartyExternalIdentifier
 * and PartyCode. They can be reached through typed getters and setters, or by numeric index
 * through getField0 and setField0. The indices 0, 1 and 2 follow the order of the field array
 * registered in the static block, and every accessor reuses them when it calls the base class. The
 * metadata is built lazily once per class and is shared by all instances and by the internal
 * message's getMetaInfo.
 */
package com.evsano.internal.consultingtableparty;

import com.tplus.transform.runtime.AbstractNormalizedObject;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectMetaInfo;
import com.tplus.transform.runtime.DataObjectMetaInfoImpl;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.DataObjectSectionImpl;
import com.tplus.transform.runtime.DesignerTypes;
import com.tplus.transform.runtime.FieldMetaInfo;
import com.tplus.transform.runtime.FieldMetaInfoImpl;
import com.tplus.transform.runtime.FieldNotFoundException;
import com.tplus.transform.runtime.NormalizedObject;
import com.tplus.transform.util.xml.QName;

public class consultingTablePartyNormalizedObject extends AbstractNormalizedObject implements NormalizedObject {
	
	/**
	 * Class-wide metadata, null until getMetaInfoForClass first runs; the static block below
	 * triggers that at class load.
	 */
	protected static DataObjectMetaInfoImpl metaInfo;
	private java.lang.String _PartyName;
	private java.lang.String _PartyExternalIdentifier;
	private java.lang.String _PartyCode;
	
	public static final String TARGET_NAMESPACE =  null; 
	public static final String THIS_TYPE = "consultingTableParty"; 
	static{
		// Array order fixes each field's index: PartyName 0, PartyExternalIdentifier 1, PartyCode
		// 2, matching the switch cases and the setNull and ensureNotNull calls.
		getMetaInfoForClass().initFields(new FieldMetaInfo[] {
				new FieldMetaInfoImpl("PartyName", DesignerTypes.STRING_TYPE, false)
				,new FieldMetaInfoImpl("PartyExternalIdentifier", DesignerTypes.STRING_TYPE, false)
				,new FieldMetaInfoImpl("PartyCode", DesignerTypes.STRING_TYPE, false)
		});
	}

	private static final long serialVersionUID = -6696176386445462011L;

	public consultingTablePartyNormalizedObject() {
		this.reset();
	}

	public void reset(){
		super.reset();	
	}
	
	public final java.lang.String getPartyName(){
		// Index 0 must match PartyName's slot; the base class checks that index before the raw
		// value is returned.
		super.ensureNotNull(0);
		return _PartyName;
	}
	public final void setPartyName(java.lang.String value){
		// The flag for index 0 is set from value == null before the field is written, so
		// setPartyName(null) passes true and stores null.
		super.setNull(0, value == null);
		this._PartyName = value;
	}
	public final java.lang.String getPartyExternalIdentifier(){
		super.ensureNotNull(1);
		return _PartyExternalIdentifier;
	}
	public final void setPartyExternalIdentifier(java.lang.String value){
		super.setNull(1, value == null);
		this._PartyExternalIdentifier = value;
	}
	public final java.lang.String getPartyCode(){
		super.ensureNotNull(2);
		return _PartyCode;
	}
	public final void setPartyCode(java.lang.String value){
		super.setNull(2, value == null);
		this._PartyCode = value;
	}
	
	/**
	 * Reads the raw field without the ensureNotNull check; any other index, for example 3, is
	 * handed to the base class.
	 */
	protected Object getField0(int fieldIndex) throws FieldNotFoundException {
		switch (fieldIndex) {
		case 0:	return _PartyName;
		case 1:	return _PartyExternalIdentifier;
		case 2:	return _PartyCode;
		default:
			return super.getField0(fieldIndex);
		}
	}

	protected void setField0(int fieldIndex, Object value) throws FieldNotFoundException{
		switch (fieldIndex) {
		case 0:_PartyName=(String) value;break;
		case 1:_PartyExternalIdentifier=(String) value;break;
		case 2:_PartyCode=(String) value;break;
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
	
	public static DataObjectMetaInfoImpl getMetaInfoForClass(){
		if (metaInfo == null) {
			metaInfo = new DataObjectMetaInfoImpl(THIS_TYPE)
			  .setXMLQName(new QName(TARGET_NAMESPACE, "consultingTableParty"))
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
