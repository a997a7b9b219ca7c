/*
 * Takes one raw input message, parses it as JSON into a ReceivedTransactionRequestToPSEATQ object,
 * and hands that object to the ExportFormatPSEATQtoPDF message flow. It returns that flow's single
 * output along with three other output slots. All run state lives in one Variables object, whose
 * fields are reached by index through both typed getters and setters and getField/setField. Each
 * entry point (runFlow, both run0 overloads, main) loads index 0, then executeInternal runs Start,
 * Parse, Invoke and Stop in that order. InputVariables and OutputVariables are the narrower shapes
 * used when the flow is called with a DataObject.
 */
package com.evsano.flow.exportformatpseatqtopdftest;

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
import com.evsano.internal.pseassistedtransactionqueryexportout.PSEAssistedTransactionQueryExportOutNormalizedObject;
import com.evsano.internal.pseassistedtransactionquerystructurepdf.PSEAssistedTransactionQueryStructurePDFNormalizedObject;
import com.evsano.internal.receivedtransactionrequesttopseatq.ReceivedTransactionRequestToPSEATQNormalizedObject;
import com.evsano.internal.structuredetail_sss.StructureDetail_SSSNormalizedObject;

import java.rmi.RemoteException;

import javax.naming.NamingException;

public class ExportFormatPSEATQtoPDFTest extends AbstractMessageFlow
{

	public ExportFormatPSEATQtoPDFTest()
	{
		super("ExportFormatPSEATQtoPDFTest");
	}
	
	// Declare the internal message for ReceivedTransactionRequestToPSEATQ
	InternalMessage ReceivedTransactionRequestToPSEATQ_SO;
	// Declare the message flow for ExportFormatPSEATQtoPDF
	MessageFlow ExportFormatPSEATQtoPDF_SO;
	
	/**
	 * Both flags are cleared at the start of each executeInternal run, and Stop1Activity sets
	 * _stopped once the last step is reached.
	 */
	boolean _stopped = false;
	boolean _resume = false;

	/**
	 * Holds every flow variable, indexed 0 to 7 in the order of the field array built in
	 * getMetaInfoForClass. The same index is used for the null flag, getField0/setField0 and
	 * createSectionElement, so adding or reordering a variable means changing all of these
	 * together.
	 */
	public static class Variables extends AbstractNormalizedObject implements NormalizedObject
	{
		/**
		 * Shared by all instances and filled once by getMetaInfoForClass, which the static block
		 * calls when the class loads.
		 */
		protected static DataObjectMetaInfoImpl metaInfo;
		
		// Builds the field meta info when the class is loaded
		static
		{
			getMetaInfoForClass();
		}
		
		// variable with index 0
		private RawMessage _rawIn;
		
	// scope: INPUT
		public final RawMessage getRawIn()
		{
			super.ensureNotNull(0);
			return _rawIn;
		}
		public final void setRawIn(RawMessage value)
		{
			// The null flag for index 0 is recorded together with the value, so passing null marks
			// the variable null as well as clearing the field.
			super.setNull(0, value == null);
			_rawIn = value;
		}
		
		// variable with index 1
		private DataObject _DownloadPseAssistedTransactionQueryPDF;
		
	// scope: OUTPUT
		public final DataObject getDownloadPseAssistedTransactionQueryPDF()
		{
			super.ensureNotNull(1);
			return _DownloadPseAssistedTransactionQueryPDF;
		}
		public final void setDownloadPseAssistedTransactionQueryPDF(DataObject value)
		{
			super.setNull(1, value == null);
			// The null flag is recorded before this check runs. Only null or a
			// PSEAssistedTransactionQueryStructurePDFNormalizedObject gets through; any other
			// DataObject goes to throwTypeMismatch with this variable's index.
			if (value != null && !(value instanceof  PSEAssistedTransactionQueryStructurePDFNormalizedObject)) 
				 throwTypeMismatch(1);
			_DownloadPseAssistedTransactionQueryPDF = value;
		}
		
		// variable with index 2
		private DataObjectSection _PSEAssited_Coll;
		
