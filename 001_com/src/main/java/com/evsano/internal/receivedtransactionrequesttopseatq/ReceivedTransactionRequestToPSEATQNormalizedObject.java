/*
 * Holds the six string fields of a ReceivedTransactionRequestToPSEATQ message and describes them
 * through one static metadata object. Each field has a fixed index from 0 to 5. The same order is
 * used by the metadata list, the typed accessors, getField0 and setField0, and the validation
 * rules' not-null checks, so it must stay aligned everywhere. Typed setters record in the base
 * class whether the value is null, and typed getters check that flag by index before returning.
 */
package com.evsano.internal.receivedtransactionrequesttopseatq;

import com.tplus.transform.runtime.AbstractNormalizedObject;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectMetaInfo;
import com.tplus.transform.runtime.DataObjectMetaInfoImpl;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.DataObjectSectionImpl;
import com.tplus.transform.runtime.DesignerTypes;
import com.tplus.transform.runtime.FieldMetaInfo;
import com.tplus.transform.runtime.FieldMetaInfoImpl;
import com.tplus.transform.runtime.NormalizedObject;
import com.tplus.transform.util.xml.QName;

public class ReceivedTransactionRequestToPSEATQNormalizedObject extends AbstractNormalizedObject implements NormalizedObject {

	/**
	 * Shared by all instances and created lazily in getMetaInfoForClass; the static block below
	 * triggers that creation when the class loads.
	 */
	protected static DataObjectMetaInfoImpl metaInfo;
	private String _ClearingDate;
	private String _PeriodSettled;
	private String _InformationOperator;
	private String _EntityOperator;
	private String _PayrollNumber;
	private String _FormatToExporttheFile;
	public static final String TARGET_NAMESPACE = null;
    static {
        // Fields are registered in index order 0 to 5, so a new field belongs at the end here and
        // needs the next index in every accessor and switch.
        getMetaInfoForClass().initFields(new FieldMetaInfo[] {
            new FieldMetaInfoImpl("ClearingDate", DesignerTypes.STRING_TYPE, false), 
            new FieldMetaInfoImpl("PeriodSettled", DesignerTypes.STRING_TYPE, false), 
            new FieldMetaInfoImpl("InformationOperator", DesignerTypes.STRING_TYPE, false), 
            new FieldMetaInfoImpl("EntityOperator", DesignerTypes.STRING_TYPE, false), 
            new FieldMetaInfoImpl("PayrollNumber", DesignerTypes.STRING_TYPE, false), 
            new FieldMetaInfoImpl("FormatToExporttheFile", DesignerTypes.STRING_TYPE, false)
        });
    }
    
    public static final String THIS_TYPE = "ReceivedTransactionRequestToPSEATQ";

    /**
     * Only restores the base class's reset state; no field values are assigned here.
     */
    public ReceivedTransactionRequestToPSEATQNormalizedObject() {
        reset();
    }
    
   
    public void reset() {
    	super.reset();
    }
    

		public final String getClearingDate() {
		// Each getter passes its own field index to ensureNotNull before returning the stored
		// value.
		super.ensureNotNull(0);
    	return _ClearingDate;
    }
    
    public final void setClearingDate(String value) {
    	// The null flag is updated before the value is stored, so setClearingDate(null) marks
    	// index 0 as null and leaves the field null.
    	super.setNull(0, (value == null));
    	_ClearingDate = value;
    }
    
   		public final String getPeriodSettled() {
		super.ensureNotNull(1);
    	return _PeriodSettled;
    }
    
    public final void setPeriodSettled(String value) {
    	super.setNull(1, (value == null));
    	_PeriodSettled = value;
    }
    
   		public final String getInformationOperator() {
		super.ensureNotNull(2);
    	return _InformationOperator;
    }
    
    public final void setInformationOperator(String value) {
    	super.setNull(2, (value == null));
    	_InformationOperator = value;
    }
    
   		public final String getEntityOperator() {
		super.ensureNotNull(3);
    	return _EntityOperator;
    }
    
    public final void setEntityOperator(String value) {
    	super.setNull(3, (value == null));
    	_EntityOperator = value;
    }
    
   		public final String getPayrollNumber() {
		super.ensureNotNull(4);
    	return _PayrollNumber;
    }
    
    public final void setPayrollNumber(String value) {
    	super.setNull(4, (value == null));
    	_PayrollNumber = value;
    }
    
   		public final String getFormatToExporttheFile() {
		super.ensureNotNull(5);
    	return _FormatToExporttheFile;
    }
    
    public final void setFormatToExporttheFile(String value) {
    	super.setNull(5, (value == null));
    	_FormatToExporttheFile = value;
    }
    


    /**
     * Index-based read that does not call ensureNotNull, unlike the typed getters, so a null field
     * yields null; indices outside 0 to 5 go to the base class.
     */
    protected Object getField0(int index) throws com.tplus.transform.runtime.FieldNotFoundException {
        switch(index) {
        	case 0:return _ClearingDate;
            case 1:return _PeriodSettled;
            case 2:return _InformationOperator;
            case 3:return _EntityOperator;
            case 4:return _PayrollNumber;
            case 5:return _FormatToExporttheFile;
        }
        return super.getField0(index);
    }

    protected void setField0(int index, Object value) throws com.tplus.transform.runtime.FieldNotFoundException {
         // Index-based write that casts to String, so a non-String value throws
         // ClassCastException. Unlike the typed setters, it does not touch the null flag:
         // setField0(4, "x") stores the value without calling setNull.
         switch(index) {         	case 0:_ClearingDate =(String) value;
            	break;
            case 1:_PeriodSettled =(String) value;
            	break;
            case 2:_InformationOperator =(String) value;
            	break;
            case 3:_EntityOperator =(String) value;
            	break;
            case 4:_PayrollNumber =(String) value;
            	break;
            case 5:_FormatToExporttheFile =(String) value;
            	break;
        	default:
	            super.setField0(index, value);
        }
    }
    
    
    public DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection) throws com.tplus.transform.runtime.FieldNotFoundException {
		return super.createSectionElement(sectionIndex, parentSection);
    }

    public DataObjectMetaInfo getMetaInfo() {
        return metaInfo;
    }
    
    public DataObjectSectionImpl createSectionImpl(int index) {
        // The index is marked not null before the section is built from that index's section
        // metadata.
        super.setNotNull(index);
        return new DataObjectSectionImpl(this, getMetaInfoForClass().getSectionMetaInfo(index));
    }
        
    public static DataObjectMetaInfoImpl getMetaInfoForClass() {
    	// The static block calls this first, so every later call returns that same object.
    	if (metaInfo == null) {
            metaInfo = new DataObjectMetaInfoImpl("ReceivedTransactionRequestToPSEATQ")
            			  .setXMLQName(new QName(null, "ReceivedTransactionRequestToPSEATQ"))
            			  .setFeatureSecureProcessing(true);
        }
        return metaInfo;
    }

	public boolean instanceOf(String type) {
		// Only the exact type name matches; a null argument throws NullPointerException because
		// equals is called on it.
		if (type.equals(ReceivedTransactionRequestToPSEATQNormalizedObject.THIS_TYPE)) {
			return true;
		}
		return false;
	}
    
    private static final long serialVersionUID = -4813155560184302306L;
    
    
}
