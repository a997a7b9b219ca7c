package com.evsano.ws.pseassistedtransactionquery;

import com.tplus.transform.runtime.AbstractNormalizedObject;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectMetaInfo;
import com.tplus.transform.runtime.DataObjectMetaInfoImpl;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.DataObjectSectionImpl;
import com.tplus.transform.runtime.DesignerTypes;
import com.tplus.transform.runtime.FieldMetaInfo;
import com.tplus.transform.runtime.FieldNotFoundException;
import com.tplus.transform.runtime.NormalizedObject;
import com.tplus.transform.runtime.xmlrt.XMLFieldMetaInfo;
import com.tplus.transform.runtime.xmlrt.XMLSectionMetaInfo;
import com.tplus.transform.util.xml.QName;

/**
 * Request of operation ExportTXT: the SOAP body holds one ExportTXT element (field 0, the request
 * wrapper), which holds one Input element with the fields of a ReceivedTransactionRequestToPSEATQ.
 * Every element is in the service's target namespace.
 */
public class ExportTXT_RequestV extends AbstractNormalizedObject implements NormalizedObject {

    protected static DataObjectMetaInfoImpl metaInfo;

    private DataObjectSection _ExportTXT;

    public static final String TARGET_NAMESPACE = "http://evsano.com/ws/PSEAssistedTransactionQuery";

    public static final String THIS_TYPE = "ExportTXT_RequestV";

    private static final long serialVersionUID = 3412907813446012571L;

    static {
        getMetaInfoForClass().initFields(new FieldMetaInfo[] {
            new XMLSectionMetaInfo("ExportTXT", "ExportTXT", 1, -1, new QName(TARGET_NAMESPACE, "ExportTXT"))
            });
    }

    public ExportTXT_RequestV() {
        reset();
    }

    public void reset() {
        super.reset();
        _ExportTXT = createSectionImpl(0);
    }

    protected Object getField0(int index)
        throws FieldNotFoundException
    {
        switch (index) {
            case 0:
                return _ExportTXT;

            default:
                return super.getField0(index);
        }
    }

    protected void setField0(int index, Object value)
        throws FieldNotFoundException
    {
        switch (index) {
            case 0:
                _ExportTXT = (DataObjectSection) value;
                break;

            default:
                super.setField0(index, value);
                break;
        }
    }

