/*
 * Runs a fixed four-step message flow: it starts, parses a raw JSON request into a
 * ReceivedTransactionRequestToPSEATQ object, hands that object to the ExportFormatPSEATQtoXLS
 * sub-flow, and stops. Every step reads and writes one shared Variables instance by slot number,
 * so data passes from step to step through slots 1, 0 and 6 in that order. The entry points
 * runFlow, the two run0 overloads and main each load the raw input into slot 1, call
 * executeInternal, and read the results from slots 3, 5 and 6. InputVariables and OutputVariables
 * give the typed input and output shapes for the DataObject entry point.
 */
package com.evsano.flow.exportformatpseatqtoxlstest;

import com.tplus.transform.runtime.AbstractMessageFlow;
import com.tplus.transform.runtime.AbstractNormalizedObject;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectBase;
import com.tplus.transform.runtime.DataObjectMetaInfo;
import com.tplus.transform.runtime.DataObjectMetaInfoImpl;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.DataObjectSectionImpl;
import com.tplus.transform.runtime.DesignerTypes;
import com.tplus.transform.runtime.FieldMetaInfo;
import com.tplus.transform.runtime.FieldMetaInfoImpl;
import com.tplus.transform.runtime.FieldNotFoundException;
import com.tplus.transform.runtime.FileInputSource;
import com.tplus.transform.runtime.InternalMessage;
import com.tplus.transform.runtime.MessageFlow;
import com.tplus.transform.runtime.NormalizedObject;
import com.tplus.transform.runtime.Parsing;
import com.tplus.transform.runtime.RawMessage;
import com.tplus.transform.runtime.SectionMetaInfoImpl;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.runtime.TransformException;
import com.tplus.transform.util.LoggingUtil;
import com.tplus.transform.util.xml.QName;
import com.evsano.external.downloadpseassitedtransactionqueryxls.DownloadPSEAssitedTransactionQueryXLSExternalObject;
import com.evsano.internal.pseassistedtransactionqueryexportout.PSEAssistedTransactionQueryExportOutNormalizedObject;
import com.evsano.internal.receivedtransactionrequesttopseatq.ReceivedTransactionRequestToPSEATQNormalizedObject;
import com.evsano.internal.structuredetail_sss.StructureDetail_SSSNormalizedObject;

import java.rmi.RemoteException;

import javax.naming.NamingException;