	// scope: OUTPUT
		public final DataObjectSection getPSEAssited_Coll()
		{
			super.ensureNotNull(2);
			// When the field is null, a new section is built from section meta info 2, so readers
			// get a section object rather than null.
			if (_PSEAssited_Coll == null)
				_PSEAssited_Coll = new DataObjectSectionImpl(this, 
					getMetaInfoForClass().getSectionMetaInfo(2));
			return _PSEAssited_Coll;
		}
		public final void setPSEAssited_Coll(DataObjectSection value)
		{
			super.setNull(2, value == null);
			_PSEAssited_Coll = value;
		}
		
		// variable with index 3
		private RawMessage _RawOut;
		
	// scope: OUTPUT
		public final RawMessage getRawOut()
		{
			super.ensureNotNull(3);
			return _RawOut;
		}
		public final void setRawOut(RawMessage value)
		{
			super.setNull(3, value == null);
			_RawOut = value;
		}
		
		// variable with index 4
		private String _filename;
		
	// scope: LOCAL
		public final String getFilename()
		{
			super.ensureNotNull(4);
			return _filename;
		}
		public final void setFilename(String value)
		{
			super.setNull(4, value == null);
			_filename = value;
		}
		
		// variable with index 5
		private DataObject _Input;
		
	// scope: LOCAL
		public final DataObject getInput()
		{
			super.ensureNotNull(5);
			return _Input;
		}
		public final void setInput(DataObject value)
		{
			super.setNull(5, value == null);
			// Parse1Activity stores the object returned by the internal message's parse here, so
			// it must be the parsed request type.
			if (value != null && !(value instanceof  ReceivedTransactionRequestToPSEATQNormalizedObject)) 
				 throwTypeMismatch(5);
			_Input = value;
		}
		
		// variable with index 6
		private DataObject _PSEAssistedTransactionQueryExportOut;
		
	// scope: OUTPUT
		public final DataObject getPSEAssistedTransactionQueryExportOut()
		{
			super.ensureNotNull(6);
			return _PSEAssistedTransactionQueryExportOut;
		}
		public final void setPSEAssistedTransactionQueryExportOut(DataObject value)
		{
			super.setNull(6, value == null);
			// Invoke1Activity writes this index with setField(6, ...), not through this typed
			// setter.
			if (value != null && !(value instanceof  PSEAssistedTransactionQueryExportOutNormalizedObject)) 
				 throwTypeMismatch(6);
			_PSEAssistedTransactionQueryExportOut = value;
		}
		
		// variable with index 7
		private DataObject _exObj;
		
	// scope: LOCAL
	// desc: exception object
		public final DataObject getExObj()
		{
			super.ensureNotNull(7);
			return _exObj;
		}
		public final void setExObj(DataObject value)
		{
			super.setNull(7, value == null);
			// TransformException is treated as a DataObject here; createSectionElement also builds
			// one for index 7.
			if (value != null && !(value instanceof  TransformException)) 
				 throwTypeMismatch(7);
			_exObj = value;
		}
		
		public Variables()
		{
			// A new instance starts in the same state that reset() produces.
			reset();
		}
		
		public void reset()
		{
			// The base state is cleared first, then the fields. The section at index 2 is
			// recreated rather than nulled, so it starts empty and is marked non-null by
			// createSectionImpl.
			super.reset();
			
			_rawIn = null;
			_DownloadPseAssistedTransactionQueryPDF = null;
			_PSEAssited_Coll = 
				createSectionImpl(2);
			_RawOut = null;
			_filename = null;
			_Input = null;
			_PSEAssistedTransactionQueryExportOut = null;
			_exObj = null;
		}
		
		protected Object getField0(int index) throws FieldNotFoundException
		{
			switch (index)
			{
				case 0:
					return _rawIn;
				case 1:
					return _DownloadPseAssistedTransactionQueryPDF;
				case 2:
					// Index 2 goes through the getter so its lazy creation applies; every other
					// index returns the field as stored.
					return getPSEAssited_Coll();
				case 3:
					return _RawOut;
				case 4:
					return _filename;
				case 5:
					return _Input;
				case 6:
					return _PSEAssistedTransactionQueryExportOut;
				case 7:
					return _exObj;
			}
			// Any index outside 0 to 7 is handed to the base class.
			return super.getField0(index);
		}
		
