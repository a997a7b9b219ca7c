/*
 * Holds the content of a download: a header string, FILLER0, and a repeating section of ten-column
 * rows, each a nested Records object. Both serializers read it. The text one writes FILLER0 as a
 * line, the workbook one splits it on ';' into titles, and both then walk getRecords. reset, run
 * by the constructor, clears FILLER0 and creates an empty Records section through
 * createSectionImpl, which also marks that field present; new rows come from createSectionElement.
 * Metadata for this class and for Records is built once in static blocks.
 */
package com.evsano.external.downloadpseassistedtransactionquerytxt;

import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectBase;
import com.tplus.transform.runtime.DataObjectMetaInfo;
import com.tplus.transform.runtime.DataObjectMetaInfoImpl;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.DataObjectSectionImpl;
import com.tplus.transform.runtime.FieldMetaInfo;
import com.tplus.transform.runtime.FieldMetaInfoImpl;
import com.tplus.transform.runtime.FieldNotFoundException;
import com.tplus.transform.runtime.SectionMetaInfoImpl;
import com.tplus.transform.util.xml.QName;

/**
 * Data of the download text file: FILLER0 (index 0) is the header line and Records (index 1) the
 * repeating section of lines, one Records element a line.
 */
public class DownloadPSEAssistedTransactionQueryTXTRecordData extends DataObjectBase {

	/**
	 * One per class and shared by all instances; the nested Records keeps its own.
	 */
	protected static DataObjectMetaInfoImpl metaInfo;
	private java.lang.String _FILLER0;
	private DataObjectSection _Records;

	public static final String TARGET_NAMESPACE =  null; 
	public static final String THIS_TYPE = "DownloadPSEAssistedTransactionQueryTXTRecordData"; 
	static{
		// This order fixes the indexes used by setFILLER0, getRecords, getField0 and setField0:
		// FILLER0 is 0 and Records is 1. The section type name "Records" equals Records.THIS_TYPE.
		getMetaInfoForClass().initFields(new FieldMetaInfo[] {
				new FieldMetaInfoImpl("FILLER0")
				,new SectionMetaInfoImpl("Records", "Records")
		});
	}

	private static final long serialVersionUID = -3391707212659184112L;

	public DownloadPSEAssistedTransactionQueryTXTRecordData() {
		this.reset();
	}

	public void reset(){
		super.reset();
		_FILLER0 = null;
		// Builds the section against the metadata of index 1, which the static block has set up
		// before any constructor can run.
		_Records = createSectionImpl(1);
	}

	public final void setFILLER0(java.lang.String value){
		// The null flag is set before the store, so null marks FILLER0 absent; the text serializer
		// then writes an empty first line, and the workbook one writes a header row with no cells.
		super.setNull(0, value == null);
		this._FILLER0 = value;
	}

	public final DataObjectSection getRecords(){
		// Both serializers reach the rows through this getter; after reset it returns the section
		// created there, empty until elements are added.
		super.ensureNotNull(1);
		return _Records;
	}

	protected Object getField0(int fieldIndex) throws FieldNotFoundException {
		switch (fieldIndex) {
		case 0:	return _FILLER0;
		case 1:	return _Records;
		default:
			return super.getField0(fieldIndex);
		}
	}

	protected void setField0(int fieldIndex, Object value) throws FieldNotFoundException{
		switch (fieldIndex) {
		case 0:_FILLER0=(String) value;break;
		// Replaces the section object directly, leaving the null flag of index 1 as it was.
		case 1:_Records=(DataObjectSection) value;break;
		default:
			super.setField0(fieldIndex, value);
		}
	}