public class ExportFormatPSEATQtoXLSTest extends AbstractMessageFlow {
	/**
	 * Parser for the request message, looked up by name the first time Parse1 runs and reused by
	 * every later run of this object.
	 */
	InternalMessage ReceivedTransactionRequestToPSEATQ_SO;
	/**
	 * Handle to the sub-flow, looked up by name the first time Invoke1 runs and cached the same
	 * way.
	 */
	MessageFlow ExportFormatPSEATQtoXLS_SO;
    /**
     * Set false at the start of each run and true by Stop1, so it stays false when an earlier step
     * throws.
     */
    boolean _stopped;
    /**
     * Cleared to false at the start of each run, together with _stopped.
     */
    boolean _resume;
    public ExportFormatPSEATQtoXLSTest() {
        super("ExportFormatPSEATQtoXLSTest");
    }
    /**
     * First step: records entry in the activity trace and changes no slot.
     */
    private void Start1Activity() throws TransformException, RemoteException, NamingException {
        
        activityEnteredTrace("Start1","Start");
        
        
    }
    /**
     * Last step: traces entry and marks the run as stopped.
     */
    private void Stop1Activity() throws TransformException, RemoteException, NamingException {
        
        activityEnteredTrace("Stop1","Stop");
        _stopped = true;
        
    }
    /**
     * Turns the raw message in slot 1 into a ReceivedTransactionRequestToPSEATQ object in slot 0,
     * reading it as JSON with derived types disabled.
     */
    private void Parse1Activity() throws TransformException, RemoteException, NamingException {
                 
         
        activityEnteredTrace("Parse1","Parse Received Transaction Request  To PSEATQ" );
        if(ReceivedTransactionRequestToPSEATQ_SO == null) {
            // The lookup happens only while the cached reference is null, so later runs of this
            // object skip it.
            ReceivedTransactionRequestToPSEATQ_SO = lookupInternalMessage("ReceivedTransactionRequestToPSEATQ");
        }
        // Checks that slot 1, the raw input, is set before anything is parsed.
        ensureVariableNotNull(1);            
        TransformContext Parse1cxt = createNewContext();            
        // These properties sit on a context local to this step, so they apply to this parse and
        // not to the sub-flow call.
        Parse1cxt.setProperty("message.format", "json");
        Parse1cxt.setProperty("allow.derived.types", "false");
        // Clearing slot 0 first means that if parse throws, the run does not keep a request parsed
        // by an earlier run.
        _variables.setInput(null);
        DataObject messageObject = ReceivedTransactionRequestToPSEATQ_SO.parse(_variables.getRawIn(), Parse1cxt);
        // setInput rejects any non-null value that is not a
        // ReceivedTransactionRequestToPSEATQNormalizedObject with a type mismatch.
        _variables.setInput(messageObject);
        
    }
    /**
     * Runs the ExportFormatPSEATQtoXLS sub-flow on the parsed request and stores its single result
     * in slot 6.
     */
    private void Invoke1Activity() throws TransformException, RemoteException, NamingException {
        
        // Sub Flow Invoke Activity
        activityEnteredTrace("Invoke1","Export Format PSEATQto XLS");
        Object[] messageFlowResult = null;
        if(ExportFormatPSEATQtoXLS_SO == null) {
            ExportFormatPSEATQtoXLS_SO = lookupMessageFlow("ExportFormatPSEATQtoXLS");
        }
        TransformContext Invoke1cxt = createNewContext();         
        // The sub-flow gets one argument, slot 0, which Parse1 fills, so Parse1 must run before
        // this step.
        messageFlowResult = ExportFormatPSEATQtoXLS_SO.run(new Object[] {_variables.getField(0)} , Invoke1cxt);
        // A result array whose length is not one is rejected here, before slot 6 is written.
        assertOutputCount(messageFlowResult, 1);
        // Slot 6 is the output that every entry point checks for non-null after the run.
        _variables.setField(6,  messageFlowResult[0]);
        
    }
    
    /**
     * Empties every slot of the shared Variables so a run does not see another run's values; in
     * this class only runFlow calls it.
     */
    protected void clearVariables() {
        _variables.reset();
    }    
    /**
     * Array entry point: takes exactly one argument, stores it as the raw input, runs the steps
     * and returns a three-element array.
     */
    protected Object[] run0(Object[] args, TransformContext cxt) throws TransformException, RemoteException {
	ensureVariableCount(args, 1);
        // Parsing.toRawMessageTypeObject converts the caller's argument into the raw-message form
        // that slot 1 holds, before the null check on it.
        _variables.setField(1, Parsing.toRawMessageTypeObject(args[0]));
        ensureInputVariableNotNull(1);
        executeInternal();
        // Checked after the run, so a run that ends without filling slot 6 fails here instead of
        // returning a null export.
        ensureOutputVariableNotNull(6);
        // Entries follow the OUTPUT-scoped slots in metadata order: index 0 is slot 3, 1 is slot 5
        // and 2 is slot 6.
        Object[] outputObj = new Object[3];
        outputObj[0] = _variables.getField(3);
        outputObj[1] = _variables.getField(5);
        outputObj[2] = _variables.getField(6);
        return outputObj;
    }
    /**
     * DataObject entry point: reads the raw input from field 0 of processArgs, the position of the
     * single rawIn slot in InputVariables, and answers with an OutputVariables whose fields 0, 1
     * and 2 hold slots 3, 5 and 6.
     */
    protected DataObject run0(DataObject processArgs, TransformContext cxt) throws TransformException, RemoteException {
        _variables.setField(1, processArgs.getField(0));
        ensureInputVariableNotNull(1);
        executeInternal();
        DataObject outputObj = createOutputDataObject();
        outputObj.setField(0, _variables.getField(3));
        outputObj.setField(1, _variables.getField(5));
        outputObj.setField(2, _variables.getField(6));
        // Here the slot 6 check comes after the output object is filled, but it still throws
        // before anything is returned.
        ensureOutputVariableNotNull(6);
        return outputObj;
    }
    /**
     * Entry point used by main: resets all slots, stores the raw message in slot 1 as given, runs
     * the steps and returns the same three-slot array as the array overload of run0; the non-null
     * check on slot 1 is left to Parse1.
     */
    public Object[] runFlow(RawMessage _rawIn) throws TransformException, RemoteException {
        clearVariables();
        _variables.setRawIn(_rawIn);
        executeInternal();
        ensureOutputVariableNotNull(6);
        Object[] outputObj = new Object[3];
        outputObj[0] = _variables.getField(3);
        outputObj[1] = _variables.getField(5);
        outputObj[2] = _variables.getField(6);
        return outputObj;
    }
    /**
     * Runs the steps in a fixed order: Start1, Parse1, Invoke1, Stop1; moving Invoke1 ahead of
     * Parse1 would hand the sub-flow an unset slot 0.
     */
    private void executeInternal() throws TransformException, RemoteException {
        super.init();
        try {
               // Flags are reset before any step, so a stopped flag from an earlier run never
               // carries into this one.
               _stopped = false;
               _resume = false;
               
            Start1Activity();
            Parse1Activity();
            Invoke1Activity();
            Stop1Activity();
        } catch (Exception e) {
            handleException(e);            
        }
    }
    /**
     * Command-line runner: expects exactly one argument, the path of an input file, and prints
     * each output in turn; any other argument count prints a message and returns.
     */
    public static void main(String[] args) throws Exception {
        LoggingUtil.enableLogging("log.xml");
        if (args.length != 1) {
            System.out.println("Invalid number of arguments");
            return;
        }
        ExportFormatPSEATQtoXLSTest flow = new ExportFormatPSEATQtoXLSTest();
        // The file named by the argument is passed to runFlow as the raw message.
        Object[] ret = flow.runFlow(new FileInputSource(args[0]));
        for(int i =0; i < ret.length; i++) {
            // Byte-array outputs are written as raw bytes followed by a line break; other values
            // go through println, so a null entry prints as null.
            if (ret[i] instanceof byte[]) {
                System.out.write((byte[]) ret[i]);
                System.out.println();
            } else {
                System.out.println(ret[i]);
            }
        }
    }
    
