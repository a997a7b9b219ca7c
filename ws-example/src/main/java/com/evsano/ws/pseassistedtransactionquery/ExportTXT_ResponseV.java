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
 * Response of operation ExportTXT: the SOAP body holds one ExportTXTResponse element (field 0),
 * which holds the flow's output, a PSEAssistedTransactionQueryExportOut with FileName and Data.
 */
public class ExportTXT_ResponseV extends AbstractNormalizedObject implements NormalizedObject {

    protected static DataObjectMetaInfoImpl metaInfo;

    private DataObjectSection _ExportTXTResponse;

    public static final String TARGET_NAMESPACE = ExportTXT_RequestV.TARGET_NAMESPACE;

    public static final String THIS_TYPE = "ExportTXT_ResponseV";

    private static final long serialVersionUID = -1874230559716340918L;

    static {
        getMetaInfoForClass().initFields(new FieldMetaInfo[] {
            new XMLSectionMetaInfo("ExportTXTResponse", "ExportTXTResponse", 1, -1, new QName(TARGET_NAMESPACE, "ExportTXTResponse"))
            });
    }

    public ExportTXT_ResponseV() {
        reset();
    }

    public void reset() {
        super.reset();
        _ExportTXTResponse = createSectionImpl(0);
    }

    protected Object getField0(int index)
        throws FieldNotFoundException
    {
        switch (index) {
            case 0:
                return _ExportTXTResponse;

            default:
                return super.getField0(index);
        }
    }

    protected void setField0(int index, Object value)
        throws FieldNotFoundException
    {
        switch (index) {
            case 0:
                _ExportTXTResponse = (DataObjectSection) value;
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
                return new ExportTXTResponse();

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
            metaInfo = new DataObjectMetaInfoImpl("ExportTXT_ResponseV").setXMLQName(new QName(TARGET_NAMESPACE, "ExportTXT_ResponseV"));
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
     * The response wrapper element; its field 0 is filled by index from the flow's output.
     */
    public static class ExportTXTResponse extends AbstractNormalizedObject implements NormalizedObject {

        protected static DataObjectMetaInfoImpl metaInfo;

        private DataObjectSection _PSEAssistedTransactionQueryExportOut;

        public static final String THIS_TYPE = "ExportTXTResponse";

        private static final long serialVersionUID = 7301846312230905483L;

        static {
            getMetaInfoForClass().initFields(new FieldMetaInfo[] {
                new XMLSectionMetaInfo("PSEAssistedTransactionQueryExportOut", "PSEAssistedTransactionQueryExportOut", 1, -1, new QName(TARGET_NAMESPACE, "PSEAssistedTransactionQueryExportOut"))
                });
        }

        public ExportTXTResponse() {
            reset();
        }

        public void reset() {
            super.reset();
            _PSEAssistedTransactionQueryExportOut = createSectionImpl(0);
        }

        protected Object getField0(int index)
            throws FieldNotFoundException
        {
            switch (index) {
                case 0:
                    return _PSEAssistedTransactionQueryExportOut;

                default:
                    return super.getField0(index);
            }
        }

        protected void setField0(int index, Object value)
            throws FieldNotFoundException
        {
            switch (index) {
                case 0:
                    _PSEAssistedTransactionQueryExportOut = (DataObjectSection) value;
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
                    return new PSEAssistedTransactionQueryExportOut();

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
                metaInfo = new DataObjectMetaInfoImpl("ExportTXTResponse").setXMLQName(new QName(TARGET_NAMESPACE, "ExportTXTResponse"));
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
     * The export: FileName at index 0 and Data, the file in Base64, at index 1.
     */
    public static class PSEAssistedTransactionQueryExportOut extends AbstractNormalizedObject implements NormalizedObject {

        protected static DataObjectMetaInfoImpl metaInfo;

        private String _FileName;

        private String _Data;

        public static final String THIS_TYPE = "PSEAssistedTransactionQueryExportOut";

        private static final long serialVersionUID = 4870213596420937726L;

        static {
            getMetaInfoForClass().initFields(new FieldMetaInfo[] {
                new XMLFieldMetaInfo("FileName", DesignerTypes.STRING_TYPE, new QName(TARGET_NAMESPACE, "FileName")),
                new XMLFieldMetaInfo("Data", DesignerTypes.STRING_TYPE, new QName(TARGET_NAMESPACE, "Data"))
                });
        }

        public PSEAssistedTransactionQueryExportOut() {
            reset();
        }

        public void reset() {
            super.reset();
            _FileName = null;
            _Data = null;
        }

        public final String getFileName() {
            super.ensureNotNull(0);
            return _FileName;
        }

        public final String getData() {
            super.ensureNotNull(1);
            return _Data;
        }

        protected Object getField0(int index)
            throws FieldNotFoundException
        {
            switch (index) {
                case 0:
                    return _FileName;

                case 1:
                    return _Data;

                default:
                    return super.getField0(index);
            }
        }

        protected void setField0(int index, Object value)
            throws FieldNotFoundException
        {
            switch (index) {
                case 0:
                    _FileName = (String) value;
                    break;

                case 1:
                    _Data = (String) value;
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
                metaInfo = new DataObjectMetaInfoImpl("PSEAssistedTransactionQueryExportOut").setXMLQName(new QName(TARGET_NAMESPACE, "PSEAssistedTransactionQueryExportOut"));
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
