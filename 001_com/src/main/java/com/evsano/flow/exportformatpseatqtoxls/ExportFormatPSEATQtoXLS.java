package com.evsano.flow.exportformatpseatqtoxls;

import com.tplus.transform.runtime.AbstractMessageFlow;
import com.tplus.transform.runtime.AbstractNormalizedObject;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectBase;
import com.tplus.transform.runtime.DataObjectMetaInfo;
import com.tplus.transform.runtime.DataObjectMetaInfoImpl;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.DataObjectSectionImpl;
import com.tplus.transform.runtime.DesignerType;
import com.tplus.transform.runtime.DesignerTypes;
import com.tplus.transform.runtime.ExternalMessage;
import com.tplus.transform.runtime.FieldMetaInfo;
import com.tplus.transform.runtime.FieldMetaInfoImpl;
import com.tplus.transform.runtime.FieldNotFoundException;
import com.tplus.transform.runtime.InternalMessage;
import com.tplus.transform.runtime.MessageFlow;
import com.tplus.transform.runtime.MessageMapping;
import com.tplus.transform.runtime.NormalizedObject;
import com.tplus.transform.runtime.RawMessage;
import com.tplus.transform.runtime.SectionMetaInfoImpl;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.runtime.TransformException;
import com.tplus.transform.runtime.TransformExceptionInternalMessage;
import com.tplus.transform.runtime.formula.AggregateFunctions;
import com.tplus.transform.runtime.formula.BinaryFunctions;
import com.tplus.transform.runtime.formula.MessageFunctions;
import com.tplus.transform.runtime.formula.TextFunctions;
import com.tplus.transform.runtime.formula.UtilFunctions;
import com.tplus.transform.util.LoggingUtil;
import com.tplus.transform.util.xml.QName;
import com.evsano.external.downloadpseassitedtransactionqueryxls.DownloadPSEAssitedTransactionQueryXLSExternalObject;
import com.evsano.internal.pseassistedtransactionqueryexportout.PSEAssistedTransactionQueryExportOutNormalizedObject;
import com.evsano.internal.receivedtransactionrequesttopseatq.ReceivedTransactionRequestToPSEATQNormalizedObject;
import com.evsano.internal.structuredetail_sss.StructureDetail_SSSNormalizedObject;

import java.rmi.RemoteException;

import javax.naming.NamingException;

/**
 * Flow with Export PSE-AssistedTQ to XLS export format.
 */