    /* Internal Types */
    public static class Variables extends AbstractNormalizedObject implements NormalizedObject {
        protected static DataObjectMetaInfoImpl metaInfo;
        private DataObject _Input;   
        private RawMessage _rawIn;   
        private String _filename;   
        private RawMessage _RawOut;   
        /**
         * Slot 4 is the only slot that reset fills instead of leaving null; its elements are
         * StructureDetail_SSS objects, per createSectionElement.
         */
        private DataObjectSection _PSEAssited_Coll;   
        private DataObject _DownloadPseAssistedTransactionQueryXLS;   
        private DataObject _PSEAssistedTransactionQueryExportOut;   
        /**
         * Slot 7 holds a TransformException, which setExObj enforces.
         */
        private DataObject _exObj;
        
        public static final String TARGET_NAMESPACE;
        public static final String THIS_TYPE = "Variables";
        public Variables() {
            reset();
        }
        /**
         * Sets every slot to null except slot 4, which gets a new section; createSectionImpl also
         * marks slot 4 as not null.
         */
        public void reset() {
            super.reset();
            this._Input = null;   
            this._rawIn = null;   
            this._filename = null;   
            this._RawOut = null;   
            this._PSEAssited_Coll = createSectionImpl(4);    
            this._DownloadPseAssistedTransactionQueryXLS = null;   
            this._PSEAssistedTransactionQueryExportOut = null;   
            this._exObj = null;
        }

        private static final long serialVersionUID =  -8106898621130878480L;
        
