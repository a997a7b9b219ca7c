/*
 * Holds one StructureDetail_SSS row with typed getters and setters. Each setter sets the field's
 * null flag from whether its value is null, and each getter passes its index to ensureNotNull
 * before returning. Generic access by index goes through getField0 and setField0, with names and
 * indexes taken from the metadata built once in the static block.
 * StructureDetail_SSSInternalMessage creates empty instances and uses this class's metadata as its
 * own. No sections are declared.
 */
package com.evsano.internal.structuredetail_sss;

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

/**
 * One row of table STRUCTUREDETAIL_SSS: thirteen string fields at indexes 0 to 12, in the
 * initFields order below. Every field may be null.
 */
public class StructureDetail_SSSNormalizedObject extends AbstractNormalizedObject implements NormalizedObject {
	
	/**
	 * Shared by every instance and by StructureDetail_SSSInternalMessage.getMetaInfo.
	 */
	protected static DataObjectMetaInfoImpl metaInfo;
	private java.lang.String _AutorizingBank;
	private java.lang.String _EntryDate;
	private java.lang.String _ContributorIDType;
	private java.lang.String _ContributorID;
	private java.lang.String _InvoiceNumber;
	private java.lang.String _PeriodPaid;
	private java.lang.String _AmountPaid;
	private java.lang.String _PaymentChannel;
	private java.lang.String _CUS;
	private java.lang.String _TransactionState;
	private java.lang.String _TicketID;
	private java.lang.String _InfOpID;
	private java.lang.String _Cycle;
	
	public static final String TARGET_NAMESPACE =  null; 
	public static final String THIS_TYPE = "StructureDetail_SSS"; 
	static{
		// This order sets each index, from AutorizingBank at 0 through Cycle at 12, with CUS at 8
		// and TransactionState at 9; the getters, setters and both switch statements use the same
		// numbers.
		getMetaInfoForClass().initFields(new FieldMetaInfo[] {
				new FieldMetaInfoImpl("AutorizingBank")
				,new FieldMetaInfoImpl("EntryDate")
				,new FieldMetaInfoImpl("ContributorIDType")
				,new FieldMetaInfoImpl("ContributorID")
				,new FieldMetaInfoImpl("InvoiceNumber")
				,new FieldMetaInfoImpl("PeriodPaid")
				,new FieldMetaInfoImpl("AmountPaid")
				,new FieldMetaInfoImpl("PaymentChannel")
				,new FieldMetaInfoImpl("CUS")
				,new FieldMetaInfoImpl("TransactionState")
				,new FieldMetaInfoImpl("TicketID")
				,new FieldMetaInfoImpl("InfOpID")
				,new FieldMetaInfoImpl("Cycle")
		});
	}

	/**
	 * Changing this value makes instances serialized before the change unreadable.
	 */
	private static final long serialVersionUID = 4316220872043586125L;

	public StructureDetail_SSSNormalizedObject() {
		this.reset();
	}

	/**
	 * Assigns none of the Java fields itself; only the base reset runs.
	 */
	public void reset(){
		super.reset();	
	}
	
