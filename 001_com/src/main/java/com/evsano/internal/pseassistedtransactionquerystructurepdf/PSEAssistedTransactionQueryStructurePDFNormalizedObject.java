/*
 * Holds the rows of the PDF report as a normalized object whose only field, index 0, is a
 * repeating section of nested Records rows. reset, run by the constructor, creates that section
 * through createSectionImpl, which also marks the field present. getRecords and generic getField0
 * both return the section and rebuild an empty one if the stored value is null. New rows come from
 * createSectionElement as Records objects, whose typed setters keep a per-field null flag in step
 * with the value. Metadata for both classes is built once per class in static blocks.
 */
package com.evsano.internal.pseassistedtransactionquerystructurepdf;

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
import com.tplus.transform.runtime.SectionMetaInfoImpl;
import com.tplus.transform.util.xml.QName;

/**
 * The data of the PDF report: one repeating section, Records (index 0), a row per exported
 * transaction. Each row holds the ten columns of the export header, in the header's order.
 */
public class PSEAssistedTransactionQueryStructurePDFNormalizedObject extends AbstractNormalizedObject implements NormalizedObject {
	
	/**
	 * Class-wide; rows keep their own metaInfo in the nested class.
	 */
	protected static DataObjectMetaInfoImpl metaInfo;
	private DataObjectSection _Records;
	
	public static final String TARGET_NAMESPACE =  null; 
	public static final String THIS_TYPE = "PSEAssistedTransactionQueryStructurePDF"; 
	static{
		// The section type name equals Records.THIS_TYPE below, which ties field 0 to that class.
		getMetaInfoForClass().initFields(new FieldMetaInfo[] {
				new SectionMetaInfoImpl("PSEAssistedTransactionQueryStructurePDF.Records", "Records")
		});
	}

	private static final long serialVersionUID = 3184862315736520412L;

	public PSEAssistedTransactionQueryStructurePDFNormalizedObject() {
		this.reset();
	}

	public void reset(){
		super.reset();	
		// Goes through createSectionImpl so that the null flag of index 0 is set together with the
		// new section.
		this._Records = createSectionImpl(0);
	}
	
	public final DataObjectSection getRecords(){
		super.ensureNotNull(0);
		// When _Records is null, as setField0(0, null) can leave it, a new empty section takes its
		// place and is kept for later calls.
		if (_Records == null)
			_Records = new DataObjectSectionImpl(this, getMetaInfoForClass().getSectionMetaInfo(0));
		return _Records;
	}
	public final void setRecords(DataObjectSection value){
		// Passing null marks the field absent as well as clearing it.
		super.setNull(0, value == null);
		this._Records = value;
	}
	
	protected Object getField0(int fieldIndex) throws FieldNotFoundException {
		switch (fieldIndex) {
		// Reads through getRecords rather than the field, so generic access gets the same null
		// handling.
		case 0:	return getRecords();
		default:
			return super.getField0(fieldIndex);
		}
	}

	protected void setField0(int fieldIndex, Object value) throws FieldNotFoundException{
		switch (fieldIndex) {
		// Stores the section without changing the null flag; setRecords is the path that updates
		// both.
		case 0:_Records=(DataObjectSection) value;break;
		default:
			super.setField0(fieldIndex, value);
		}
	}