        public final DataObject getInput()
        {
            super.ensureNotNull(0);
            return _Input;
        }
        public final void setInput(DataObject value)
        {
            super.setNull(0, value == null);
            // Null passes and only sets the null flag; a non-null value of any other class is
            // rejected. Slots 5, 6 and 7 have the same check for their own classes.
            if(value != null && !(value instanceof ReceivedTransactionRequestToPSEATQNormalizedObject)) {
                throwTypeMismatch(0);
            }
            this._Input   = value;
            
        }
        public final RawMessage getRawIn()
        {
            super.ensureNotNull(1);
            return _rawIn;
        }
        public final void setRawIn(RawMessage value)
        {
            super.setNull(1, value == null);
            this._rawIn   = value;
            
        }
        public final String getFilename()
        {
            super.ensureNotNull(2);
            return _filename;
        }
        public final void setFilename(String value)
        {
            super.setNull(2, value == null);
            this._filename   = value;
            
        }
        public final RawMessage getRawOut()
        {
            super.ensureNotNull(3);
            return _RawOut;
        }
        public final void setRawOut(RawMessage value)
        {
            super.setNull(3, value == null);
            this._RawOut   = value;
            
        }
        /**
         * If the field is null when read, a new section is built from the slot 4 metadata, so a
         * value is returned whenever the not-null check passes.
         */
        public final DataObjectSection getPSEAssited_Coll()
        {
            super.ensureNotNull(4);
            if(_PSEAssited_Coll == null) {
                            this._PSEAssited_Coll = (DataObjectSection)(new DataObjectSectionImpl(this, getMetaInfoForClass().getSectionMetaInfo(4)));
            
        }
            return _PSEAssited_Coll;
            
        }
        public final void setPSEAssited_Coll(DataObjectSection value)
        {
            super.setNull(4, value == null);
            this._PSEAssited_Coll   = value;
            
        }
        public final DataObject getDownloadPseAssistedTransactionQueryXLS()
        {
            super.ensureNotNull(5);
            return _DownloadPseAssistedTransactionQueryXLS;
        }
        public final void setDownloadPseAssistedTransactionQueryXLS(DataObject value)
        {
            super.setNull(5, value == null);
            if(value != null && !(value instanceof DownloadPSEAssitedTransactionQueryXLSExternalObject)) {
                throwTypeMismatch(5);
            }
            this._DownloadPseAssistedTransactionQueryXLS   = value;
            
        }
        public final DataObject getPSEAssistedTransactionQueryExportOut()
        {
            super.ensureNotNull(6);
            return _PSEAssistedTransactionQueryExportOut;
        }
        public final void setPSEAssistedTransactionQueryExportOut(DataObject value)
        {
            super.setNull(6, value == null);
            if(value != null && !(value instanceof PSEAssistedTransactionQueryExportOutNormalizedObject)) {
                throwTypeMismatch(6);
            }
            this._PSEAssistedTransactionQueryExportOut   = value;
            
        }
        public final DataObject getExObj()
        {
            super.ensureNotNull(7);
            return _exObj;
        }
        public final void setExObj(DataObject value)
        {
            super.setNull(7, value == null);
            if(value != null && !(value instanceof TransformException)) {
                throwTypeMismatch(7);
            }
            this._exObj   = value;
            
        }

        /**
         * Generic read by index. Every slot returns its field as stored, without a null check,
         * except slot 4, which goes through its getter and so is checked and built on demand.
         * Indexes past 7 go to the superclass.
         */
        protected Object getField0(int fieldIndex) throws FieldNotFoundException
        {
            switch(fieldIndex) {
                case 0:
                    return _Input;
                
                case 1:
                    return _rawIn;
                
                case 2:
                    return _filename;
                
                case 3:
                    return _RawOut;
                
                case 4:
                    return getPSEAssited_Coll();
                
                case 5:
                    return _DownloadPseAssistedTransactionQueryXLS;
                
                case 6:
                    return _PSEAssistedTransactionQueryExportOut;
                
                case 7:
                    return _exObj;
                default:
                    {
                        return super.getField0(fieldIndex);
                        
                    }
                    
                }
                
        }
        
        /**
         * Generic write by index: assigns with a plain cast, skipping the class checks and
         * null-flag updates that the typed setters make. Slots 1 and 3 first pass the value
         * through DataObjectBase.toRawMessage; in the other slots a value of the wrong class fails
         * with ClassCastException.
         */
        protected void setField0(int index, Object fieldValue) throws FieldNotFoundException
        {
            switch(index) {
                case 0:
                    this._Input   = (DataObject) fieldValue;
                break;    
                case 1:
                    this._rawIn   = (RawMessage)(DataObjectBase.toRawMessage(fieldValue));
                break;    
                case 2:
                    this._filename   = (String) fieldValue;
                break;    
                case 3:
                    this._RawOut   = (RawMessage)(DataObjectBase.toRawMessage(fieldValue));
                break;    
                case 4:
                    this._PSEAssited_Coll   = (DataObjectSection) fieldValue;
                break;    
                case 5:
                    this._DownloadPseAssistedTransactionQueryXLS   = (DataObject) fieldValue;
                break;    
                case 6:
                    this._PSEAssistedTransactionQueryExportOut   = (DataObject) fieldValue;
                break;    
                case 7:
                    this._exObj   = (DataObject) fieldValue;
                break;                
                default:
                {
                    super.setField0(index, fieldValue);
                    return;
                }
                
            }
            
        }