public class ExportFormatPSEATQtoXLS
        extends AbstractMessageFlow {

    // Resources
    InternalMessage TransformException_SO;
    ExternalMessage DownloadPSEAssitedTransactionQueryXLS_SO;
    InternalMessage PSEAssistedTransactionQueryExportOut_SO;
    MessageMapping
            StructureDetail_SSSToDownloadPSEAssitedTransactionQueryXLS_SO;
    MessageFlow QuerySstructureddetailSss_SO;
    boolean _stopped;
    boolean _resume;

    public ExportFormatPSEATQtoXLS() {
        super("ExportFormatPSEATQtoXLS");
    }

    /**
     * Only traces entry into the flow; no variables are read or set here.
     */
    private void Start1Activity()
            throws TransformException, RemoteException, NamingException {
        activityEnteredTrace("Start1", "Start");
    }


    private void Stop1Activity()
            throws TransformException, RemoteException, NamingException {
        activityEnteredTrace("Stop1", "Stop");
        // executeInternal reads this flag after If1 returns. Only the non-empty branch reaches
        // this activity; the empty branch ends by throwing.
        _stopped = true;
    }

    private void If1Activity()
            throws TransformException, RemoteException, NamingException {
        activityEnteredTrace("If1", "If");
        // The section count decides the branch. Zero rows build and throw an error, while one or
        // more rows produce the encoded spreadsheet. The section is filled by Invoke1, so Invoke1
        // must run before this activity.
        if (AggregateFunctions.secCount(_variables.getPSEAssited_Coll()) > 0) {
            // The order matters. Mapping1 fills variable 4, which Serialize1 requires, and
            // Serialize1 fills RawOut. Custom7 sets filename. Create2 then reads both RawOut and
            // filename, so it must come after Serialize1 and Custom7.
            Mapping1Activity();
            Serialize1Activity();
            Custom7Activity();
            Create2Activity();
            Stop1Activity();
        } else {
            // Create1 must precede Throw1, because Throw1 requires variable 6 (exObj) to be
            // non-null.
            Create1Activity();
            Throw1Activity();
        }
    }

    private void Create1Activity()
            throws TransformException, RemoteException, NamingException {
        activityEnteredTrace("Create1", "Create Transform Exception");
        // The exception object is created fresh on every empty run and is not cached like the
        // looked-up resources.
        TransformException_SO = new TransformExceptionInternalMessage();
        _variables.setExObj(TransformException_SO.createObject());
        String languageSelected = UtilFunctions.getContextProperty(
                getTransformContext(),
                "header.languageselected");
        // Only the exact context value "es_ES" selects the Spanish message. Any other value,
        // including other Spanish locales, gets the English text.
        if (TextFunctions.equal(
                languageSelected,
                "es_ES")) {
            ((TransformException)_variables.getExObj()).setMessage(
                    "No hay registros para exportar.");
        } else {
            ((TransformException)_variables.getExObj()).setMessage(
                    "No records to export.");
        }
    }

    private void Throw1Activity()
            throws TransformException, RemoteException, NamingException {
        activityEnteredTrace("Throw1", "Throw");
        // Index 6 is exObj. This check fails if Create1 has not run first.
        ensureVariableNotNull(6);
        throw ((TransformException)_variables.getExObj());
    }

    private void Custom7Activity()
            throws TransformException, RemoteException, NamingException {
        activityEnteredTrace("Custom7", "Set Filename");
        // Create2 copies this fixed name into the output object through getField(1).
        _variables.setFilename("Planilla Asistida de PSE.xlsx");
    }

    private void Serialize1Activity()
            throws TransformException, RemoteException, NamingException {
        activityEnteredTrace("Serialize1", "Serialize Download PSEAssited Transaction Query XLS");
        // The lookup result is cached in the field, so later runs on the same flow instance reuse
        // it.
        if (DownloadPSEAssitedTransactionQueryXLS_SO == null) {
            // Lookup external message object
            DownloadPSEAssitedTransactionQueryXLS_SO =
                    lookupExternalMessage("DownloadPSEAssitedTransactionQueryXLS");
        }
        // Index 4 is the mapped spreadsheet object that Mapping1 sets. Serializing without it
        // would fail here rather than inside the serializer.
        ensureVariableNotNull(4);
        // Create a new transform context
        TransformContext Serialize1cxt = createNewContext();
        // The property is set on a fresh context created for this call only, so it does not affect
        // the caller's context.
        Serialize1cxt.setProperty("allow.derived.types", "false");
        // Flow input variables
        RawMessage serializedMessage = DownloadPSEAssitedTransactionQueryXLS_SO.serializeMessage(
                (DownloadPSEAssitedTransactionQueryXLSExternalObject)
                        _variables.getDownloadPseAssistedTransactionQueryXLS(),
                Serialize1cxt);
        // Process results
        _variables.setRawOut(serializedMessage);
    }

    private void Create2Activity()
            throws TransformException, RemoteException, NamingException {
        activityEnteredTrace("Create2", "Create PSEAssisted Transaction Query Export Out");
        // This is looked up once per flow instance and reused, like the other resource fields.
        if (PSEAssistedTransactionQueryExportOut_SO == null) {
            // Lookup internal message object
            PSEAssistedTransactionQueryExportOut_SO =
                    lookupInternalMessage("PSEAssistedTransactionQueryExportOut");
        }
        // The output object's data holds the serialized spreadsheet as Base64 text. It needs
        // RawOut from Serialize1.
        _variables.setPSEAssistedTransactionQueryExportOut(
                PSEAssistedTransactionQueryExportOut_SO.createObject());
        ((PSEAssistedTransactionQueryExportOutNormalizedObject)
                _variables.getPSEAssistedTransactionQueryExportOut()).setData(
                BinaryFunctions.toBase64String(
                        MessageFunctions.toBinary(_variables.getRawOut())));
        ((PSEAssistedTransactionQueryExportOutNormalizedObject)
                _variables.getPSEAssistedTransactionQueryExportOut()).setField(
                0,
                _variables.getField(1));
    }

    private void Mapping1Activity()
            throws TransformException, RemoteException, NamingException {
        activityEnteredTrace("Mapping1", "Map Structure Detail SSS To Download PSEAssited " +
                "Transaction Query XLS");
        // The mapping is looked up lazily and cached for later runs on this instance.
        if (StructureDetail_SSSToDownloadPSEAssitedTransactionQueryXLS_SO == null) {
            StructureDetail_SSSToDownloadPSEAssitedTransactionQueryXLS_SO =
                    lookupMessageMapping("StructureDetail_SSSToDownloadPSEAssitedTransactionQueryXLS");
        }
        
        // Mapping input
        DataObjectMetaInfo inputMultiSourceMeta = prepareDataObjectMetaInfo(new String[] {"StructureDetail_SSS"},
                new DesignerType[] {DesignerTypes.SECTION_TYPE});
        // The single input slot is named "StructureDetail_SSS" and receives section 3, the rows
        // Invoke1 returned.
        DataObject inputMultiSourceObj = createDataObject(inputMultiSourceMeta,
                new Object[] {_variables.getSection(3)});
       
        // Mapping output
        DataObjectMetaInfo outputMultiSourceMeta = prepareDataObjectMetaInfo(new String[] {"DownloadPSEAssitedTransactionQueryXLS"},
                new DesignerType[] {DesignerTypes.DATAOBJECT_TYPE});
        // The output slot starts empty. The mapping fills it, and its result replaces objOut.
        DataObject objOut = createDataObject(outputMultiSourceMeta,
                new Object[1]);
        
        // Create a new transform context
        TransformContext Mapping1cxt = createNewContext();
        // Process results
        objOut = StructureDetail_SSSToDownloadPSEAssitedTransactionQueryXLS_SO.map(
                inputMultiSourceObj,
                objOut,
                Mapping1cxt);
        // Field 0 of the mapping output becomes variable 4, which Serialize1 serializes.
        _variables.setField(4, objOut.getField(0));
    }

    private void Invoke1Activity()
            throws TransformException, RemoteException, NamingException {
        // This runs the query sub-flow with the flow input and stores its single result as section
        // 3.
        activityEnteredTrace("Invoke1", "Query Sstructureddetail Sss");
        Object[] messageFlowResult = null;
        // The sub-flow reference is cached after the first lookup.
        if (QuerySstructureddetailSss_SO == null) {
            QuerySstructureddetailSss_SO =
                    lookupMessageFlow("QuerySstructureddetailSss");
        }
        // Create a new transform context
        TransformContext Invoke1cxt = createNewContext();
        // Flow input variables
        messageFlowResult = QuerySstructureddetailSss_SO.run(
                new Object[] {_variables.getField(0)},
                Invoke1cxt);
        // The result count is checked before index 0 is read from the result array.
        assertOutputCount(messageFlowResult, 1);
        // Process results
        _variables.setField(3, messageFlowResult[0]);
    }

    /**
     * Clear all internal variables.
     */
    protected void clearVariables() {
        // runFlow calls this before each run so that values from an earlier run do not leak into
        // the next one.
        _variables.reset();
    }

    protected Object[] run0(Object[] processArgs, TransformContext cxt)
            throws TransformException, RemoteException {
        // Array-style entry point. It takes exactly one argument, the request object, and returns
        // a one-element array holding the export object (variable 5).
        ensureVariableCount(processArgs, 1);
        // Stored by index, so the setInput type check is not applied on this path.
        _variables.setField(0, processArgs[0]);
        ensureInputVariableNotNull(0);
        executeInternal();
        ensureOutputVariableNotNull(5);
        // Index 5 is set only by Create2, so a successful return always comes from the non-empty
        // branch.
        return new Object[] {_variables.getField(5)};
    }

    protected DataObject run0(DataObject processArgs, TransformContext cxt)
            throws TransformException, RemoteException {
        // The request is field 0 of the caller's input object, whose layout matches
        // InputVariables.
        _variables.setField(0, processArgs.getField(0));
        ensureInputVariableNotNull(0);
        executeInternal();
        DataObject outputObj = createOutputDataObject();
        // The output is placed before it is checked, so a null variable 5 is copied and then
        // rejected by the next line.
        outputObj.setField(0, _variables.getField(5));
        ensureOutputVariableNotNull(5);
        return outputObj;
    }


    /**
     * Run the flow.
     *
     * @param _Input The flow input
     * @return Output data
     * @throws TransformException
     * @throws RemoteException    
     */

    public Object[] runFlow(
            DataObject _Input)
            throws TransformException, RemoteException {
        // Cleanup old data
        clearVariables();
        // Save input parameter
        _variables.setInput(_Input);
        // Invoke the flow
        executeInternal();
        // This fails when variable 5 is unset, that is, when the run did not reach Create2.
        ensureOutputVariableNotNull(5);
        return new Object[] {_variables.getField(5)};
    }

    /**
     * Run the flow using the current values of input variables.
     * Set these values using the methods which correspond to
     * <b>DataObject setXXX()</b>.
     * Results can be accessed using the methods which correspond to
     * <b>DataObject getXXX()</b>.
     *
     * @throws TransformException
     * @throws RemoteException
     */
    private void executeInternal()
            throws TransformException, RemoteException {
        // Base initialisation runs before the flags are reset and before any activity.
        super.init();
        try {
            // Both flags are reset on each run so that a stop from a previous run on this instance
            // is not carried over.
            _stopped = false;
            _resume = false;
            // The activities run in a fixed order. Invoke1 fills section 3 before If1 counts it.
            Start1Activity();
            Invoke1Activity();
            If1Activity();
            // Both outcomes return here. _stopped is set only through Stop1.
            if (!_stopped) {
                return;
            }
        } catch (Exception e) {
            // Every failure goes through handleException, including the "no records" exception
            // that Throw1 raises deliberately. Whether callers see it depends on that handler.
            handleException(e);
        }
    }

    /**
     * Command-line entry. Exactly one argument is required, and the flow runs with a null input.
     */
    public static void main (String args[])
            throws Exception {
        LoggingUtil.enableLogging("log.xml");
        // Any other argument count prints a message and exits without running the flow.
        if (args.length != 1) {
            System.out.println("Invalid number of arguments");
            return;
        }

        ExportFormatPSEATQtoXLS flow = new ExportFormatPSEATQtoXLS();
        Object[] ret = flow.runFlow(null);
        for( int i=0; i<ret.length; i++) {
            // Byte-array results are written raw to standard output. All other results are printed
            // through their string form.
            if( ret[i] instanceof byte[] ) {
                System.out.write((byte [])ret[i]);
                System.out.println();
            }
            else {
                System.out.println(ret[i]);
            }
        }
    }

    /**
     * Holds every flow variable, addressed by index in the order of the static field list. 0 is
     * Input, 1 filename, 2 RawOut, 3 PSEAssited_Coll, 4 the mapped spreadsheet object, 5 the
     * export output and 6 exObj. Changing that order breaks every numeric index used in the flow.
     */
    public static class Variables
            extends AbstractNormalizedObject
            implements NormalizedObject {

        protected static DataObjectMetaInfoImpl metaInfo;

        private DataObject _Input;
        private String _filename;
        private RawMessage _RawOut;
        private DataObjectSection _PSEAssited_Coll;
        private DataObject _DownloadPseAssistedTransactionQueryXLS;
        private DataObject _PSEAssistedTransactionQueryExportOut;
        private DataObject _exObj;

        /**
         * The target namespace for this data object.
         */
        public static final String TARGET_NAMESPACE =
                null;

        /**
         * The designer type of this data object.
         */
        public static final String THIS_TYPE =
                "Variables";

        public Variables() {
            // Starting from reset means section 3 exists, empty, and is marked non-null from
            // construction onward.
            reset();
        }

        /*
         * (non-Javadoc)
         *
         * @see
         * com.tplus.transform.runtime.NormalizedObject#reset()
         */

        @Override
        public void reset() {
            super.reset();
            _Input = null;
            _filename = null;
            _RawOut = null;
            // Section 3 is never left null after a reset. createSectionImpl also marks index 3 as
            // non-null.
            _PSEAssited_Coll = createSectionImpl(3);
            _DownloadPseAssistedTransactionQueryXLS = null;
            _PSEAssistedTransactionQueryExportOut = null;
            _exObj = null;
        }

        // Variable 'Input' accessors
        /**
         * @return The value of the field <code>Input</code>.
         */
        public final DataObject getInput() {
            super.ensureNotNull(0);
            return _Input;
        }

        /**
         * Set the value of the field <code>Input</code>.
         *
         * @param value The new value of <code>Input</code>.
         */
        public final void setInput(DataObject value) {
            // The null flag is updated before the type check, so a rejected value still leaves
            // index 0 flagged as non-null.
            super.setNull(0, value == null);
            if (value != null) {
                // Only the request normalized object type is accepted. Null is allowed and only
                // clears the slot.
                if (!(value instanceof ReceivedTransactionRequestToPSEATQNormalizedObject)) {
                    throwTypeMismatch(0);
                }
            }
            _Input = value;
        }

        // Variable 'filename' accessors
        /**
         * @return The value of the field <code>filename</code>.
         */
        public final String getFilename() {
            super.ensureNotNull(1);
            return _filename;
        }

        /**
         * Set the value of the field <code>filename</code>.
         *
         * @param value The new value of <code>filename</code>.
         */
        public final void setFilename(String value) {
            super.setNull(1, value == null);
            _filename = value;
        }

        // Variable 'RawOut' accessors
        /**
         * @return The value of the field <code>RawOut</code>.
         */
        public final RawMessage getRawOut() {
            super.ensureNotNull(2);
            return _RawOut;
        }

        /**
         * Set the value of the field <code>RawOut</code>.
         *
         * @param value The new value of <code>RawOut</code>.
         */
        public final void setRawOut(RawMessage value) {
            super.setNull(2, value == null);
            _RawOut = value;
        }

        // Variable 'PSEAssited_Coll' accessors
        /**
         * @return The value of the field <code>PSEAssited_Coll</code>.
         */
        public final DataObjectSection getPSEAssited_Coll() {
            super.ensureNotNull(3);
            // If the section has been set to null, a new empty section is created on read, so this
            // getter never returns null.
            if (_PSEAssited_Coll == null) {
                _PSEAssited_Coll = new DataObjectSectionImpl(this,
                        getMetaInfoForClass().getSectionMetaInfo(3));
            }
            return _PSEAssited_Coll;
        }

        /**
         * Set the value of the field <code>PSEAssited_Coll</code>.
         *
         * @param value The new value of <code>PSEAssited_Coll</code>.
         */
        public final void setPSEAssited_Coll(DataObjectSection
            value) {
            super.setNull(3, value == null);
            _PSEAssited_Coll = value;
        }

        // Variable 'DownloadPseAssistedTransactionQueryXLS' accessors
        /**
         * @return The value of the field
         *         <code>DownloadPseAssistedTransactionQueryXLS</code>.
         */
        public final DataObject getDownloadPseAssistedTransactionQueryXLS() {
            super.ensureNotNull(4);
            return _DownloadPseAssistedTransactionQueryXLS;
        }

        /**
         * Set the value of the field
         * <code>DownloadPseAssistedTransactionQueryXLS</code>.
         *
         * @param value The new value of <code>DownloadPseAssistedTransactionQueryXLS</code>.
         */
        public final void setDownloadPseAssistedTransactionQueryXLS(DataObject
                    value) {
            super.setNull(4, value == null);
            if (value != null) {
                // Setting through this method is type-checked. Setting by index only casts.
                if (!(
                    value instanceof DownloadPSEAssitedTransactionQueryXLSExternalObject)) {
                    throwTypeMismatch(4);
                }
            }
            _DownloadPseAssistedTransactionQueryXLS = value;
        }

        // Variable 'PSEAssistedTransactionQueryExportOut' accessors
        /**
         * @return The value of the field
         *         <code>PSEAssistedTransactionQueryExportOut</code>.
         */
        public final DataObject getPSEAssistedTransactionQueryExportOut() {
            super.ensureNotNull(5);
            return _PSEAssistedTransactionQueryExportOut;
        }

        /**
         * Set the value of the field
         * <code>PSEAssistedTransactionQueryExportOut</code>.
         *
         * @param value The new value of <code>PSEAssistedTransactionQueryExportOut</code>.
         */
        public final void setPSEAssistedTransactionQueryExportOut(DataObject
                    value) {
            super.setNull(5, value == null);
            if (value != null) {
                // Only the export output normalized type passes this check.
                if (!(
                    value instanceof PSEAssistedTransactionQueryExportOutNormalizedObject)) {
                    throwTypeMismatch(5);
                }
            }
            _PSEAssistedTransactionQueryExportOut = value;
        }

        // Variable 'exObj' accessors
        /**
         * @return The value of the field <code>exObj</code>.
         */
        public final DataObject getExObj() {
            super.ensureNotNull(6);
            return _exObj;
        }

        /**
         * Set the value of the field <code>exObj</code>.
         *
         * @param value The new value of <code>exObj</code>.
         */
        public final void setExObj(DataObject value) {
            super.setNull(6, value == null);
            if (value != null) {
                // The value must itself be a TransformException, because Throw1 casts and throws
                // it directly.
                if (!(value instanceof TransformException)) {
                    throwTypeMismatch(6);
                }
            }
            _exObj = value;
        }

        /**
         * Returns the object with specified index.
         *
         * @param index The field index.
         * @return The object at specified index.
         */

        @Override
        protected Object getField0(int index)
                throws FieldNotFoundException {
            switch (index) {
            case 0:
                return _Input;
            case 1:
                return _filename;
            case 2:
                return _RawOut;
            case 3:
                // This goes through the getter, so reading index 3 by index also gets the null
                // check and the lazy empty section.
                return getPSEAssited_Coll();
            case 4:
                return _DownloadPseAssistedTransactionQueryXLS;
            case 5:
                return _PSEAssistedTransactionQueryExportOut;
            case 6:
                return _exObj;
            default:
                return super.getField0(index);
            }
        }

        /**
         * Sets the object with specified index.
         *
         * @param index The field index.
         * @param value The value to set.
         */

        @Override
        protected void setField0(int index, Object value)
                throws FieldNotFoundException {
            switch (index) {
            case 0:
                _Input = (DataObject)value;
                break;
            case 1:
                _filename = (String)value;
                break;
            case 2:
                // Unlike the other slots, RawOut is converted through DataObjectBase.toRawMessage
                // rather than cast, so other raw forms can be assigned by index.
                _RawOut = (RawMessage) DataObjectBase.toRawMessage(value);
                break;
            case 3:
                _PSEAssited_Coll = (DataObjectSection)value;
                break;
            case 4:
                _DownloadPseAssistedTransactionQueryXLS = (DataObject)value;
                break;
            case 5:
                _PSEAssistedTransactionQueryExportOut = (DataObject)value;
                break;
            case 6:
                // Index-based writes skip the type checks in the named setters. A wrong DataObject
                // subtype is not caught here.
                _exObj = (DataObject)value;
                break;
            default:
                super.setField0(index, value);
                break;
            }
        }

        /**
         * Create an object at specified section. This method
         * should create the appropriate data object for the references to
         * other data objects within
         * this object.
         *
         * @param sectionIndex The section index for which a data object
         *                     is to be created
         * @param parentSection The parent section for this new element
         * @return A new <code>DataObject</code> instance.
         */

        @Override
        public DataObject createSectionElement(int sectionIndex,
                DataObjectSection parentSection)
                throws FieldNotFoundException {
            // Only indexes 0, 3, 4, 5 and 6 are object-valued. Indexes 1 and 2 are plain values
            // and fall through to the base class.
            switch (sectionIndex) {
            case 0:
                return new ReceivedTransactionRequestToPSEATQNormalizedObject();
            case 3:
                return new StructureDetail_SSSNormalizedObject();
            case 4:
                return new DownloadPSEAssitedTransactionQueryXLSExternalObject();
            case 5:
                return new PSEAssistedTransactionQueryExportOutNormalizedObject();
            case 6:
                return new TransformException();
            default:
                return super.createSectionElement(sectionIndex, parentSection);
            }
        }

        /**
         * Get the meta info object for this data object.
         *
         * @return The <code>DataObjectMetaInfo</code> instance.
         */

        public DataObjectMetaInfo getMetaInfo() {
            return metaInfo;
        }

        /**
         * Create the section implementation object for given section index.
         *
         * @param index The section index.
         * @return The new <code>DataObjectSectionImpl</code> instance.
         */

        public DataObjectSectionImpl createSectionImpl(int index) {
            // The index is marked non-null before the empty section is returned.
            super.setNotNull(index);
            return new DataObjectSectionImpl(this,
                    getMetaInfoForClass().getSectionMetaInfo(index));
        }

        public static DataObjectMetaInfoImpl getMetaInfoForClass() {
            // The metadata is created lazily but is first reached from the static block, so it is
            // set once the class has loaded.
            if (metaInfo == null) {
                metaInfo = new DataObjectMetaInfoImpl(THIS_TYPE)
                        .setXMLQName(
                                new QName(
                                        TARGET_NAMESPACE,
                                        THIS_TYPE));
            }
            return metaInfo;
        }

        /*
         * (non-Javadoc)
         *
         * @see com.tplus.transform.runtime.NormalizedObject#instanceOf(java.lang.String)
         */

        public boolean instanceOf(String type) {
            // Exact name match only, with no supertype check. A null type throws
            // NullPointerException.
            if (type.equals(THIS_TYPE)) {
                return true;
            }
            return false;
        }


        static {
            // The array order defines the field indexes used everywhere in this class and the
            // flow. Input and the export output are required (1..1), while the spreadsheet object
            // and exObj are optional (0..1).
            getMetaInfoForClass().initFields(new FieldMetaInfo[] {
                new SectionMetaInfoImpl(null, "Input", 1, 1)
                        .setProperty("scope", "INPUT"),
                new FieldMetaInfoImpl("filename", DesignerTypes.STRING_TYPE,
                        false)
                        .setProperty("scope", "LOCAL"),
                new FieldMetaInfoImpl("RawOut", DesignerTypes.RAW_MESSAGE_TYPE)
                        .setProperty("scope", "LOCAL"),
                new SectionMetaInfoImpl(null, "PSEAssited_Coll")
                        .setProperty("scope", "LOCAL"),
                new SectionMetaInfoImpl(null,
                        "DownloadPseAssistedTransactionQueryXLS", 0, 1)
                        .setProperty("scope", "LOCAL"),
                new SectionMetaInfoImpl(null,
                        "PSEAssistedTransactionQueryExportOut", 1, 1)
                        .setProperty("scope", "OUTPUT"),
                new SectionMetaInfoImpl(null, "exObj", 0, 1)
                        .setProperty("scope", "LOCAL")});
        }

        /**
         * Kept fixed so that serialized instances stay compatible.
         */
        private static final long serialVersionUID =
            -8963909877959501177L;
    }

    /**
     * Input-only view containing just the request at index 0. This type is returned by
     * createInputDataObject.
     */
    public static class InputVariables
            extends AbstractNormalizedObject
            implements NormalizedObject {

        protected static DataObjectMetaInfoImpl metaInfo;

        private DataObject _Input;

        /**
         * The target namespace for this data object.
         */
        public static final String TARGET_NAMESPACE =
                null;

        /**
         * The designer type of this data object.
         */
        public static final String THIS_TYPE =
                "InputVariables";

        public InputVariables() {
            reset();
        }

        /*
         * (non-Javadoc)
         *
         * @see
         * com.tplus.transform.runtime.NormalizedObject#reset()
         */

        @Override
        public void reset() {
            super.reset();
            _Input = null;
        }

        // Variable 'Input' accessors
        /**
         * @return The value of the field <code>Input</code>.
         */
        public final DataObject getInput() {
            super.ensureNotNull(0);
            return _Input;
        }

        /**
         * Set the value of the field <code>Input</code>.
         *
         * @param value The new value of <code>Input</code>.
         */
        public final void setInput(DataObject value) {
            super.setNull(0, value == null);
            if (value != null) {
                // This uses the same type rule as Variables.setInput.
                if (!(value instanceof ReceivedTransactionRequestToPSEATQNormalizedObject)) {
                    throwTypeMismatch(0);
                }
            }
            _Input = value;
        }

        /**
         * Returns the object with specified index.
         *
         * @param index The field index.
         * @return The object at specified index.
         */

        @Override
        protected Object getField0(int index)
                throws FieldNotFoundException {
            switch (index) {
            case 0:
                return _Input;
            default:
                return super.getField0(index);
            }
        }

        /**
         * Sets the object with specified index.
         *
         * @param index The field index.
         * @param value The value to set.
         */

        @Override
        protected void setField0(int index, Object value)
                throws FieldNotFoundException {
            switch (index) {
            case 0:
                _Input = (DataObject)value;
                break;
            default:
                super.setField0(index, value);
                break;
            }
        }

        /**
         * Create an object at specified section. This method
         * should create the appropriate data object for the references to
         * other data objects within
         * this object.
         *
         * @param sectionIndex The section index for which a data object
         *                     is to be created
         * @param parentSection The parent section for this new element
         * @return A new <code>DataObject</code> instance.
         */

        @Override
        public DataObject createSectionElement(int sectionIndex,
                DataObjectSection parentSection)
                throws FieldNotFoundException {
            switch (sectionIndex) {
            case 0:
                return new ReceivedTransactionRequestToPSEATQNormalizedObject();
            default:
                return super.createSectionElement(sectionIndex, parentSection);
            }
        }

        /**
         * Get the meta info object for this data object.
         *
         * @return The <code>DataObjectMetaInfo</code> instance.
         */

        public DataObjectMetaInfo getMetaInfo() {
            return metaInfo;
        }

        /**
         * Create the section implementation object for given section index.
         *
         * @param index The section index.
         * @return The new <code>DataObjectSectionImpl</code> instance.
         */

        public DataObjectSectionImpl createSectionImpl(int index) {
            super.setNotNull(index);
            return new DataObjectSectionImpl(this,
                    getMetaInfoForClass().getSectionMetaInfo(index));
        }

        public static DataObjectMetaInfoImpl getMetaInfoForClass() {
            if (metaInfo == null) {
                metaInfo = new DataObjectMetaInfoImpl(THIS_TYPE)
                        .setXMLQName(
                                new QName(
                                        TARGET_NAMESPACE,
                                        THIS_TYPE));
            }
            return metaInfo;
        }

        /*
         * (non-Javadoc)
         *
         * @see com.tplus.transform.runtime.NormalizedObject#instanceOf(java.lang.String)
         */

        public boolean instanceOf(String type) {
            if (type.equals(THIS_TYPE)) {
                return true;
            }
            return false;
        }


        static {
            // A single required input section at index 0.
            getMetaInfoForClass().initFields(new FieldMetaInfo[] {
                new SectionMetaInfoImpl(null, "Input", 1, 1)
                        .setProperty("scope", "INPUT")});
        }

        private static final long serialVersionUID =
            5922556762683782677L;
    }

    /**
     * Output-only view containing just the export object at index 0. This is what the DataObject
     * run0 fills.
     */
    public static class OutputVariables
            extends AbstractNormalizedObject
            implements NormalizedObject {

        protected static DataObjectMetaInfoImpl metaInfo;

        private DataObject _PSEAssistedTransactionQueryExportOut;

        /**
         * The target namespace for this data object.
         */
        public static final String TARGET_NAMESPACE =
                null;

        /**
         * The designer type of this data object.
         */
        public static final String THIS_TYPE =
                "OutputVariables";

        public OutputVariables() {
            reset();
        }

        /*
         * (non-Javadoc)
         *
         * @see
         * com.tplus.transform.runtime.NormalizedObject#reset()
         */

        @Override
        public void reset() {
            super.reset();
            _PSEAssistedTransactionQueryExportOut = null;
        }

        // Variable 'PSEAssistedTransactionQueryExportOut' accessors
        /**
         * @return The value of the field
         *         <code>PSEAssistedTransactionQueryExportOut</code>.
         */
        public final DataObject getPSEAssistedTransactionQueryExportOut() {
            super.ensureNotNull(0);
            return _PSEAssistedTransactionQueryExportOut;
        }

        /**
         * Set the value of the field
         * <code>PSEAssistedTransactionQueryExportOut</code>.
         *
         * @param value The new value of <code>PSEAssistedTransactionQueryExportOut</code>.
         */
        public final void setPSEAssistedTransactionQueryExportOut(DataObject
                    value) {
            super.setNull(0, value == null);
            if (value != null) {
                if (!(
                    value instanceof PSEAssistedTransactionQueryExportOutNormalizedObject)) {
                    throwTypeMismatch(0);
                }
            }
            _PSEAssistedTransactionQueryExportOut = value;
        }

        /**
         * Returns the object with specified index.
         *
         * @param index The field index.
         * @return The object at specified index.
         */

        @Override
        protected Object getField0(int index)
                throws FieldNotFoundException {
            switch (index) {
            case 0:
                return _PSEAssistedTransactionQueryExportOut;
            default:
                return super.getField0(index);
            }
        }

        /**
         * Sets the object with specified index.
         *
         * @param index The field index.
         * @param value The value to set.
         */

        @Override
        protected void setField0(int index, Object value)
                throws FieldNotFoundException {
            switch (index) {
            case 0:
                _PSEAssistedTransactionQueryExportOut = (DataObject)value;
                break;
            default:
                super.setField0(index, value);
                break;
            }
        }

        /**
         * Create an object at specified section. This method
         * should create the appropriate data object for the references to
         * other data objects within
         * this object.
         *
         * @param sectionIndex The section index for which a data object
         *                     is to be created
         * @param parentSection The parent section for this new element
         * @return A new <code>DataObject</code> instance.
         */

        @Override
        public DataObject createSectionElement(int sectionIndex,
                DataObjectSection parentSection)
                throws FieldNotFoundException {
            switch (sectionIndex) {
            case 0:
                return new PSEAssistedTransactionQueryExportOutNormalizedObject();
            default:
                return super.createSectionElement(sectionIndex, parentSection);
            }
        }

        /**
         * Get the meta info object for this data object.
         *
         * @return The <code>DataObjectMetaInfo</code> instance.
         */

        public DataObjectMetaInfo getMetaInfo() {
            return metaInfo;
        }

        /**
         * Create the section implementation object for given section index.
         *
         * @param index The section index.
         * @return The new <code>DataObjectSectionImpl</code> instance.
         */

        public DataObjectSectionImpl createSectionImpl(int index) {
            super.setNotNull(index);
            return new DataObjectSectionImpl(this,
                    getMetaInfoForClass().getSectionMetaInfo(index));
        }

        public static DataObjectMetaInfoImpl getMetaInfoForClass() {
            if (metaInfo == null) {
                metaInfo = new DataObjectMetaInfoImpl(THIS_TYPE)
                        .setXMLQName(
                                new QName(
                                        TARGET_NAMESPACE,
                                        THIS_TYPE));
            }
            return metaInfo;
        }

        /*
         * (non-Javadoc)
         *
         * @see com.tplus.transform.runtime.NormalizedObject#instanceOf(java.lang.String)
         */

        public boolean instanceOf(String type) {
            if (type.equals(THIS_TYPE)) {
                return true;
            }
            return false;
        }


        static {
            // A single required output section at index 0.
            getMetaInfoForClass().initFields(new FieldMetaInfo[] {
                new SectionMetaInfoImpl(null, "PSEAssistedTransactionQueryExportOut", 1, 1)
                        .setProperty("scope", "OUTPUT")});
        }

        private static final long serialVersionUID =
            7780069177767474867L;
    }

    /**
     * One variable set per flow instance. Runs on the same instance share it, so concurrent runs
     * would overwrite each other's values.
     */
    Variables _variables = new Variables();

    public DataObject getVariables() {
        // Returns the live variables object that the activities write to.
        return _variables;
    }

    public DataObject createInputDataObject() {
        return new InputVariables();
    }

    public DataObject createOutputDataObject() {
        return new OutputVariables();
    }
}