	public final java.lang.String getAutorizingBank(){
		// Every getter below passes its own index to ensureNotNull first; the index must match the
		// initFields order.
		super.ensureNotNull(0);
		return _AutorizingBank;
	}
	public final void setAutorizingBank(java.lang.String value){
		// The flag is set before the store, so null marks the field absent, and the getter's
		// ensureNotNull call for index 0 then meets that flag.
		super.setNull(0, value == null);
		this._AutorizingBank = value;
	}
	public final java.lang.String getEntryDate(){
		super.ensureNotNull(1);
		return _EntryDate;
	}
	public final void setEntryDate(java.lang.String value){
		super.setNull(1, value == null);
		this._EntryDate = value;
	}
	public final java.lang.String getContributorIDType(){
		super.ensureNotNull(2);
		return _ContributorIDType;
	}
	public final void setContributorIDType(java.lang.String value){
		super.setNull(2, value == null);
		this._ContributorIDType = value;
	}
	public final java.lang.String getContributorID(){
		super.ensureNotNull(3);
		return _ContributorID;
	}
	public final void setContributorID(java.lang.String value){
		super.setNull(3, value == null);
		this._ContributorID = value;
	}
	public final java.lang.String getInvoiceNumber(){
		super.ensureNotNull(4);
		return _InvoiceNumber;
	}
	public final void setInvoiceNumber(java.lang.String value){
		super.setNull(4, value == null);
		this._InvoiceNumber = value;
	}
	public final java.lang.String getPeriodPaid(){
		super.ensureNotNull(5);
		return _PeriodPaid;
	}
	public final void setPeriodPaid(java.lang.String value){
		super.setNull(5, value == null);
		this._PeriodPaid = value;
	}
	public final java.lang.String getAmountPaid(){
		super.ensureNotNull(6);
		return _AmountPaid;
	}
	public final void setAmountPaid(java.lang.String value){
		super.setNull(6, value == null);
		this._AmountPaid = value;
	}
	public final java.lang.String getPaymentChannel(){
		super.ensureNotNull(7);
		return _PaymentChannel;
	}
	public final void setPaymentChannel(java.lang.String value){
		super.setNull(7, value == null);
		this._PaymentChannel = value;
	}
	public final java.lang.String getCUS(){
		super.ensureNotNull(8);
		return _CUS;
	}
	public final void setCUS(java.lang.String value){
		super.setNull(8, value == null);
		this._CUS = value;
	}
	public final java.lang.String getTransactionState(){
		super.ensureNotNull(9);
		return _TransactionState;
	}
	public final void setTransactionState(java.lang.String value){
		super.setNull(9, value == null);
		this._TransactionState = value;
	}
	public final java.lang.String getTicketID(){
		super.ensureNotNull(10);
		return _TicketID;
	}
	public final void setTicketID(java.lang.String value){
		super.setNull(10, value == null);
		this._TicketID = value;
	}
	public final java.lang.String getInfOpID(){
		super.ensureNotNull(11);
		return _InfOpID;
	}
	public final void setInfOpID(java.lang.String value){
		super.setNull(11, value == null);
		this._InfOpID = value;
	}
	public final java.lang.String getCycle(){
		super.ensureNotNull(12);
		return _Cycle;
	}
	public final void setCycle(java.lang.String value){
		super.setNull(12, value == null);
		this._Cycle = value;
	}
	
	/**
	 * Generic read by index: for example, 10 gives TicketID, and anything past 12 goes to the base
	 * class.
	 */
	protected Object getField0(int fieldIndex) throws FieldNotFoundException {
		switch (fieldIndex) {
		case 0:	return _AutorizingBank;
		case 1:	return _EntryDate;
		case 2:	return _ContributorIDType;
		case 3:	return _ContributorID;
		case 4:	return _InvoiceNumber;
		case 5:	return _PeriodPaid;
		case 6:	return _AmountPaid;
		case 7:	return _PaymentChannel;
		case 8:	return _CUS;
		case 9:	return _TransactionState;
		case 10:	return _TicketID;
		case 11:	return _InfOpID;
		case 12:	return _Cycle;
		default:
			return super.getField0(fieldIndex);
		}
	}

	/**
	 * Unlike the typed setters, this stores without changing the null flag.
	 */
	protected void setField0(int fieldIndex, Object value) throws FieldNotFoundException{
		switch (fieldIndex) {
		// A value that is not a String throws ClassCastException here.
		case 0:_AutorizingBank=(String) value;break;
		case 1:_EntryDate=(String) value;break;
		case 2:_ContributorIDType=(String) value;break;
		case 3:_ContributorID=(String) value;break;
		case 4:_InvoiceNumber=(String) value;break;
		case 5:_PeriodPaid=(String) value;break;
		case 6:_AmountPaid=(String) value;break;
		case 7:_PaymentChannel=(String) value;break;
		case 8:_CUS=(String) value;break;
		case 9:_TransactionState=(String) value;break;
		case 10:_TicketID=(String) value;break;
		case 11:_InfOpID=(String) value;break;
		case 12:_Cycle=(String) value;break;
		default:
			super.setField0(fieldIndex, value);
		}
	}

	public DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection) throws FieldNotFoundException {
		// No section is declared, so every index is handed to the base class.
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
			// The first call comes from the static block, so metaInfo exists before initFields
			// runs; later calls return the same object.
			metaInfo = new DataObjectMetaInfoImpl(THIS_TYPE)
			  .setXMLQName(new QName(TARGET_NAMESPACE, "StructureDetail_SSS"))
			.setFeatureSecureProcessing(true);;
		}
		return metaInfo;
	}	
	
	public boolean instanceOf(String typeNameId) {
		// Exact, case-sensitive match on "StructureDetail_SSS" only; a null argument throws
		// NullPointerException.
		if(typeNameId.equals(THIS_TYPE)) 
			return true;
		else 
			return false;
	}
}