        /**
         * Supplies a new element object for each section-typed slot: 0 a request object, 4 a
         * StructureDetail_SSS, 5 the download external object, 6 the export output, 7 a
         * TransformException. Slots 1 to 3 are plain fields and fall to the superclass.
         */
        public DataObject createSectionElement(int index, DataObjectSection section) throws FieldNotFoundException {
            switch(index) {
                case 0:
                {
                    return new ReceivedTransactionRequestToPSEATQNormalizedObject();                    
                }
                case 4:
                {
                    return new StructureDetail_SSSNormalizedObject();                    
                }
                case 5:
                {
                    return new DownloadPSEAssitedTransactionQueryXLSExternalObject();                    
                }
                case 6:
                {
                    return new PSEAssistedTransactionQueryExportOutNormalizedObject();                    
                }
                case 7:
                {
                    return new TransformException();                    
                }
                default:
                {
                    return super.createSectionElement(index, section);
                }                
            }
        }
        public DataObjectMetaInfo getMetaInfo() {
            
            return metaInfo;
            
        }
        /**
         * Marks the slot not null, then builds a section tied to this object and to that slot's
         * section metadata; reset uses this for slot 4.
         */
        public DataObjectSectionImpl createSectionImpl(int index)
        {
            super.setNotNull(index);
            return new DataObjectSectionImpl(this, getMetaInfoForClass().getSectionMetaInfo(index));
        }
        /**
         * True only for the exact name Variables; any other type name returns false.
         */
        public boolean instanceOf(String type) {
            if(type.equals(THIS_TYPE))
                return true;
            return false;
            
        }
        /**
         * Builds the shared metadata on the first call and returns the same object afterwards; the
         * static block calls it first, so getMetaInfo returns a filled-in value once the class is
         * loaded.
         */
        public static DataObjectMetaInfoImpl getMetaInfoForClass()
        {
            if(metaInfo == null) {
                metaInfo = new DataObjectMetaInfoImpl("Variables").setXMLQName(new QName(null, "Variables"));
            }
            return metaInfo;
            
        }
        static {
            // Entry i describes slot i, so this order fixes the indexes used by every getter,
            // setter and switch above. The scope values mark slot 1 as input and slots 3, 5 and 6
            // as outputs, the same slots the run methods fill and return.
            getMetaInfoForClass().initFields(new FieldMetaInfo[] { 
                
                // field[0]
                new SectionMetaInfoImpl(null, "Input",0,1)    
                .setProperty("scope", "LOCAL"),
                // field[1]
                new FieldMetaInfoImpl("rawIn", DesignerTypes.RAW_MESSAGE_TYPE, false)
                .setProperty("scope", "INPUT"),
                // field[2]
                new FieldMetaInfoImpl("filename", DesignerTypes.STRING_TYPE, false)
                .setProperty("scope", "LOCAL"),
                // field[3]
                new FieldMetaInfoImpl("RawOut", DesignerTypes.RAW_MESSAGE_TYPE)
                .setProperty("scope", "OUTPUT"),
                // field[4]
                new SectionMetaInfoImpl(null, "PSEAssited_Coll")    
                .setProperty("scope", "LOCAL"),
                // field[5]
                new SectionMetaInfoImpl(null, "DownloadPseAssistedTransactionQueryXLS",0,1)    
                .setProperty("scope", "OUTPUT"),
                // field[6]
                new SectionMetaInfoImpl(null, "PSEAssistedTransactionQueryExportOut",1,1)    
                .setProperty("scope", "OUTPUT"),
                // field[7]
                new SectionMetaInfoImpl(null, "exObj",0,1)    
                .setProperty("scope", "LOCAL"),
            });
            TARGET_NAMESPACE = null;
            
        }
    }
    /**
     * Input shape for the DataObject entry point: a single slot, rawIn, at index 0;
     * createInputDataObject returns a new one.
     */
    public static class InputVariables extends AbstractNormalizedObject implements NormalizedObject {
        protected static DataObjectMetaInfoImpl metaInfo;
        private RawMessage _rawIn;   
        public static final String TARGET_NAMESPACE;
        public static final String THIS_TYPE = "InputVariables";
        public InputVariables() {
            reset();
        }
        public void reset() {
            super.reset();
            this._rawIn = null;
        }