		protected void setField0(int index, Object value) throws FieldNotFoundException
		{
			switch (index)
			{
				case 0:
					// Raw message slots pass through DataObjectBase.toRawMessage. The remaining
					// cases are plain casts without the typed setters' type checks, so a value of
					// the wrong class fails with ClassCastException.
					_rawIn = (RawMessage)DataObjectBase.toRawMessage(value);
					return;
				case 1:
					_DownloadPseAssistedTransactionQueryPDF = (DataObject)value;
					return;
				case 2:
					_PSEAssited_Coll = (DataObjectSection)value;
					return;
				case 3:
					_RawOut = (RawMessage)DataObjectBase.toRawMessage(value);
					return;
				case 4:
					_filename = (String)value;
					return;
				case 5:
					_Input = (DataObject)value;
					return;
				case 6:
					_PSEAssistedTransactionQueryExportOut = (DataObject)value;
					return;
				case 7:
					_exObj = (DataObject)value;
					return;
			}
			super.setField0(index, value);
		}
		
		/**
		 * Builds a new empty element for the section variable at the given index. For example,
		 * index 2 yields a StructureDetail_SSSNormalizedObject, so PSEAssited_Coll holds elements
		 * of that type. Indexes 0, 3 and 4 are not sections and fall through to the base class.
		 */
		public DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection)
			throws FieldNotFoundException
		{
			switch (sectionIndex)
			{
			
				case 1:
					return new PSEAssistedTransactionQueryStructurePDFNormalizedObject();
				case 2:
					return new StructureDetail_SSSNormalizedObject();
				case 5:
					return new ReceivedTransactionRequestToPSEATQNormalizedObject();
				case 6:
					return new PSEAssistedTransactionQueryExportOutNormalizedObject();
				case 7:
					return new TransformException();
			}
			return super.createSectionElement(sectionIndex, parentSection);
		}
		
		public DataObjectMetaInfo getMetaInfo()
		{
			return metaInfo;
		}

		/**
		 * Marks the index non-null and returns a new empty section bound to this object and to
		 * that index's section meta info; reset uses it for index 2.
		 */
		public DataObjectSectionImpl createSectionImpl(int index)
		{
			super.setNotNull(index);
			return new DataObjectSectionImpl(this,
				getMetaInfoForClass().getSectionMetaInfo(index));
		}

		/**
		 * Builds the meta info on the first call and returns the cached object afterwards. Array
		 * position is the variable index: for example, the seventh entry,
		 * PSEAssistedTransactionQueryExportOut, is index 6.
		 */
		public static DataObjectMetaInfoImpl getMetaInfoForClass()
		{
			if (metaInfo == null)
			{
				metaInfo = new DataObjectMetaInfoImpl(THIS_TYPE)
					.setXMLQName(new QName(null, "Variables"));
				metaInfo.initFields(new FieldMetaInfo[] {
					new FieldMetaInfoImpl("rawIn", 
						DesignerTypes.RAW_MESSAGE_TYPE, false) 
						.setProperty("scope", "INPUT") 
	,
					new SectionMetaInfoImpl(
						null,"DownloadPseAssistedTransactionQueryPDF",
						0,1)
						.setProperty("scope", "OUTPUT") 
	,
					new SectionMetaInfoImpl(
						null,"PSEAssited_Coll")
						.setProperty("scope", "OUTPUT") 
	,
					new FieldMetaInfoImpl("RawOut", 
						DesignerTypes.RAW_MESSAGE_TYPE) 
						.setProperty("scope", "OUTPUT") 
	,
					new FieldMetaInfoImpl("filename", 
						DesignerTypes.STRING_TYPE, false) 
						.setProperty("scope", "LOCAL") 
	,
					new SectionMetaInfoImpl(
						null,"Input",
						0,1)
						.setProperty("scope", "LOCAL") 
	,
					new SectionMetaInfoImpl(
						null,"PSEAssistedTransactionQueryExportOut",
						0,1)
						.setProperty("scope", "OUTPUT") 
	,
					new SectionMetaInfoImpl(
						null,"exObj",
						0,1)
						.setProperty("scope", "LOCAL") 
	}
				);
				
			}
			return metaInfo;
		}