	public DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection) throws FieldNotFoundException {
		switch (sectionIndex) {
		// Each element of section 0 is a new Records row with all fields null.
		case 0:	return new Records();
		default:
			return super.createSectionElement(sectionIndex, parentSection);
		}
	}
	
	public DataObjectMetaInfo getMetaInfo() {
		return metaInfo;
	}

	public DataObjectSectionImpl createSectionImpl(int sectionIndex){
		// Marks the field present first, then builds the section from the metadata of that index.
		super.setNotNull(sectionIndex);
		return new DataObjectSectionImpl(this, getMetaInfoForClass().getSectionMetaInfo(sectionIndex));
	}
	
	public static DataObjectMetaInfoImpl getMetaInfoForClass(){
		// The first call comes from the static block, so initFields always works on this instance.
		if (metaInfo == null) {
			metaInfo = new DataObjectMetaInfoImpl(THIS_TYPE)
			  .setXMLQName(new QName(TARGET_NAMESPACE, "PSEAssistedTransactionQueryStructurePDF"))
			.setFeatureSecureProcessing(true);
		}
		return metaInfo;
	}	
	
	public boolean instanceOf(String typeNameId) {
		if(typeNameId.equals(THIS_TYPE)) 
			return true;
		else 
			return false;
	}

	/**
	 * One row of the report. Its ten string fields follow the column order of the export header:
	 * indexes 0 to 9.
	 */
	public static class Records extends AbstractNormalizedObject implements NormalizedObject {

		/**
		 * Row metadata, separate from the outer object's.
		 */
		protected static DataObjectMetaInfoImpl metaInfo;
		private java.lang.String _ReceivedDate;
		private java.lang.String _NumberTemplate;
		private java.lang.String _OperadorInformation;
		private java.lang.String _PaymentChannel;
		private java.lang.String _Financial_Entity;
		private java.lang.String _NITEntity;
		private java.lang.String _Value;
		private java.lang.String _SettledPeriod;
		private java.lang.String _CUS;
		private java.lang.String _Cycle;

		public static final String THIS_TYPE = "PSEAssistedTransactionQueryStructurePDF.Records"; 
		static{
			// This order fixes each field's index in the getters, setters, getField0 and
			// setField0; every field is declared as a string type.
			getMetaInfoForClass().initFields(new FieldMetaInfo[] {
					new FieldMetaInfoImpl("ReceivedDate", DesignerTypes.STRING_TYPE, true)
					,new FieldMetaInfoImpl("NumberTemplate", DesignerTypes.STRING_TYPE, true)
					,new FieldMetaInfoImpl("OperadorInformation", DesignerTypes.STRING_TYPE, true)
					,new FieldMetaInfoImpl("PaymentChannel", DesignerTypes.STRING_TYPE, true)
					,new FieldMetaInfoImpl("Financial_Entity", DesignerTypes.STRING_TYPE, true)
					,new FieldMetaInfoImpl("NITEntity", DesignerTypes.STRING_TYPE, true)
					,new FieldMetaInfoImpl("Value", DesignerTypes.STRING_TYPE, true)
					,new FieldMetaInfoImpl("SettledPeriod", DesignerTypes.STRING_TYPE, true)
					,new FieldMetaInfoImpl("CUS", DesignerTypes.STRING_TYPE, true)
					,new FieldMetaInfoImpl("Cycle", DesignerTypes.STRING_TYPE, true)
			});
		}

		private static final long serialVersionUID = -2370954482736719853L;

		public Records() {
			this.reset();
		}

		/**
		 * Only the base reset runs; a new row's ten Java fields start null.
		 */
		public void reset(){
			super.reset();	
		}

		public final java.lang.String getReceivedDate(){
			// Each getter passes its own index to ensureNotNull before returning the stored
			// string; the index must match the initFields order.
			super.ensureNotNull(0);
			return _ReceivedDate;
		}
		public final void setReceivedDate(java.lang.String value){
			// setNull runs before the store, so a null value marks the field absent and any other
			// value marks it present.
			super.setNull(0, value == null);
			this._ReceivedDate = value;
		}
		public final java.lang.String getNumberTemplate(){
			super.ensureNotNull(1);
			return _NumberTemplate;
		}
		public final void setNumberTemplate(java.lang.String value){
			super.setNull(1, value == null);
			this._NumberTemplate = value;
		}
		public final java.lang.String getOperadorInformation(){
			super.ensureNotNull(2);
			return _OperadorInformation;
		}
		public final void setOperadorInformation(java.lang.String value){
			super.setNull(2, value == null);
			this._OperadorInformation = value;
		}
		public final java.lang.String getPaymentChannel(){
			super.ensureNotNull(3);
			return _PaymentChannel;
		}
		public final void setPaymentChannel(java.lang.String value){
			super.setNull(3, value == null);
			this._PaymentChannel = value;
		}
		public final java.lang.String getFinancial_Entity(){
			super.ensureNotNull(4);
			return _Financial_Entity;
		}
		public final void setFinancial_Entity(java.lang.String value){
			super.setNull(4, value == null);
			this._Financial_Entity = value;
		}
		public final java.lang.String getNITEntity(){
			super.ensureNotNull(5);
			return _NITEntity;
		}
		public final void setNITEntity(java.lang.String value){
			super.setNull(5, value == null);
			this._NITEntity = value;
		}
		public final java.lang.String getValue(){
			super.ensureNotNull(6);
			return _Value;
		}
		public final void setValue(java.lang.String value){
			super.setNull(6, value == null);
			this._Value = value;
		}
		public final java.lang.String getSettledPeriod(){
			super.ensureNotNull(7);
			return _SettledPeriod;
		}
		public final void setSettledPeriod(java.lang.String value){
			super.setNull(7, value == null);
			this._SettledPeriod = value;
		}
		public final java.lang.String getCUS(){
			super.ensureNotNull(8);
			return _CUS;
		}
		public final void setCUS(java.lang.String value){
			super.setNull(8, value == null);
			this._CUS = value;
		}
		public final java.lang.String getCycle(){
			super.ensureNotNull(9);
			return _Cycle;
		}
		public final void setCycle(java.lang.String value){
			super.setNull(9, value == null);
			this._Cycle = value;
		}

		/**
		 * Case numbers must stay equal to the initFields order and the getter and setter indexes;
		 * for example, CUS is 8 in all of them.
		 */
		protected Object getField0(int fieldIndex) throws FieldNotFoundException {
			switch (fieldIndex) {
			case 0:	return _ReceivedDate;
			case 1:	return _NumberTemplate;
			case 2:	return _OperadorInformation;
			case 3:	return _PaymentChannel;
			case 4:	return _Financial_Entity;
			case 5:	return _NITEntity;
			case 6:	return _Value;
			case 7:	return _SettledPeriod;
			case 8:	return _CUS;
			case 9:	return _Cycle;
			default:
				return super.getField0(fieldIndex);
			}
		}

		/**
		 * Unlike the typed setters, this stores without updating the null flag; a value that is
		 * not a String throws ClassCastException.
		 */
		protected void setField0(int fieldIndex, Object value) throws FieldNotFoundException{
			switch (fieldIndex) {
			case 0:_ReceivedDate=(String) value;break;
			case 1:_NumberTemplate=(String) value;break;
			case 2:_OperadorInformation=(String) value;break;
			case 3:_PaymentChannel=(String) value;break;
			case 4:_Financial_Entity=(String) value;break;
			case 5:_NITEntity=(String) value;break;
			case 6:_Value=(String) value;break;
			case 7:_SettledPeriod=(String) value;break;
			case 8:_CUS=(String) value;break;
			case 9:_Cycle=(String) value;break;
			default:
				super.setField0(fieldIndex, value);
			}
		}

		public DataObjectMetaInfo getMetaInfo() {
			return metaInfo;
		}

		public static DataObjectMetaInfoImpl getMetaInfoForClass(){
			if (metaInfo == null) {
				// Uses the outer class's null TARGET_NAMESPACE, with the local name "Records",
				// which is shorter than THIS_TYPE.
				metaInfo = new DataObjectMetaInfoImpl(THIS_TYPE)
				  .setXMLQName(new QName(TARGET_NAMESPACE, "Records"));
			}
			return metaInfo;
		}	

		public boolean instanceOf(String typeNameId) {
			// Matches only the qualified THIS_TYPE, not the bare "Records".
			if(typeNameId.equals(THIS_TYPE)) 
				return true;
			else 
				return false;
		}
	}
}