        private static final long serialVersionUID =  9021228236581323790L;
        
        public final RawMessage getRawIn()
        {
            super.ensureNotNull(0);
            return _rawIn;
        }
        public final void setRawIn(RawMessage value)
        {
            super.setNull(0, value == null);
            this._rawIn   = value;
            
        }

        protected Object getField0(int fieldIndex) throws FieldNotFoundException
        {
            switch(fieldIndex) {
                case 0:
                    return _rawIn;
                default:
                    {
                        return super.getField0(fieldIndex);
                        
                    }
                    
                }
                
        }
        
        protected void setField0(int index, Object fieldValue) throws FieldNotFoundException
        {
            switch(index) {
                case 0:
                    // The value passes through DataObjectBase.toRawMessage before the cast, as
                    // slot 1 of Variables does.
                    this._rawIn   = (RawMessage)(DataObjectBase.toRawMessage(fieldValue));
                break;                
                default:
                {
                    super.setField0(index, fieldValue);
                    return;
                }
                
            }
            
        }

        public DataObject createSectionElement(int index, DataObjectSection section) throws FieldNotFoundException {
            return super.createSectionElement(index, section);
        }
        public DataObjectMetaInfo getMetaInfo() {
            
            return metaInfo;
            
        }
        public DataObjectSectionImpl createSectionImpl(int index)
        {
            super.setNotNull(index);
            return new DataObjectSectionImpl(this, getMetaInfoForClass().getSectionMetaInfo(index));
        }
        public boolean instanceOf(String type) {
            if(type.equals(THIS_TYPE))
                return true;
            return false;
            
        }
        public static DataObjectMetaInfoImpl getMetaInfoForClass()
        {
            if(metaInfo == null) {
                metaInfo = new DataObjectMetaInfoImpl("InputVariables").setXMLQName(new QName(null, "InputVariables"));
            }
            return metaInfo;
            
        }
        static {
            getMetaInfoForClass().initFields(new FieldMetaInfo[] { 
                
                // field[0]
                new FieldMetaInfoImpl("rawIn", DesignerTypes.RAW_MESSAGE_TYPE, false)
                .setProperty("scope", "INPUT"),
            });
            TARGET_NAMESPACE = null;
            
        }
    }
    /**
     * Output shape for run0(DataObject): its slots 0, 1 and 2 receive Variables slots 3, 5 and 6
     * in that order, and its typed setters apply the same class checks.
     */
    public static class OutputVariables extends AbstractNormalizedObject implements NormalizedObject {
        protected static DataObjectMetaInfoImpl metaInfo;
        private RawMessage _RawOut;   
        private DataObject _DownloadPseAssistedTransactionQueryXLS;   
        private DataObject _PSEAssistedTransactionQueryExportOut;
        
        public static final String TARGET_NAMESPACE;
        public static final String THIS_TYPE = "OutputVariables";
        public OutputVariables() {
            reset();
        }
        public void reset() {
            super.reset();
            this._RawOut = null;   
            this._DownloadPseAssistedTransactionQueryXLS = null;   
            this._PSEAssistedTransactionQueryExportOut = null;
        }

        private static final long serialVersionUID =  6182892126902840933L;
        
        public final RawMessage getRawOut()
        {
            super.ensureNotNull(0);
            return _RawOut;
        }
        public final void setRawOut(RawMessage value)
        {
            super.setNull(0, value == null);
            this._RawOut   = value;
            
        }
        public final DataObject getDownloadPseAssistedTransactionQueryXLS()
        {
            super.ensureNotNull(1);
            return _DownloadPseAssistedTransactionQueryXLS;
        }
        public final void setDownloadPseAssistedTransactionQueryXLS(DataObject value)
        {
            super.setNull(1, value == null);
            if(value != null && !(value instanceof DownloadPSEAssitedTransactionQueryXLSExternalObject)) {
                throwTypeMismatch(1);
            }
            this._DownloadPseAssistedTransactionQueryXLS   = value;
            
        }
        public final DataObject getPSEAssistedTransactionQueryExportOut()
        {
            super.ensureNotNull(2);
            return _PSEAssistedTransactionQueryExportOut;
        }
        public final void setPSEAssistedTransactionQueryExportOut(DataObject value)
        {
            super.setNull(2, value == null);
            if(value != null && !(value instanceof PSEAssistedTransactionQueryExportOutNormalizedObject)) {
                throwTypeMismatch(2);
            }
            this._PSEAssistedTransactionQueryExportOut   = value;
            
        }

