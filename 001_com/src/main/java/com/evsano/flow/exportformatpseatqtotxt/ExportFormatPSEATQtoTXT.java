/*
 * Builds a downloadable TXT export from a received transaction request. It runs a sub-flow that
 * returns a collection of structured detail records. If that collection has elements, they are
 * mapped to a download message, serialized, re-encoded, Base64-encoded and packed with a fixed
 * filename into the export output object. If the collection is empty, a localized exception is
 * raised. All activities share one Variables object whose slots are addressed by index: 7 holds
 * the input, 3 the collection, 2 the download object, 4 the raw text, 5 the filename, 6 the Base64
 * text and 1 the output. Each entry point fills slot 7, calls executeInternal and then reads slot
 * 1.
 */
package com.evsano.flow.exportformatpseatqtotxt;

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
import com.evsano.cartridge.pseassistedtransactionquery.PSEAssistedTransactionQueryFunctions;
import com.evsano.external.downloadpseassistedtransactionquerytxt.DownloadPSEAssistedTransactionQueryTXTExternalObject;
import com.evsano.internal.pseassistedtransactionqueryexportout.PSEAssistedTransactionQueryExportOutNormalizedObject;
import com.evsano.internal.receivedtransactionrequesttopseatq.ReceivedTransactionRequestToPSEATQNormalizedObject;
import com.evsano.internal.structuredetail_sss.StructureDetail_SSSNormalizedObject;

import java.rmi.RemoteException;

import javax.naming.NamingException;

/**
 * Per-run state lives in the _variables instance. The service objects below are looked up on first
 * use and then kept in fields, so later runs on the same instance reuse them.
 */