	/**
	 * Index 1 is the Records section, so each new element is a ten-field Records row; other
	 * indexes go to the base class.
	 */
	public DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection) throws FieldNotFoundException {
		switch (sectionIndex) {
		case 1: return new Records();
		default:
			return super.createSectionElement(sectionIndex, parentSection);
		}
	}

	public DataObjectMetaInfo getMetaInfo() {
		return metaInfo;
	}

	public DataObjectSectionImpl createSectionImpl(int sectionIndex){
		// Marks the section field present before building it, so on a new object field 1 is
		// already flagged when getRecords runs.
		super.setNotNull(sectionIndex);
		return new DataObjectSectionImpl(this, getMetaInfoForClass().getSectionMetaInfo(sectionIndex));
	}

	public static DataObjectMetaInfoImpl getMetaInfoForClass(){
		// The first call comes from the static block, so metaInfo exists before initFields runs;
		// later calls return the same object.
		if (metaInfo == null) {
			metaInfo = new DataObjectMetaInfoImpl(THIS_TYPE)
			  .setXMLQName(new QName(TARGET_NAMESPACE, THIS_TYPE));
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
	 * One line of the file: ten string fields at indexes 0 to 9, in column order.
	 */
	public static class Records extends DataObjectBase {

		/**
		 * Row metadata, kept apart from the outer class's metaInfo.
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

		public static final String THIS_TYPE = "Records"; 
		static{
			// This order is the column order of each text line and workbook row, with ReceivedDate
			// at 0 through Cycle at 9. The setter indexes and both switch statements use the same
			// numbers.
			getMetaInfoForClass().initFields(new FieldMetaInfo[] {
					new FieldMetaInfoImpl("ReceivedDate")
					,new FieldMetaInfoImpl("NumberTemplate")
					,new FieldMetaInfoImpl("OperadorInformation")
					,new FieldMetaInfoImpl("PaymentChannel")
					,new FieldMetaInfoImpl("Financial_Entity")
					,new FieldMetaInfoImpl("NITEntity")
					,new FieldMetaInfoImpl("Value")
					,new FieldMetaInfoImpl("SettledPeriod")
					,new FieldMetaInfoImpl("CUS")
					,new FieldMetaInfoImpl("Cycle")
			});
		}

		private static final long serialVersionUID = 6150384429710305378L;

		public Records() {
			// Records has no reset of its own, so only the base reset runs; a new row's ten Java
			// fields start null.
			this.reset();
		}

		public final void setReceivedDate(java.lang.String value){
			// Each setter keeps the null flag in step with its value. The serializers test that
			// flag with isNotNull, so a field set to null comes out as an empty column or an
			// absent cell.
			super.setNull(0, value == null);
			this._ReceivedDate = value;
		}
		public final void setNumberTemplate(java.lang.String value){
			super.setNull(1, value == null);
			this._NumberTemplate = value;
		}
		public final void setOperadorInformation(java.lang.String value){
			super.setNull(2, value == null);
			this._OperadorInformation = value;
		}
		public final void setPaymentChannel(java.lang.String value){
			super.setNull(3, value == null);
			this._PaymentChannel = value;
		}
		public final void setFinancial_Entity(java.lang.String value){
			super.setNull(4, value == null);
			this._Financial_Entity = value;
		}
		public final void setNITEntity(java.lang.String value){
			super.setNull(5, value == null);
			this._NITEntity = value;
		}
		public final void setValue(java.lang.String value){
			super.setNull(6, value == null);
			this._Value = value;
		}
		public final void setSettledPeriod(java.lang.String value){
			super.setNull(7, value == null);
			this._SettledPeriod = value;
		}
		public final void setCUS(java.lang.String value){
			super.setNull(8, value == null);
			this._CUS = value;
		}
		public final void setCycle(java.lang.String value){
			super.setNull(9, value == null);
			this._Cycle = value;
		}

		/**
		 * Generic read used by the serializers through getField. The case numbers must match the
		 * initFields order and the setter indexes, for example CUS at 8.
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
		 * Stores without changing null flags; a value that is not a String throws
		 * ClassCastException.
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
				metaInfo = new DataObjectMetaInfoImpl(THIS_TYPE)
				  .setXMLQName(new QName(TARGET_NAMESPACE, THIS_TYPE));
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
}