    public DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection)
        throws FieldNotFoundException
    {
        switch (sectionIndex) {
            case 0:
                return new ExportTXT();

            default:
                return super.createSectionElement(sectionIndex, parentSection);
        }
    }

    public DataObjectMetaInfo getMetaInfo() {
        return metaInfo;
    }

    public DataObjectSectionImpl createSectionImpl(int index) {
        super.setNotNull(index);
        return new DataObjectSectionImpl(this, getMetaInfoForClass().getSectionMetaInfo(index));
    }

    public static DataObjectMetaInfoImpl getMetaInfoForClass() {
        if (metaInfo == null) {
            metaInfo = new DataObjectMetaInfoImpl("ExportTXT_RequestV").setXMLQName(new QName(TARGET_NAMESPACE, "ExportTXT_RequestV"));
        }
        return metaInfo;
    }

    public boolean instanceOf(String type) {
        if (type.equals(THIS_TYPE)) {
            return true;
        }
        return false;
    }

    /**
     * The request wrapper element; its field 0, Input, is copied by index to the flow's input.
     */
    public static class ExportTXT extends AbstractNormalizedObject implements NormalizedObject {

        protected static DataObjectMetaInfoImpl metaInfo;

        private DataObjectSection _Input;

        public static final String THIS_TYPE = "ExportTXT";

        private static final long serialVersionUID = -6120318852907316644L;

        static {
            getMetaInfoForClass().initFields(new FieldMetaInfo[] {
                new XMLSectionMetaInfo("Input", "Input", 1, -1, new QName(TARGET_NAMESPACE, "Input"))
                });
        }

        public ExportTXT() {
            reset();
        }

        public void reset() {
            super.reset();
            _Input = createSectionImpl(0);
        }

        protected Object getField0(int index)
            throws FieldNotFoundException
        {
            switch (index) {
                case 0:
                    return _Input;

                default:
                    return super.getField0(index);
            }
        }

        protected void setField0(int index, Object value)
            throws FieldNotFoundException
        {
            switch (index) {
                case 0:
                    _Input = (DataObjectSection) value;
                    break;

                default:
                    super.setField0(index, value);
                    break;
            }
        }

        public DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection)
            throws FieldNotFoundException
        {
            switch (sectionIndex) {
                case 0:
                    return new Input();

                default:
                    return super.createSectionElement(sectionIndex, parentSection);
            }
        }

        public DataObjectMetaInfo getMetaInfo() {
            return metaInfo;
        }

        public DataObjectSectionImpl createSectionImpl(int index) {
            super.setNotNull(index);
            return new DataObjectSectionImpl(this, getMetaInfoForClass().getSectionMetaInfo(index));
        }

        public static DataObjectMetaInfoImpl getMetaInfoForClass() {
            if (metaInfo == null) {
                metaInfo = new DataObjectMetaInfoImpl("ExportTXT").setXMLQName(new QName(TARGET_NAMESPACE, "ExportTXT"));
            }
            return metaInfo;
        }

        public boolean instanceOf(String type) {
            if (type.equals(THIS_TYPE)) {
                return true;
            }
            return false;
        }

    }

    /**
     * The request fields, named as in ReceivedTransactionRequestToPSEATQ so that they copy by name.
     */
    public static class Input extends AbstractNormalizedObject implements NormalizedObject {

        protected static DataObjectMetaInfoImpl metaInfo;

        private String _ClearingDate;

        private String _PeriodSettled;

        private String _InformationOperator;

        private String _EntityOperator;

        private String _PayrollNumber;

        private String _FormatToExporttheFile;

        public static final String THIS_TYPE = "Input";

        private static final long serialVersionUID = 2292851040273170862L;

        static {
            getMetaInfoForClass().initFields(new FieldMetaInfo[] {
                new XMLFieldMetaInfo("ClearingDate", DesignerTypes.STRING_TYPE, new QName(TARGET_NAMESPACE, "ClearingDate")),
                new XMLFieldMetaInfo("PeriodSettled", DesignerTypes.STRING_TYPE, new QName(TARGET_NAMESPACE, "PeriodSettled")),
                new XMLFieldMetaInfo("InformationOperator", DesignerTypes.STRING_TYPE, new QName(TARGET_NAMESPACE, "InformationOperator")),
                new XMLFieldMetaInfo("EntityOperator", DesignerTypes.STRING_TYPE, new QName(TARGET_NAMESPACE, "EntityOperator")),
                new XMLFieldMetaInfo("PayrollNumber", DesignerTypes.STRING_TYPE, new QName(TARGET_NAMESPACE, "PayrollNumber")),
                new XMLFieldMetaInfo("FormatToExporttheFile", DesignerTypes.STRING_TYPE, new QName(TARGET_NAMESPACE, "FormatToExporttheFile"))
                });
        }

        public Input() {
            reset();
        }

        public void reset() {
            super.reset();
            _ClearingDate = null;
            _PeriodSettled = null;
            _InformationOperator = null;
            _EntityOperator = null;
            _PayrollNumber = null;
            _FormatToExporttheFile = null;
        }

        protected Object getField0(int index)
            throws FieldNotFoundException
        {
            switch (index) {
                case 0:
                    return _ClearingDate;

                case 1:
                    return _PeriodSettled;

                case 2:
                    return _InformationOperator;

                case 3:
                    return _EntityOperator;

                case 4:
                    return _PayrollNumber;

                case 5:
                    return _FormatToExporttheFile;

                default:
                    return super.getField0(index);
            }
        }

        protected void setField0(int index, Object value)
            throws FieldNotFoundException
        {
            switch (index) {
                case 0:
                    _ClearingDate = (String) value;
                    break;

                case 1:
                    _PeriodSettled = (String) value;
                    break;

                case 2:
                    _InformationOperator = (String) value;
                    break;

                case 3:
                    _EntityOperator = (String) value;
                    break;

                case 4:
                    _PayrollNumber = (String) value;
                    break;

                case 5:
                    _FormatToExporttheFile = (String) value;
                    break;

                default:
                    super.setField0(index, value);
                    break;
            }
        }

        public DataObjectMetaInfo getMetaInfo() {
            return metaInfo;
        }

        public static DataObjectMetaInfoImpl getMetaInfoForClass() {
            if (metaInfo == null) {
                metaInfo = new DataObjectMetaInfoImpl("Input").setXMLQName(new QName(TARGET_NAMESPACE, "Input"));
            }
            return metaInfo;
        }

        public boolean instanceOf(String type) {
            if (type.equals(THIS_TYPE)) {
                return true;
            }
            return false;
        }

    }

}