public class ExportFormatPSEATQtoTXT 
             extends AbstractMessageFlow 
{
    
    /**
     * Working storage for one run. The order of entries in the static initializer fixes the index
     * of each slot, and every numeric getField, setField and ensureNotNull call in this class
     * depends on that order.
     */
    public static class Variables extends AbstractNormalizedObject implements NormalizedObject {

        /**
         * Shared by every Variables instance. It is built lazily by getMetaInfoForClass and filled
         * once by the static initializer.
         */
        protected static DataObjectMetaInfoImpl metaInfo;

        private DataObject _exObj;

        private DataObject _PSEAssistedTransactionQueryExportOut;

        private DataObject _DownloadPseAssistedTransactionQueryTXT;

        /**
         * Holds the StructureDetail_SSS records returned by the sub-flow. Its element count is
         * what If1Activity branches on.
         */
        private DataObjectSection _PSEAssited_Coll;

        /**
         * Holds the serialized download message first. Custom4Activity then replaces it with the
         * re-encoded text.
         */
        private RawMessage _RawOut;

        private String _filename;

        /**
         * Base64 form of the final raw text. Create2Activity copies it into field 1 of the output
         * object.
         */
        private String _rawOutFinal;

        private DataObject _Input;

        public static final String TARGET_NAMESPACE;

        public static final String THIS_TYPE;

        private static final long serialVersionUID = -8869996729985977866L;

        static {
            // Position in this array is the slot index. For example, Input is the eighth entry,
            // which is why run0 and Invoke1Activity use index 7. Reordering or inserting entries
            // would silently shift every numeric index. Only Input is marked INPUT and only the
            // export object is marked OUTPUT.
            getMetaInfoForClass().initFields(new FieldMetaInfo[] {
                new SectionMetaInfoImpl(null, "exObj", 0, 1)
                    .setProperty("scope", "LOCAL"),
                new SectionMetaInfoImpl(null, "PSEAssistedTransactionQueryExportOut", 1, 1)
                    .setProperty("scope", "OUTPUT"),
                new SectionMetaInfoImpl(null, "DownloadPseAssistedTransactionQueryTXT", 0, 1)
                    .setProperty("scope", "LOCAL"),
                new SectionMetaInfoImpl(null, "PSEAssited_Coll")
                    .setProperty("scope", "LOCAL"),
                new FieldMetaInfoImpl("RawOut", DesignerTypes.RAW_MESSAGE_TYPE)
                    .setProperty("scope", "LOCAL"),
                new FieldMetaInfoImpl("filename", DesignerTypes.STRING_TYPE, false)
                    .setProperty("scope", "LOCAL"),
                new FieldMetaInfoImpl("rawOutFinal")
                    .setProperty("scope", "LOCAL"),
                new SectionMetaInfoImpl(null, "Input", 1, 1)
                    .setProperty("scope", "INPUT")
                });
            TARGET_NAMESPACE = null;
            THIS_TYPE = "Variables";
        }

        public Variables() {
            reset();
        }

        /**
         * Clears every slot. The collection is not left null: createSectionImpl(3) installs a
         * fresh empty section and marks slot 3 as not null, so a reset object reports a count of 0
         * rather than failing.
         */
        public void reset() {
            super.reset();
            _exObj = null;
            _PSEAssistedTransactionQueryExportOut = null;
            _DownloadPseAssistedTransactionQueryTXT = null;
            _PSEAssited_Coll = createSectionImpl(3);
            _RawOut = null;
            _filename = null;
            _rawOutFinal = null;
            _Input = null;
        }

        /**
         * Each typed getter first passes its own slot index to ensureNotNull and only then returns
         * the field.
         */
        public final DataObject getExObj() {
            super.ensureNotNull(0);
            return _exObj;
        }

        /**
         * The null flag is recorded before the type check. Any non-null value that is not a
         * TransformException is rejected through throwTypeMismatch with index 0.
         */
        public final void setExObj(DataObject value) {
            super.setNull(0, value == null);
            if (value != null && !(value instanceof TransformException)) {
                throwTypeMismatch(0);
            }
            _exObj = value;
        }

        public final DataObject getPSEAssistedTransactionQueryExportOut() {
            super.ensureNotNull(1);
            return _PSEAssistedTransactionQueryExportOut;
        }

        public final void setPSEAssistedTransactionQueryExportOut(DataObject value) {
            super.setNull(1, value == null);
            if (value != null && !(value instanceof PSEAssistedTransactionQueryExportOutNormalizedObject)) {
                throwTypeMismatch(1);
            }
            _PSEAssistedTransactionQueryExportOut = value;
        }

        public final DataObject getDownloadPseAssistedTransactionQueryTXT() {
            super.ensureNotNull(2);
            return _DownloadPseAssistedTransactionQueryTXT;
        }

        public final void setDownloadPseAssistedTransactionQueryTXT(DataObject value) {
            super.setNull(2, value == null);
            if (value != null && !(value instanceof DownloadPSEAssistedTransactionQueryTXTExternalObject)) {
                throwTypeMismatch(2);
            }
            _DownloadPseAssistedTransactionQueryTXT = value;
        }

        /**
         * Recreates an empty section on demand if slot 3 was set to null, so callers always
         * receive a section object.
         */
        public final DataObjectSection getPSEAssited_Coll() {
            super.ensureNotNull(3);
            if (_PSEAssited_Coll == null) {
                _PSEAssited_Coll = new DataObjectSectionImpl(this, getMetaInfoForClass().getSectionMetaInfo(3));
            }
            return _PSEAssited_Coll;
        }

        /**
         * Unlike the DataObject setters, this one performs no type check on the section it stores.
         */
        public final void setPSEAssited_Coll(DataObjectSection value) {
            super.setNull(3, value == null);
            _PSEAssited_Coll = value;
        }

        public final RawMessage getRawOut() {
            super.ensureNotNull(4);
            return _RawOut;
        }

        public final void setRawOut(RawMessage value) {
            super.setNull(4, value == null);
            _RawOut = value;
        }

        public final String getFilename() {
            super.ensureNotNull(5);
            return _filename;
        }

        public final void setFilename(String value) {
            super.setNull(5, value == null);
            _filename = value;
        }

        /**
         * Getter for slot 6. Create2Activity reads this value by index rather than through this
         * method.
         */
        public final String getRawOutFinal() {
            super.ensureNotNull(6);
            return _rawOutFinal;
        }

        public final void setRawOutFinal(String value) {
            super.setNull(6, value == null);
            _rawOutFinal = value;
        }

        public final DataObject getInput() {
            super.ensureNotNull(7);
            return _Input;
        }

        public final void setInput(DataObject value) {
            super.setNull(7, value == null);
            if (value != null && !(value instanceof ReceivedTransactionRequestToPSEATQNormalizedObject)) {
                throwTypeMismatch(7);
            }
            _Input = value;
        }

        /**
         * Untyped read by slot index. Only case 3 goes through its getter, so only the collection
         * is lazily created. Every other slot is returned as stored, without the null check the
         * typed getters make. Unknown indices are passed to the superclass.
         */
        protected Object getField0(int index)
            throws FieldNotFoundException
        {
            switch (index) {
                case 0:
                    return _exObj;

                case 1:
                    return _PSEAssistedTransactionQueryExportOut;

                case 2:
                    return _DownloadPseAssistedTransactionQueryTXT;

                case 3:
                    return getPSEAssited_Coll();

                case 4:
                    return _RawOut;

                case 5:
                    return _filename;

                case 6:
                    return _rawOutFinal;

                case 7:
                    return _Input;

                default:
                    return super.getField0(index);
            }
        }

        /**
         * Untyped write by slot index, used by setField calls such as the sub-flow result going
         * into slot 3. The casts are unchecked: a value of the wrong class fails with
         * ClassCastException, not a type-mismatch error. Slot 4 converts its value with
         * toRawMessage instead of a plain cast.
         */
        protected void setField0(int index, Object value)
            throws FieldNotFoundException
        {
            switch (index) {
                case 0:
                    _exObj = (DataObject) value;
                    break;

                case 1:
                    _PSEAssistedTransactionQueryExportOut = (DataObject) value;
                    break;

                case 2:
                    _DownloadPseAssistedTransactionQueryTXT = (DataObject) value;
                    break;

                case 3:
                    _PSEAssited_Coll = (DataObjectSection) value;
                    break;

                case 4:
                    _RawOut = (RawMessage) DataObjectBase.toRawMessage(value);
                    break;

                case 5:
                    _filename = (String) value;
                    break;

                case 6:
                    _rawOutFinal = (String) value;
                    break;

                case 7:
                    _Input = (DataObject) value;
                    break;

                default:
                    super.setField0(index, value);
                    break;
            }
        }

        /**
         * Element factory for each section slot. Slots 4 to 6 are plain values, not sections, so
         * they fall through to the superclass.
         */
        public DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection)
            throws FieldNotFoundException
        {
            switch (sectionIndex) {
                case 0:
                    return new TransformException();

                case 1:
                    return new PSEAssistedTransactionQueryExportOutNormalizedObject();

                case 2:
                    return new DownloadPSEAssistedTransactionQueryTXTExternalObject();

                case 3:
                    return new StructureDetail_SSSNormalizedObject();

                case 7:
                    return new ReceivedTransactionRequestToPSEATQNormalizedObject();

                default:
                    return super.createSectionElement(sectionIndex, parentSection);
            }
        }

        public DataObjectMetaInfo getMetaInfo() {
            return metaInfo;
        }

        /**
         * Marks the slot as not null before building the empty section. This is why reset leaves
         * slot 3 present but empty.
         */
        public DataObjectSectionImpl createSectionImpl(int index) {
            super.setNotNull(index);
            return new DataObjectSectionImpl(this, getMetaInfoForClass().getSectionMetaInfo(index));
        }

        /**
         * The first call happens inside the static initializer, before TARGET_NAMESPACE is
         * assigned. The QName therefore gets a null namespace, which matches the value assigned
         * afterwards.
         */
        public static DataObjectMetaInfoImpl getMetaInfoForClass() {
            if (metaInfo == null) {
                metaInfo = new DataObjectMetaInfoImpl("Variables").setXMLQName(new QName(TARGET_NAMESPACE, "Variables"));
            }
            return metaInfo;
        }

        /**
         * Matches only the exact type name "Variables". Any other name, including a supertype
         * name, returns false.
         */
        public boolean instanceOf(String type) {
            if (type.equals("Variables")) {
                return true;
            }
            return false;
        }

    }

    /**
     * The remaining service fields are likewise looked up by name on first use.
     */
    InternalMessage TransformException_SO;

    ExternalMessage DownloadPSEAssistedTransactionQueryTXT_SO;

    InternalMessage PSEAssistedTransactionQueryExportOut_SO;

    MessageMapping StructureDetail_SSSToDownloadPSEAssistedTransactionQueryTXT_SO;

    MessageFlow QuerySstructureddetailSss_SO;

    /**
     * Set only by Stop1Activity at the end of the non-empty branch. It is cleared at the start of
     * each executeInternal call.
     */
    boolean _stopped;

    boolean _resume;

    public ExportFormatPSEATQtoTXT() {
        super("ExportFormatPSEATQtoTXT");
    }

    /**
     * Builds the error raised when there is nothing to export. The context property
     * header.languageselected chooses the text: exactly "es_ES" gives the Spanish message, and any
     * other value gives the English one.
     */
    private void Create1Activity()
        throws TransformException, RemoteException, NamingException
    {
        activityEnteredTrace("Create1", "Create Transform Exception");
        TransformException_SO = new TransformExceptionInternalMessage();
        _variables.setExObj(TransformException_SO.createObject());

        String languageSelected = UtilFunctions.getContextProperty(getTransformContext(), "header.languageselected");
        if (TextFunctions.equal(languageSelected, "es_ES")) {
            ((TransformException) _variables.getExObj()).setMessage("No hay registros para exportar.");
        } else {
            ((TransformException) _variables.getExObj()).setMessage("No records to export.");
        }
    }

    /**
     * Fails through ensureVariableNotNull if slot 0 was never filled. Otherwise it throws the
     * stored exception object itself, which executeInternal then catches.
     */
    private void Throw1Activity()
        throws TransformException, RemoteException, NamingException
    {
        activityEnteredTrace("Throw1", "Throw");
        ensureVariableNotNull(0);
        throw ((TransformException) _variables.getExObj());
    }

    /**
     * Serializes the mapped download object from slot 2 using a fresh context with
     * allow.derived.types set to false. The result is stored in RawOut for Custom4Activity to
     * re-encode.
     */
    private void Serialize1Activity()
        throws TransformException, RemoteException, NamingException
    {
        activityEnteredTrace("Serialize1", "Serialize Download PSEAssisted Transaction Query TXT");
        if (DownloadPSEAssistedTransactionQueryTXT_SO == null) {
            DownloadPSEAssistedTransactionQueryTXT_SO = lookupExternalMessage("DownloadPSEAssistedTransactionQueryTXT");
        }
        ensureVariableNotNull(2);
        TransformContext Serialize1cxt = createNewContext();
        Serialize1cxt.setProperty("allow.derived.types", "false");
        // The cast requires slot 2 to hold the external object that Mapping1Activity placed there.
        RawMessage serializedMessage = DownloadPSEAssistedTransactionQueryTXT_SO.serializeMessage(((DownloadPSEAssistedTransactionQueryTXTExternalObject) _variables.getDownloadPseAssistedTransactionQueryTXT()), Serialize1cxt);
        _variables.setRawOut(serializedMessage);
    }

    /**
     * Creates the output object and copies two values into it by index: field 1 receives slot 6
     * (the Base64 text) and field 0 receives slot 5 (the filename). It must therefore run after
     * Custom7Activity and Custom4Activity, or it copies nulls.
     */
    private void Create2Activity()
        throws TransformException, RemoteException, NamingException
    {
        activityEnteredTrace("Create2", "Create PSEAssisted Transaction Query Export Out");
        if (PSEAssistedTransactionQueryExportOut_SO == null) {
            PSEAssistedTransactionQueryExportOut_SO = lookupInternalMessage("PSEAssistedTransactionQueryExportOut");
        }
        _variables.setPSEAssistedTransactionQueryExportOut(PSEAssistedTransactionQueryExportOut_SO.createObject());
        ((PSEAssistedTransactionQueryExportOutNormalizedObject) _variables.getPSEAssistedTransactionQueryExportOut()).setField(1, _variables.getField(6));
        ((PSEAssistedTransactionQueryExportOutNormalizedObject) _variables.getPSEAssistedTransactionQueryExportOut()).setField(0, _variables.getField(5));
    }

    private void Start1Activity()
        throws TransformException, RemoteException, NamingException
    {
        activityEnteredTrace("Start1", "Start");
    }

    /**
     * Chooses between the export path and the error path. For example, a collection of 3 records
     * runs mapping, serializing, naming, encoding, building the output and stopping, in that
     * order, and each step reads what the previous one wrote. A count of 0 only builds and throws
     * the localized exception.
     */
    private void If1Activity()
        throws TransformException, RemoteException, NamingException
    {
        activityEnteredTrace("If1", "If");
        if (AggregateFunctions.secCount(_variables.getPSEAssited_Coll())>0) {
            Mapping1Activity();
            Serialize1Activity();
            Custom7Activity();
            Custom4Activity();
            Create2Activity();
            Stop1Activity();
        } else {
            Create1Activity();
            Throw1Activity();
        }
    }

    private void Stop1Activity()
        throws TransformException, RemoteException, NamingException
    {
        activityEnteredTrace("Stop1", "Stop");
        _stopped = true;
    }

    /**
     * Converts RawOut to text, passes it through ReplaceASCIIToUTF8 and stores the result back as
     * a raw message. The text is then turned into bytes using ISO-8859-1 and Base64-encoded. For
     * example, the text "AB" becomes the bytes 0x41 0x42 and then "QUI=".
     */
    private void Custom4Activity()
        throws TransformException, RemoteException, NamingException
    {
        activityEnteredTrace("Custom4", "Generate File");
        _variables.setRawOut(MessageFunctions.toRawMessage(PSEAssistedTransactionQueryFunctions.ReplaceASCIIToUTF8(MessageFunctions.toText(_variables.getRawOut()))));
        _variables.setRawOutFinal(BinaryFunctions.toBase64String(BinaryFunctions.stringToBinary(MessageFunctions.toText(_variables.getRawOut()),"ISO-8859-1")));
    }

    /**
     * The filename is a constant; it is not derived from the input or the data.
     */
    private void Custom7Activity()
        throws TransformException, RemoteException, NamingException
    {
        activityEnteredTrace("Custom7", "Set Filename");
        _variables.setFilename("Planilla Asistida de PSE");
    }

    /**
     * Wraps the slot 3 section in a one-field object named StructureDetail_SSS and prepares a
     * one-slot output object that starts empty. It runs the mapping and stores field 0 of the
     * result in slot 2, where Serialize1Activity expects it.
     */
    private void Mapping1Activity()
        throws TransformException, RemoteException, NamingException
    {
        activityEnteredTrace("Mapping1", "Map Structure Detail SSS To Download PSEAssisted Transaction Query TXT");
        if (StructureDetail_SSSToDownloadPSEAssistedTransactionQueryTXT_SO == null) {
            StructureDetail_SSSToDownloadPSEAssistedTransactionQueryTXT_SO = lookupMessageMapping("StructureDetail_SSSToDownloadPSEAssistedTransactionQueryTXT");
        }
        DataObjectMetaInfo inputMultiSourceMeta = prepareDataObjectMetaInfo(new String[] { "StructureDetail_SSS" }, new DesignerType[] { DesignerTypes.SECTION_TYPE } );
        // Uses getSection(3) directly on the stored section, so an empty section is never passed;
        // If1Activity has already checked the count.
        DataObject inputMultiSourceObj = createDataObject(inputMultiSourceMeta, new Object[] { _variables.getSection(3) });
        DataObjectMetaInfo outputMultiSourceMeta = prepareDataObjectMetaInfo(new String[] { "DownloadPSEAssistedTransactionQueryTXT" }, new DesignerType[] { DesignerTypes.DATAOBJECT_TYPE });
        DataObject objOut = createDataObject(outputMultiSourceMeta, new Object[1]);
        TransformContext Mapping1cxt = createNewContext();
        objOut = StructureDetail_SSSToDownloadPSEAssistedTransactionQueryTXT_SO.map(inputMultiSourceObj, objOut, Mapping1cxt);
        _variables.setField(2, objOut.getField(0));
    }

    /**
     * Runs the sub-flow with the input from slot 7 as its only argument. Exactly one result is
     * required, and that result goes into slot 3, where setField0 casts it to a DataObjectSection.
     */
    private void Invoke1Activity()
        throws TransformException, RemoteException, NamingException
    {
        activityEnteredTrace("Invoke1", "Query Sstructureddetail Sss");
        Object[] messageFlowResult = null;
        if (QuerySstructureddetailSss_SO == null) {
            QuerySstructureddetailSss_SO = lookupMessageFlow("QuerySstructureddetailSss");
        }
        TransformContext Invoke1cxt = createNewContext();
        messageFlowResult = QuerySstructureddetailSss_SO.run(new Object[] { _variables.getField(7) }, Invoke1cxt);
        assertOutputCount(messageFlowResult, 1);
        _variables.setField(3, messageFlowResult[0]);
    }

    /**
     * Restores every slot to its reset state, including a new empty collection.
     */
    protected void clearVariables() {
        _variables.reset();
    }

    /**
     * Array entry point. It requires exactly one argument, stores it in slot 7 and rejects a null
     * input before running. It returns a one-element array holding slot 1, after checking that
     * slot 1 is set. Unlike runFlow, it does not clear the variables first.
     */
    protected Object[] run0(Object[] processArgs, TransformContext cxt)
            throws TransformException, RemoteException 
    {
        ensureVariableCount(processArgs, 1);
        _variables.setField(7, processArgs[0]);
        ensureInputVariableNotNull(7);
        executeInternal();
        ensureOutputVariableNotNull(1);
        return new Object[] { _variables.getField(1) };
    }

    /**
     * Object entry point. The input is read from field 0 of an InputVariables-shaped object, and
     * the result is returned in field 0 of a new OutputVariables object.
     */
    protected DataObject run0(DataObject processArgs, TransformContext cxt) 
            throws TransformException, RemoteException {
        _variables.setField(7, processArgs.getField(0));
        ensureInputVariableNotNull(7);
        executeInternal();
        DataObject outputObj = createOutputDataObject();
        outputObj.setField(0, _variables.getField(1));
        ensureOutputVariableNotNull(1);
        return outputObj;
    }

    /**
     * Resets all slots first and then sets the input through the typed setter. A non-request
     * object is therefore rejected by type, but a null input is not rejected before the flow runs.
     */
    public Object[] runFlow(DataObject _Input)
        throws TransformException, RemoteException
    {
        clearVariables();
        _variables.setInput(_Input);
        executeInternal();
        ensureOutputVariableNotNull(1);
        return new Object[] { _variables.getField(1) };
    }

    /**
     * Runs Start1, Invoke1 and If1 strictly in order; If1 depends on the collection that Invoke1
     * stores. Any exception from these steps, including the one raised by Throw1Activity, is
     * passed to handleException rather than propagating directly.
     */
    private void executeInternal()
        throws TransformException, RemoteException
    {
        super.init();
        try {
            _stopped = false;
            _resume = false;
            Start1Activity();
            Invoke1Activity();
            If1Activity();
            if (!_stopped) {
                return;
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Checks only that exactly one argument was given. The flow is then run with a null input.
     * Byte-array results are written raw, followed by a newline; anything else is printed through
     * its string form.
     */
    public static void main(String[] args)
            throws Exception 
    {
        LoggingUtil.enableLogging("log.xml");
        if (args.length != 1) {
            System.out.println("Invalid number of arguments");
            return;
        }
        ExportFormatPSEATQtoTXT flow = new ExportFormatPSEATQtoTXT();
        Object[] ret = flow.runFlow(null);
        
        for (int i = 0; i < ret.length; i++) {
            if (ret[i] instanceof byte[]) {
                System.out.write((byte[])ret[i]);
                System.out.println();
            } else {
                System.out.println(ret[i]);
            }
        }
    }

    /**
     * Created once per flow instance, so one instance carries one run's state at a time.
     */
    Variables _variables = new Variables();

    public DataObject getVariables() {
        return _variables;
    }

    /**
     * Supplies the shape that run0(DataObject) reads its input from, at field 0.
     */
    public DataObject createInputDataObject() {
        return new InputVariables();
    }

    /**
     * Single-slot input wrapper. Index 0 holds the request and accepts the same type that
     * Variables accepts at index 7.
     */
    public static class InputVariables
        extends AbstractNormalizedObject
        implements NormalizedObject
    {

        protected static DataObjectMetaInfoImpl metaInfo;

        private DataObject _Input;

        public static final String TARGET_NAMESPACE;

        public static final String THIS_TYPE;

        private static final long serialVersionUID = 5922556762683782677L;

        static {
            getMetaInfoForClass().initFields(new FieldMetaInfo[] {
                new SectionMetaInfoImpl(null, "Input", 1, 1)
                    .setProperty("scope", "INPUT")
                });
            TARGET_NAMESPACE = null;
            THIS_TYPE = "InputVariables";
        }

        public InputVariables() {
            reset();
        }

        public void reset() {
            super.reset();
            _Input = null;
        }

        public final DataObject getInput() {
            super.ensureNotNull(0);
            return _Input;
        }

        /**
         * Applies the same null-flag-then-type-check order as the Variables setters.
         */
        public final void setInput(DataObject value) {
            super.setNull(0, value == null);
            if (value != null && !(value instanceof ReceivedTransactionRequestToPSEATQNormalizedObject)) {
                throwTypeMismatch(0);
            }
            _Input = value;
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

        /**
         * An untyped write here is cast without a type check; only setInput checks the request
         * type.
         */
        protected void setField0(int index, Object value)
            throws FieldNotFoundException
        {
            switch (index) {
                case 0:
                    _Input = (DataObject) value;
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
                    return new ReceivedTransactionRequestToPSEATQNormalizedObject();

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
                metaInfo = new DataObjectMetaInfoImpl("InputVariables").setXMLQName(new QName(TARGET_NAMESPACE, "InputVariables"));
            }
            return metaInfo;
        }

        public boolean instanceOf(String type) {
            if (type.equals("InputVariables")) {
                return true;
            }
            return false;
        }

    }

    /**
     * Used by run0(DataObject) to return the export object at field 0.
     */
    public DataObject createOutputDataObject() {
        return new OutputVariables();
    }

    /**
     * Single-slot output wrapper. Index 0 holds the export object that Create2Activity fills in.
     */
    public static class OutputVariables
        extends AbstractNormalizedObject
        implements NormalizedObject
    {

        protected static DataObjectMetaInfoImpl metaInfo;

        private DataObject _PSEAssistedTransactionQueryExportOut;

        public static final String TARGET_NAMESPACE;

        public static final String THIS_TYPE;

        private static final long serialVersionUID = 7780069177767474867L;

        static {
            getMetaInfoForClass().initFields(new FieldMetaInfo[] {
                new SectionMetaInfoImpl(null, "PSEAssistedTransactionQueryExportOut", 1, 1)
                    .setProperty("scope", "OUTPUT")
                });
            TARGET_NAMESPACE = null;
            THIS_TYPE = "OutputVariables";
        }

        public OutputVariables() {
            reset();
        }

        public void reset() {
            super.reset();
            _PSEAssistedTransactionQueryExportOut = null;
        }

        public final DataObject getPSEAssistedTransactionQueryExportOut() {
            super.ensureNotNull(0);
            return _PSEAssistedTransactionQueryExportOut;
        }

        /**
         * Rejects any non-null value that is not an export output object, reporting index 0.
         */
        public final void setPSEAssistedTransactionQueryExportOut(DataObject value) {
            super.setNull(0, value == null);
            if (value != null && !(value instanceof PSEAssistedTransactionQueryExportOutNormalizedObject)) {
                throwTypeMismatch(0);
            }
            _PSEAssistedTransactionQueryExportOut = value;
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
                    _PSEAssistedTransactionQueryExportOut = (DataObject) value;
                    break;

                default:
                    super.setField0(index, value);
                    break;
            }
        }

        /**
         * Only index 0 is a section here; any other index is passed to the superclass.
         */
        public DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection)
            throws FieldNotFoundException
        {
            switch (sectionIndex) {
                case 0:
                    return new PSEAssistedTransactionQueryExportOutNormalizedObject();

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
                metaInfo = new DataObjectMetaInfoImpl("OutputVariables").setXMLQName(new QName(TARGET_NAMESPACE, "OutputVariables"));
            }
            return metaInfo;
        }

        /**
         * Matches only the exact name "OutputVariables".
         */
        public boolean instanceOf(String type) {
            if (type.equals("OutputVariables")) {
                return true;
            }
            return false;
        }

    }

}