        protected Object getField0(int fieldIndex) throws FieldNotFoundException
        {
            switch(fieldIndex) {
                case 0:
                    return _RawOut;
                
                case 1:
                    return _DownloadPseAssistedTransactionQueryXLS;
                
                case 2:
                    return _PSEAssistedTransactionQueryExportOut;
                default:
                    {
                        return super.getField0(fieldIndex);
                        
                    }
                    
                }
                
        }
        
        protected void setField0(int index, Object fieldValue) throws FieldNotFoundException
        {
            switch(index) {
                case 0:
                    this._RawOut   = (RawMessage)(DataObjectBase.toRawMessage(fieldValue));
                break;    
                case 1:
                    this._DownloadPseAssistedTransactionQueryXLS   = (DataObject) fieldValue;
                break;    
                case 2:
                    this._PSEAssistedTransactionQueryExportOut   = (DataObject) fieldValue;
                break;                
                default:
                {
                    super.setField0(index, fieldValue);
                    return;
                }
                
            }
            
        }

        /**
         * Only slots 1 and 2 are sections; slot 0 is a plain raw message and goes to the
         * superclass.
         */
        public DataObject createSectionElement(int index, DataObjectSection section) throws FieldNotFoundException {
            switch(index) {
                case 1:
                {
                    return new DownloadPSEAssitedTransactionQueryXLSExternalObject();                    
                }
                case 2:
                {
                    return new PSEAssistedTransactionQueryExportOutNormalizedObject();                    
                }
                default:
                {
                    return super.createSectionElement(index, section);
                }                
            }
        }
        public DataObjectMetaInfo getMetaInfo() {
            
            return metaInfo;
            
        }
        public DataObjectSectionImpl createSectionImpl(int index)
        {
            super.setNotNull(index);
            return new DataObjectSectionImpl(this, getMetaInfoForClass().getSectionMetaInfo(index));
        }
        public boolean instanceOf(String type) {
            if(type.equals(THIS_TYPE))
                return true;
            return false;
            
        }
        public static DataObjectMetaInfoImpl getMetaInfoForClass()
        {
            if(metaInfo == null) {
                metaInfo = new DataObjectMetaInfoImpl("OutputVariables").setXMLQName(new QName(null, "OutputVariables"));
            }
            return metaInfo;
            
        }
        static {
            // Entries must stay in the same order as the getField0 and setField0 cases above,
            // since both use these indexes.
            getMetaInfoForClass().initFields(new FieldMetaInfo[] { 
                
                // field[0]
                new FieldMetaInfoImpl("RawOut", DesignerTypes.RAW_MESSAGE_TYPE)
                .setProperty("scope", "OUTPUT"),
                // field[1]
                new SectionMetaInfoImpl(null, "DownloadPseAssistedTransactionQueryXLS",0,1)    
                .setProperty("scope", "OUTPUT"),
                // field[2]
                new SectionMetaInfoImpl(null, "PSEAssistedTransactionQueryExportOut",1,1)    
                .setProperty("scope", "OUTPUT"),
            });
            TARGET_NAMESPACE = null;
            
        }
    }
    /**
     * One Variables instance per flow object, shared by every step and reused across all runs of
     * that object.
     */
    Variables _variables = new Variables();
    public DataObject getVariables() {
        return _variables;
        
    }
    /**
     * Returns a new InputVariables, whose field 0 is the value run0(DataObject) reads.
     */
    public DataObject createInputDataObject() {
        return new InputVariables();
    }
    /**
     * run0(DataObject) builds its result from this.
     */
    public DataObject createOutputDataObject() {
        return new OutputVariables();
    }
}