		public static final String TARGET_NAMESPACE = null;

		public boolean instanceOf(String type)
		{
			// Matches only the exact name "Variables"; a null argument makes equals throw
			// NullPointerException.
			if (type.equals(THIS_TYPE)) { return true; }
			return false;
		}
		/**
		 * A compile-time constant, so the static block can use it even though it is declared
		 * further down.
		 */
		public static final String THIS_TYPE = "Variables";
		
		private static final long serialVersionUID = -9081198580195562338L;
	}
	
	/**
	 * Input shape holding only rawIn at index 0. createInputDataObject returns it, and
	 * run0(DataObject) reads field 0 of such an object.
	 */
	public static class InputVariables extends AbstractNormalizedObject implements NormalizedObject
	{
		protected static DataObjectMetaInfoImpl metaInfo;
		
		// Builds the field meta info when the class is loaded
		static
		{
			getMetaInfoForClass();
		}
		
		// variable with index 0
		private RawMessage _rawIn;
		
	// scope: INPUT
		public final RawMessage getRawIn()
		{
			super.ensureNotNull(0);
			return _rawIn;
		}
		public final void setRawIn(RawMessage value)
		{
			super.setNull(0, value == null);
			_rawIn = value;
		}
		
		public InputVariables()
		{
			reset();
		}
		
		public void reset()
		{
			super.reset();
			
			_rawIn = null;
		}
		
		protected Object getField0(int index) throws FieldNotFoundException
		{
			switch (index)
			{
				case 0:
					return _rawIn;
			}
			return super.getField0(index);
		}
		
		protected void setField0(int index, Object value) throws FieldNotFoundException
		{
			switch (index)
			{
				case 0:
					_rawIn = (RawMessage)DataObjectBase.toRawMessage(value);
					return;
			}
			super.setField0(index, value);
		}
		
		public DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection)
			throws FieldNotFoundException
		{
			// There are no section variables here, so every index is left to the base class.
			return super.createSectionElement(sectionIndex, parentSection);
		}
		
		public DataObjectMetaInfo getMetaInfo()
		{
			return metaInfo;
		}

		public DataObjectSectionImpl createSectionImpl(int index)
		{
			super.setNotNull(index);
			return new DataObjectSectionImpl(this,
				getMetaInfoForClass().getSectionMetaInfo(index));
		}

		public static DataObjectMetaInfoImpl getMetaInfoForClass()
		{
			if (metaInfo == null)
			{
				metaInfo = new DataObjectMetaInfoImpl(THIS_TYPE)
					.setXMLQName(new QName(null, "InputVariables"));
				metaInfo.initFields(new FieldMetaInfo[] {
					new FieldMetaInfoImpl("rawIn", 
						DesignerTypes.RAW_MESSAGE_TYPE, false) 
						.setProperty("scope", "INPUT") 
				}
				);
				
			}
			return metaInfo;
		}

		public static final String TARGET_NAMESPACE = null;

		public boolean instanceOf(String type)
		{
			if (type.equals(THIS_TYPE)) { return true; }
			return false;
		}
		public static final String THIS_TYPE = "InputVariables";
		
		private static final long serialVersionUID = 9021228236581323790L;
	}
	
	/**
	 * Output shape with four variables numbered from 0. run0(DataObject) copies Variables indexes
	 * 1, 2, 3 and 6 into indexes 0, 1, 2 and 3 here, so the two index lists must change together.
	 */
	public static class OutputVariables extends AbstractNormalizedObject implements NormalizedObject
	{
		protected static DataObjectMetaInfoImpl metaInfo;
		
		// Builds the field meta info when the class is loaded
		static
		{
			getMetaInfoForClass();
		}
		
		// variable with index 0
		private DataObject _DownloadPseAssistedTransactionQueryPDF;
		
	// scope: OUTPUT
		public final DataObject getDownloadPseAssistedTransactionQueryPDF()
		{
			super.ensureNotNull(0);
			return _DownloadPseAssistedTransactionQueryPDF;
		}
		public final void setDownloadPseAssistedTransactionQueryPDF(DataObject value)
		{
			super.setNull(0, value == null);
			if (value != null && !(value instanceof  PSEAssistedTransactionQueryStructurePDFNormalizedObject)) 
				 throwTypeMismatch(0);
			_DownloadPseAssistedTransactionQueryPDF = value;
		}
		
		// variable with index 1
		private DataObjectSection _PSEAssited_Coll;
		
	// scope: OUTPUT
		public final DataObjectSection getPSEAssited_Coll()
		{
			// Index 1 here is the same collection that Variables keeps at index 2.
			super.ensureNotNull(1);
			if (_PSEAssited_Coll == null)
				_PSEAssited_Coll = new DataObjectSectionImpl(this, 
					getMetaInfoForClass().getSectionMetaInfo(1));
			return _PSEAssited_Coll;
		}
		public final void setPSEAssited_Coll(DataObjectSection value)
		{
			super.setNull(1, value == null);
			_PSEAssited_Coll = value;
		}
		
		// variable with index 2
		private RawMessage _RawOut;
		
	// scope: OUTPUT
		public final RawMessage getRawOut()
		{
			super.ensureNotNull(2);
			return _RawOut;
		}
		public final void setRawOut(RawMessage value)
		{
			super.setNull(2, value == null);
			_RawOut = value;
		}
		
		// variable with index 3
		private DataObject _PSEAssistedTransactionQueryExportOut;
		
	// scope: OUTPUT
		public final DataObject getPSEAssistedTransactionQueryExportOut()
		{
			super.ensureNotNull(3);
			return _PSEAssistedTransactionQueryExportOut;
		}
		public final void setPSEAssistedTransactionQueryExportOut(DataObject value)
		{
			super.setNull(3, value == null);
			if (value != null && !(value instanceof  PSEAssistedTransactionQueryExportOutNormalizedObject)) 
				 throwTypeMismatch(3);
			_PSEAssistedTransactionQueryExportOut = value;
		}
		
		public OutputVariables()
		{
			reset();
		}
		
		public void reset()
		{
			super.reset();
			
			_DownloadPseAssistedTransactionQueryPDF = null;
			// Same pattern as Variables.reset: the section is recreated empty and marked non-null,
			// here at index 1.
			_PSEAssited_Coll = 
				createSectionImpl(1);
			_RawOut = null;
			_PSEAssistedTransactionQueryExportOut = null;
		}
		
		protected Object getField0(int index) throws FieldNotFoundException
		{
			switch (index)
			{
				case 0:
					return _DownloadPseAssistedTransactionQueryPDF;
				case 1:
					return getPSEAssited_Coll();
				case 2:
					return _RawOut;
				case 3:
					return _PSEAssistedTransactionQueryExportOut;
			}
			return super.getField0(index);
		}
		
		protected void setField0(int index, Object value) throws FieldNotFoundException
		{
			switch (index)
			{
				case 0:
					_DownloadPseAssistedTransactionQueryPDF = (DataObject)value;
					return;
				case 1:
					_PSEAssited_Coll = (DataObjectSection)value;
					return;
				case 2:
					_RawOut = (RawMessage)DataObjectBase.toRawMessage(value);
					return;
				case 3:
					_PSEAssistedTransactionQueryExportOut = (DataObject)value;
					return;
			}
			super.setField0(index, value);
		}
		
		public DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection)
			throws FieldNotFoundException
		{
			// Index 2 is RawOut, which is not a section, so it falls through to the base class.
			switch (sectionIndex)
			{
			
				case 0:
					return new PSEAssistedTransactionQueryStructurePDFNormalizedObject();
				case 1:
					return new StructureDetail_SSSNormalizedObject();
				case 3:
					return new PSEAssistedTransactionQueryExportOutNormalizedObject();
			}
			return super.createSectionElement(sectionIndex, parentSection);
		}
		
		public DataObjectMetaInfo getMetaInfo()
		{
			return metaInfo;
		}

		public DataObjectSectionImpl createSectionImpl(int index)
		{
			super.setNotNull(index);
			return new DataObjectSectionImpl(this,
				getMetaInfoForClass().getSectionMetaInfo(index));
		}

		public static DataObjectMetaInfoImpl getMetaInfoForClass()
		{
			if (metaInfo == null)
			{
				metaInfo = new DataObjectMetaInfoImpl(THIS_TYPE)
					.setXMLQName(new QName(null, "OutputVariables"));
				metaInfo.initFields(new FieldMetaInfo[] {
					new SectionMetaInfoImpl(
						null,"DownloadPseAssistedTransactionQueryPDF",
						0,1)
						.setProperty("scope", "OUTPUT") 
	,
					new SectionMetaInfoImpl(
						null,"PSEAssited_Coll")
						.setProperty("scope", "OUTPUT") 
	,
					new FieldMetaInfoImpl("RawOut", 
						DesignerTypes.RAW_MESSAGE_TYPE) 
						.setProperty("scope", "OUTPUT") 
	,
					new SectionMetaInfoImpl(
						null,"PSEAssistedTransactionQueryExportOut",
						0,1)
						.setProperty("scope", "OUTPUT") 
	}
				);
				
			}
			return metaInfo;
		}

		public static final String TARGET_NAMESPACE = null;

		public boolean instanceOf(String type)
		{
			if (type.equals(THIS_TYPE)) { return true; }
			return false;
		}
		public static final String THIS_TYPE = "OutputVariables";
		
		private static final long serialVersionUID = -6358034924284697117L;
	}
	
	/**
	 * One Variables instance per flow object, reused across runs. runFlow resets it first; the
	 * run0 paths overwrite only what the steps set.
	 */
	Variables _variables = new Variables();
	
	/**
	 * Last step: it only traces entry and sets _stopped.
	 */
	private void Stop1Activity() throws TransformException, RemoteException, NamingException
	{
		activityEnteredTrace("Stop1", "Stop");
		_stopped = true;
	}
	
	/**
	 * First step: it only traces entry and touches no variables.
	 */
	private void Start1Activity() throws TransformException, RemoteException, NamingException
	{
		activityEnteredTrace("Start1", "Start");
	}
	
	private void Parse1Activity() throws TransformException, RemoteException, NamingException
	{
		activityEnteredTrace("Parse1", "Parse Received Transaction Request  To PSEATQ");
		
		
		// The internal message is looked up once and cached on this flow object for later runs.
		if(ReceivedTransactionRequestToPSEATQ_SO == null)
			ReceivedTransactionRequestToPSEATQ_SO = lookupInternalMessage("ReceivedTransactionRequestToPSEATQ");
	
		// Input variable 0 must be present because its raw message is what gets parsed.
		ensureVariableNotNull(0); 
		// A fresh context is made for this parse, with the message format set to JSON and derived
		// types turned off.
		TransformContext Parse1cxt = createNewContext();
		Parse1cxt.setProperty("message.format", "json");
		Parse1cxt.setProperty("allow.derived.types", "false");
			
		// Input is cleared first, so if parse throws, index 5 holds null rather than a result left
		// over from an earlier run.
		_variables.setInput(null);
		DataObject messageObject = ReceivedTransactionRequestToPSEATQ_SO.parse(_variables.getRawIn(),Parse1cxt);
		_variables.setInput(messageObject);
		
	}
	
	private void Invoke1Activity() throws TransformException, RemoteException, NamingException
	{
		activityEnteredTrace("Invoke1", "Export Format PSEATQto PDF");
		
		Object[] messageFlowResult = null;
		
		
		// The nested flow is looked up once and cached, just like the internal message.
		if(ExportFormatPSEATQtoPDF_SO == null)
			ExportFormatPSEATQtoPDF_SO = lookupMessageFlow("ExportFormatPSEATQtoPDF");
			
		TransformContext Invoke1cxt = createNewContext();
	
		 // The nested flow gets exactly one argument, the parsed request at index 5, so
		 // Parse1Activity must run before this.
		 messageFlowResult = ExportFormatPSEATQtoPDF_SO.run(new Object[] {_variables.getField(5)}
	,Invoke1cxt);
		
		// assertOutputCount checks for exactly one result before element 0 is stored as variable
		// 6.
		assertOutputCount(messageFlowResult, 1);
		_variables.setField(6,  messageFlowResult[0]);
		
	}
	
	/**
	 * runFlow calls this before loading its input.
	 */
	protected void clearVariables()
	{
		_variables.reset();
	}
	
	/**
	 * Array entry point: it expects one argument, which Parsing.toRawMessageTypeObject converts to
	 * a raw message stored at index 0 and checked before the steps run. It returns variables 1, 2,
	 * 3 and 6 in that fixed order.
	 */
	protected Object[] run0(Object[] processArgs, TransformContext cxt)
		throws TransformException, RemoteException
	{
		ensureVariableCount(processArgs, 1);
		_variables.setField(0, Parsing.toRawMessageTypeObject(processArgs[0]));
		ensureInputVariableNotNull(0); 
		
		executeInternal();
		
		// Index 2 is read with getSection because it is a section; the others are plain fields.
		return new Object[] {_variables.getField(1),_variables.getSection(2),_variables.getField(3),_variables.getField(6)};
	}
	
	/**
	 * DataObject entry point: field 0 of the argument supplies rawIn, and the result is an
	 * OutputVariables filled from the same four variables as the array form.
	 */
	protected DataObject run0(DataObject processArgs, TransformContext cxt)
		throws TransformException, RemoteException
	{
		_variables.setField(0, processArgs.getField(0));
		ensureInputVariableNotNull(0); 
		
		executeInternal();
		
		DataObject outputObj = createOutputDataObject();
		outputObj.setField(0, _variables.getField(1));
		outputObj.setField(1, _variables.getSection(2));
		outputObj.setField(2, _variables.getField(3));
		outputObj.setField(3, _variables.getField(6));

		return outputObj;
	}
	
	/**
	 * Resets all variables, sets rawIn, runs the steps and returns the same four values as run0,
	 * in the same order.
	 */
	public Object[] runFlow(RawMessage _rawIn) throws TransformException, RemoteException
	{
		// Reset the variables
		clearVariables();
		
		// Map the incoming variables to the activities
		_variables.setRawIn(_rawIn);
		
		executeInternal();
		
		return new Object[] {_variables.getField(1),_variables.getSection(2),_variables.getField(3),_variables.getField(6)};
	}
	
	/**
	 * super.init() runs before the try block, so a failure there does not go to handleException.
	 * Any exception from the four steps, checked or unchecked, is passed to handleException rather
	 * than leaving this method directly.
	 */
	private void executeInternal() throws TransformException, RemoteException
	{
		super.init();
		
		try 
		{
			_stopped = false;
			_resume = false;
			
			Start1Activity();
			Parse1Activity();
			Invoke1Activity();
			Stop1Activity();
		}
		catch (Exception e)
		{
			handleException(e);
		}
		
	}
	
	/**
	 * Returns the live Variables object, so changes made by a caller alter this flow's state.
	 */
	public DataObject getVariables()
	{
		return _variables;
	}
	
	public DataObject createInputDataObject()
	{
		return new InputVariables();
	}
	
	public DataObject createOutputDataObject()
	{
		return new OutputVariables();
	}
	 
	public static void main(String[] args) throws Exception
	{
		LoggingUtil.enableLogging("log.xml");
		// Exactly one argument, the input file path, is required; any other count prints a message
		// and returns without running the flow.
		if (args.length != 1)
		{
			System.out.println("Invalid number of arguments");
			return;
		}
		
		ExportFormatPSEATQtoPDFTest flow = new ExportFormatPSEATQtoPDFTest();
		// The file is wrapped in a FileInputSource and passed as rawIn.
		Object[] ret = flow.runFlow(new FileInputSource(args[0]));
		for (int i = 0; i < ret.length; i++)
		{
			// Byte arrays are written as raw bytes followed by a newline; any other result,
			// including null, goes through println.
			if (ret[i] instanceof byte[])
			{
				System.out.write((byte[])ret[i]);
				System.out.println();
			}
			else
				System.out.println(ret[i]);
		}
	}
	
}
