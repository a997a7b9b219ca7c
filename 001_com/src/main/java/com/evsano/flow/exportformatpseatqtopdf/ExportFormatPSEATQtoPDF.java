/*
 * Turns one transaction-request object into a downloadable PDF export. A sub-flow fetches detail
 * records into a section. If that section has any elements, they are mapped to a PDF structure,
 * rendered by a report into raw bytes, Base64-encoded and returned with a fixed filename in an
 * export-out object. If it is empty, a TransformException with a localized message is thrown
 * instead. All activities share one Variables object whose slots are addressed by index 0–6, and
 * each entry point fills slot 6, calls executeInternal and reads slot 1.
 */
package com.evsano.flow.exportformatpseatqtopdf;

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
import com.tplus.transform.runtime.report.Report;
import com.tplus.transform.util.LoggingUtil;
import com.tplus.transform.util.xml.QName;
import com.evsano.internal.pseassistedtransactionqueryexportout.PSEAssistedTransactionQueryExportOutNormalizedObject;
import com.evsano.internal.pseassistedtransactionquerystructurepdf.PSEAssistedTransactionQueryStructurePDFNormalizedObject;
import com.evsano.internal.receivedtransactionrequesttopseatq.ReceivedTransactionRequestToPSEATQNormalizedObject;
import com.evsano.internal.structuredetail_sss.StructureDetail_SSSNormalizedObject;

import java.rmi.RemoteException;

import javax.naming.NamingException;

public class ExportFormatPSEATQtoPDF extends AbstractMessageFlow {

	/**
	 * Holds all flow variables in the order given to initFields, so index 0 is exObj, 1 the export
	 * output, 2 the PDF structure, 3 the record collection, 4 RawOut, 5 filename and 6 Input.
	 * Typed getters call ensureNotNull on their index, and setters record null-ness with setNull
	 * on the same index, so each accessor's number must match its position in that array.
	 */
	public static class Variables extends AbstractNormalizedObject implements NormalizedObject {
		protected static DataObjectMetaInfoImpl metaInfo;
		private DataObject _exObj;
		private DataObject _PSEAssistedTransactionQueryExportOut;
		private DataObject _DownloadPseAssistedTransactionQueryPDF;
		private DataObjectSection _PSEAssited_Coll;
		private RawMessage _RawOut;
		private String _filename;
		private DataObject _Input;
		public static final String TARGET_NAMESPACE;
		public static final String THIS_TYPE = "Variables";
		private static final long serialVersionUID = -7259275880490442129L;

		static {
			// Scope tags mark Input as the flow's input, the export object as its output and all
			// others as local working slots. Reordering this array shifts every numeric index used
			// by the accessors and activities.
			getMetaInfoForClass().initFields(new FieldMetaInfo[] {
					new SectionMetaInfoImpl(null, "exObj", 0, 1).setProperty("scope", "LOCAL"),
					new SectionMetaInfoImpl(null, "PSEAssistedTransactionQueryExportOut", 1, 1)
							.setProperty("scope", "OUTPUT"),
					new SectionMetaInfoImpl(null, "DownloadPseAssistedTransactionQueryPDF", 0, 1)
							.setProperty("scope", "LOCAL"),
					new SectionMetaInfoImpl(null, "PSEAssited_Coll").setProperty("scope", "LOCAL"),
					new FieldMetaInfoImpl("RawOut", DesignerTypes.RAW_MESSAGE_TYPE)
							.setProperty("scope", "LOCAL"),
					new FieldMetaInfoImpl("filename", DesignerTypes.STRING_TYPE, false)
							.setProperty("scope", "LOCAL"),
					new SectionMetaInfoImpl(null, "Input", 1, 1).setProperty("scope", "INPUT") });
			TARGET_NAMESPACE = null;
		}

		public Variables() {
			reset();
		}

		/**
		 * Nulls every slot except the collection. That slot gets a fresh empty section from
		 * createSectionImpl(3), which also marks index 3 as not null, so a reset flow starts with
		 * zero records rather than a null collection.
		 */
		public void reset() {
			super.reset();
			this._exObj = null;
			this._PSEAssistedTransactionQueryExportOut = null;
			this._DownloadPseAssistedTransactionQueryPDF = null;
			this._PSEAssited_Coll = createSectionImpl(3);
			this._RawOut = null;
			this._filename = null;
			this._Input = null;
		}

		public final DataObject getExObj() {
			super.ensureNotNull(0);
			return this._exObj;
		}

		public final void setExObj(DataObject value) {
			// Accepts only a TransformException, because Throw1Activity later casts this slot and
			// throws it. Null is allowed and marks slot 0 as null.
			super.setNull(0, (value == null));
			if (value != null)
				if (!(value instanceof TransformException))
					throwTypeMismatch(0);
			this._exObj = value;
		}

		public final DataObject getPSEAssistedTransactionQueryExportOut() {
			super.ensureNotNull(1);
			return this._PSEAssistedTransactionQueryExportOut;
		}

		public final void setPSEAssistedTransactionQueryExportOut(DataObject value) {
			super.setNull(1, (value == null));
			if (value != null)
				if (!(value instanceof PSEAssistedTransactionQueryExportOutNormalizedObject))
					throwTypeMismatch(1);
			this._PSEAssistedTransactionQueryExportOut = value;
		}

		public final DataObject getDownloadPseAssistedTransactionQueryPDF() {
			super.ensureNotNull(2);
			return this._DownloadPseAssistedTransactionQueryPDF;
		}

		public final void setDownloadPseAssistedTransactionQueryPDF(DataObject value) {
			super.setNull(2, (value == null));
			if (value != null)
				if (!(value instanceof PSEAssistedTransactionQueryStructurePDFNormalizedObject))
					throwTypeMismatch(2);
			this._DownloadPseAssistedTransactionQueryPDF = value;
		}

		/**
		 * When the field holds null, this creates an empty section bound to metadata index 3 and
		 * keeps it. This lets secCount and the mapping receive a section object.
		 */
		public final DataObjectSection getPSEAssited_Coll() {
			super.ensureNotNull(3);
			if (this._PSEAssited_Coll == null)
				this._PSEAssited_Coll = new DataObjectSectionImpl(this, getMetaInfoForClass()
						.getSectionMetaInfo(3));
			return this._PSEAssited_Coll;
		}

		public final void setPSEAssited_Coll(DataObjectSection value) {
			super.setNull(3, (value == null));
			this._PSEAssited_Coll = value;
		}

		public final RawMessage getRawOut() {
			super.ensureNotNull(4);
			return this._RawOut;
		}

		public final void setRawOut(RawMessage value) {
			super.setNull(4, (value == null));
			this._RawOut = value;
		}

		public final String getFilename() {
			super.ensureNotNull(5);
			return this._filename;
		}

		public final void setFilename(String value) {
			super.setNull(5, (value == null));
			this._filename = value;
		}

		public final DataObject getInput() {
			super.ensureNotNull(6);
			return this._Input;
		}

		public final void setInput(DataObject value) {
			super.setNull(6, (value == null));
			if (value != null)
				if (!(value instanceof ReceivedTransactionRequestToPSEATQNormalizedObject))
					throwTypeMismatch(6);
			this._Input = value;
		}

		/**
		 * Index-based read behind the generic getField used by the activities. Case 3 goes through
		 * the getter so a missing collection is created, while the other slots return the stored
		 * field as is, even when null.
		 */
		protected Object getField0(int index) throws FieldNotFoundException {
			switch (index) {
			case 0:
				return this._exObj;
			case 1:
				return this._PSEAssistedTransactionQueryExportOut;
			case 2:
				return this._DownloadPseAssistedTransactionQueryPDF;
			case 3:
				return getPSEAssited_Coll();
			case 4:
				return this._RawOut;
			case 5:
				return this._filename;
			case 6:
				return this._Input;
			}
			return super.getField0(index);
		}

		/**
		 * Index-based write behind setField. It does no instanceof check of its own, unlike the
		 * typed setters. Slot 4 is passed through DataObjectBase.toRawMessage, so any value the
		 * runtime can convert is accepted there.
		 */
		protected void setField0(int index, Object value) throws FieldNotFoundException {
			switch (index) {
			case 0:
				this._exObj = (DataObject) value;
				return;
			case 1:
				this._PSEAssistedTransactionQueryExportOut = (DataObject) value;
				return;
			case 2:
				this._DownloadPseAssistedTransactionQueryPDF = (DataObject) value;
				return;
			case 3:
				this._PSEAssited_Coll = (DataObjectSection) value;
				return;
			case 4:
				this._RawOut = (RawMessage) DataObjectBase.toRawMessage(value);
				return;
			case 5:
				this._filename = (String) value;
				return;
			case 6:
				this._Input = (DataObject) value;
				return;
			}
			super.setField0(index, value);
		}

		/**
		 * Chooses the element type for each section slot. Indices 4 and 5 are plain fields, so
		 * they fall through to the superclass along with any unknown index.
		 */
		public DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection)
				throws FieldNotFoundException {
			switch (sectionIndex) {
			case 0:
				return new TransformException();
			case 1:
				return new PSEAssistedTransactionQueryExportOutNormalizedObject();
			case 2:
				return new PSEAssistedTransactionQueryStructurePDFNormalizedObject();
			case 3:
				return new StructureDetail_SSSNormalizedObject();
			case 6:
				return new ReceivedTransactionRequestToPSEATQNormalizedObject();
			}
			return super.createSectionElement(sectionIndex, parentSection);
		}

		public DataObjectMetaInfo getMetaInfo() {
			return metaInfo;
		}

		public DataObjectSectionImpl createSectionImpl(int index) {
			super.setNotNull(index);
			return new DataObjectSectionImpl(this, getMetaInfoForClass().getSectionMetaInfo(index));
		}

		/**
		 * Builds the class-wide metadata on first call. The static block calls this before any
		 * instance exists, so getMetaInfo afterwards returns the initialized object.
		 */
		public static DataObjectMetaInfoImpl getMetaInfoForClass() {
			if (metaInfo == null) {
				metaInfo = new DataObjectMetaInfoImpl("Variables").setXMLQName(new QName(null, "Variables"));
			}
			return metaInfo;
		}

		/**
		 * Matches only the exact type name, so a query for a parent type returns false.
		 */
		public boolean instanceOf(String type) {
			if (type.equals("Variables"))
				return true;
			return false;
		}
	}

	/**
	 * Service objects, each created or looked up by its own activity on first use and then reused
	 * for later runs of this flow instance.
	 */
	Report FormatPSEAssistedTransactionQuery_SO = null;
	InternalMessage TransformException_SO = null;
	InternalMessage PSEAssistedTransactionQueryExportOut_SO = null;
	MessageMapping StructureDetail_SSSToPSEAssistedTransactionQueryStructurePDF_SO = null;
	MessageFlow QuerySstructureddetailSss_SO = null;

	/**
	 * One-slot input shape returned by createInputDataObject. Its index 0 holds the request object
	 * that run0(DataObject) copies into slot 6 of the flow variables.
	 */
	public static class InputVariables extends AbstractNormalizedObject implements NormalizedObject {
		protected static DataObjectMetaInfoImpl metaInfo;
		private DataObject _Input;
		public static final String TARGET_NAMESPACE;
		public static final String THIS_TYPE = "InputVariables";
		private static final long serialVersionUID = 5922556762683782677L;

		static {
			getMetaInfoForClass().initFields(new FieldMetaInfo[] {
					new SectionMetaInfoImpl(null, "Input", 1, 1).setProperty("scope", "INPUT") });
			TARGET_NAMESPACE = null;
		}

		public InputVariables() {
			reset();
		}

		public void reset() {
			super.reset();
			this._Input = null;
		}

		public final DataObject getInput() {
			super.ensureNotNull(0);
			return this._Input;
		}

		public final void setInput(DataObject value) {
			super.setNull(0, (value == null));
			if (value != null)
				if (!(value instanceof ReceivedTransactionRequestToPSEATQNormalizedObject))
					throwTypeMismatch(0);
			this._Input = value;
		}

		protected Object getField0(int index) throws FieldNotFoundException {
			switch (index) {
			case 0:
				return this._Input;
			}
			return super.getField0(index);
		}

		protected void setField0(int index, Object value) throws FieldNotFoundException {
			switch (index) {
			case 0:
				this._Input = (DataObject) value;
				return;
			}
			super.setField0(index, value);
		}

		public DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection)
				throws FieldNotFoundException {
			switch (sectionIndex) {
			case 0:
				return new ReceivedTransactionRequestToPSEATQNormalizedObject();
			}
			return super.createSectionElement(sectionIndex, parentSection);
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
				metaInfo = new DataObjectMetaInfoImpl("InputVariables").setXMLQName(new QName(null, "InputVariables"));
			}
			return metaInfo;
		}

		public boolean instanceOf(String type) {
			if (type.equals("InputVariables"))
				return true;
			return false;
		}
	}

	public ExportFormatPSEATQtoPDF() {
		super("ExportFormatPSEATQtoPDF");
	}

	/**
	 * One-slot output shape returned by createOutputDataObject. Its index 0 receives the export
	 * object from flow slot 1 at the end of run0(DataObject).
	 */
	public static class OutputVariables extends AbstractNormalizedObject implements NormalizedObject {
		protected static DataObjectMetaInfoImpl metaInfo;
		private DataObject _PSEAssistedTransactionQueryExportOut;
		public static final String TARGET_NAMESPACE;
		public static final String THIS_TYPE = "OutputVariables";
		private static final long serialVersionUID = 7780069177767474867L;

		static {
			getMetaInfoForClass().initFields(
					new FieldMetaInfo[] { new SectionMetaInfoImpl(null, "PSEAssistedTransactionQueryExportOut", 1, 1)
							.setProperty("scope", "OUTPUT") });
			TARGET_NAMESPACE = null;
		}

		public OutputVariables() {
			reset();
		}

		public void reset() {
			super.reset();
			this._PSEAssistedTransactionQueryExportOut = null;
		}

		public final DataObject getPSEAssistedTransactionQueryExportOut() {
			super.ensureNotNull(0);
			return this._PSEAssistedTransactionQueryExportOut;
		}

		public final void setPSEAssistedTransactionQueryExportOut(DataObject value) {
			super.setNull(0, (value == null));
			if (value != null)
				if (!(value instanceof PSEAssistedTransactionQueryExportOutNormalizedObject))
					throwTypeMismatch(0);
			this._PSEAssistedTransactionQueryExportOut = value;
		}

		protected Object getField0(int index) throws FieldNotFoundException {
			switch (index) {
			case 0:
				return this._PSEAssistedTransactionQueryExportOut;
			}
			return super.getField0(index);
		}

		protected void setField0(int index, Object value) throws FieldNotFoundException {
			switch (index) {
			case 0:
				this._PSEAssistedTransactionQueryExportOut = (DataObject) value;
				return;
			}
			super.setField0(index, value);
		}

		public DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection)
				throws FieldNotFoundException {
			switch (sectionIndex) {
			case 0:
				return new PSEAssistedTransactionQueryExportOutNormalizedObject();
			}
			return super.createSectionElement(sectionIndex, parentSection);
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
				metaInfo = new DataObjectMetaInfoImpl("OutputVariables").setXMLQName(new QName(null, "OutputVariables"));
			}
			return metaInfo;
		}

		public boolean instanceOf(String type) {
			if (type.equals("OutputVariables"))
				return true;
			return false;
		}
	}

	/**
	 * The single variable set shared by every activity, so an instance of this flow carries state
	 * between the steps of a run.
	 */
	Variables _variables = new Variables();
	/**
	 * Set to true only by Stop1Activity, which is reached only on the branch that produced output.
	 */
	boolean _stopped;
	boolean _resume;

	private void Stop1Activity() throws TransformException, RemoteException, NamingException {
		activityEnteredTrace("Stop1", "Stop");
		this._stopped = true;
	}

	public DataObject getVariables() {
		return this._variables;
	}

	public DataObject createInputDataObject() {
		return new InputVariables();
	}

	public DataObject createOutputDataObject() {
		return new OutputVariables();
	}

	/**
	 * ensureVariableNotNull(0) checks that exObj exists before the cast. If1Activity arranges this
	 * by running Create1Activity just before this step.
	 */
	private void Throw1Activity() throws TransformException, RemoteException, NamingException {
		activityEnteredTrace("Throw1", "Throw");
		ensureVariableNotNull(0);
		throw (TransformException) this._variables.getExObj();
	}

	/**
	 * Wraps slot 2 (the mapped PDF structure) in a one-field object named
	 * PSEAssistedTransactionQueryStructurePDF, runs the report in a fresh context and stores the
	 * bytes in RawOut. RawOut is cleared first, so if run throws, the slot stays null instead of
	 * keeping an earlier result.
	 */
	private void Report1Activity() throws TransformException, RemoteException, NamingException {
		activityEnteredTrace("Report1", "Report Format PSEAssisted Transaction Query");
		if (this.FormatPSEAssistedTransactionQuery_SO == null)
			this.FormatPSEAssistedTransactionQuery_SO = (Report) createServiceObject(
					"FormatPSEAssistedTransactionQuery",
					"com.cyrilin.transform.report.FormatPSEAssistedTransactionQuery.FormatPSEAssistedTransactionQuery");
		DataObjectMetaInfo inputMultiSourceMeta = prepareDataObjectMetaInfo(
				new String[] { "PSEAssistedTransactionQueryStructurePDF" },
				new DesignerType[] { DesignerTypes.DATAOBJECT_TYPE });
		DataObject inputMultiSourceObj = createDataObject(inputMultiSourceMeta,
				new Object[] { this._variables.getField(2) });
		this._variables.setRawOut(null);
		TransformContext Report1cxt = createNewContext();
		RawMessage objOut = this.FormatPSEAssistedTransactionQuery_SO.run(inputMultiSourceObj, Report1cxt);
		this._variables.setRawOut(objOut);
	}

	private void Start1Activity() throws TransformException, RemoteException, NamingException {
		activityEnteredTrace("Start1", "Start");
	}

	/**
	 * Slot 5 must be set before Create2Activity, which copies it into the export object through
	 * getField(5).
	 */
	private void Custom7Activity() throws TransformException, RemoteException, NamingException {
		activityEnteredTrace("Custom7", "Set Filename");
		this._variables.setFilename("Planilla Asistida de PSE.pdf");
	}

	/**
	 * Builds the error used when the sub-flow returned no records. The text depends on the context
	 * property header.languageselected: exactly es_ES selects the Spanish message, and any other
	 * value selects the English one.
	 */
	private void Create1Activity() throws TransformException, RemoteException, NamingException {
		activityEnteredTrace("Create1", "Create Transform Exception");
		this.TransformException_SO = new TransformExceptionInternalMessage();
		this._variables.setExObj(this.TransformException_SO.createObject());
		String languageSelected = UtilFunctions.getContextProperty(getTransformContext(),
				"header.languageselected");
		if (TextFunctions.equal(languageSelected, "es_ES")) {
			((TransformException) this._variables.getExObj()).setMessage("No hay registros para exportar.");
		} else {
			((TransformException) this._variables.getExObj()).setMessage("No records to export.");
		}
	}

	/**
	 * Converts RawOut to binary, Base64-encodes it into the export object's data and copies the
	 * filename from slot 5 into its field 0. Report1Activity and Custom7Activity must run first,
	 * because getRawOut goes through ensureNotNull on its slot and this method reads the filename
	 * in slot 5.
	 */
	private void Create2Activity() throws TransformException, RemoteException, NamingException {
		activityEnteredTrace("Create2", "Create PSEAssisted Transaction Query Export Out");
		if (this.PSEAssistedTransactionQueryExportOut_SO == null)
			this.PSEAssistedTransactionQueryExportOut_SO = lookupInternalMessage(
					"PSEAssistedTransactionQueryExportOut");
		this._variables.setPSEAssistedTransactionQueryExportOut(this.PSEAssistedTransactionQueryExportOut_SO
				.createObject());
		((PSEAssistedTransactionQueryExportOutNormalizedObject) this._variables
				.getPSEAssistedTransactionQueryExportOut())
				.setData(BinaryFunctions.toBase64String(MessageFunctions.toBinary(this._variables.getRawOut())));
		((PSEAssistedTransactionQueryExportOutNormalizedObject) this._variables
				.getPSEAssistedTransactionQueryExportOut()).setField(0, this._variables.getField(5));
	}

	/**
	 * Decides by the number of elements the sub-flow left in the collection. With 3 records, the
	 * count is above 0 and map, report, filename, package and stop run in that order. With 0
	 * records, the error is built and thrown, so an empty result never yields output.
	 */
	private void If1Activity() throws TransformException, RemoteException, NamingException {
		activityEnteredTrace("If1", "If");
		if (AggregateFunctions.secCount(this._variables.getPSEAssited_Coll()) > 0) {
			Mapping1Activity();
			Report1Activity();
			Custom7Activity();
			Create2Activity();
			Stop1Activity();
		} else {
			Create1Activity();
			Throw1Activity();
		}
	}

	/**
	 * Passes the whole collection in slot 3 as a section input named StructureDetail_SSS and maps
	 * it into a fresh one-slot output in a new context. The mapped object in field 0 of map's
	 * result is stored in slot 2 for the report. The value returned by map replaces objOut, so the
	 * result is read from what map returns.
	 */
	private void Mapping1Activity() throws TransformException, RemoteException, NamingException {
		activityEnteredTrace("Mapping1", "Map Structure Detail SSS To PSEAssisted Transaction Query Structure PDF");
		if (this.StructureDetail_SSSToPSEAssistedTransactionQueryStructurePDF_SO == null)
			this.StructureDetail_SSSToPSEAssistedTransactionQueryStructurePDF_SO = lookupMessageMapping(
					"StructureDetail_SSSToPSEAssistedTransactionQueryStructurePDF");
		DataObjectMetaInfo inputMultiSourceMeta = prepareDataObjectMetaInfo(new String[] { "StructureDetail_SSS" },
				new DesignerType[] { DesignerTypes.SECTION_TYPE });
		DataObject inputMultiSourceObj = createDataObject(inputMultiSourceMeta,
				new Object[] { this._variables.getSection(3) });
		DataObjectMetaInfo outputMultiSourceMeta = prepareDataObjectMetaInfo(
				new String[] { "PSEAssistedTransactionQueryStructurePDF" },
				new DesignerType[] { DesignerTypes.DATAOBJECT_TYPE });
		DataObject objOut = createDataObject(outputMultiSourceMeta, new Object[1]);
		TransformContext Mapping1cxt = createNewContext();
		objOut = this.StructureDetail_SSSToPSEAssistedTransactionQueryStructurePDF_SO.map(inputMultiSourceObj, objOut, Mapping1cxt);
		this._variables.setField(2, objOut.getField(0));
	}

	/**
	 * Runs the sub-flow with Input (slot 6) as its only argument in a new context.
	 * assertOutputCount requires exactly one result, which replaces the collection in slot 3 that
	 * If1Activity then counts.
	 */
	private void Invoke1Activity() throws TransformException, RemoteException, NamingException {
		activityEnteredTrace("Invoke1", "Query Sstructureddetail Sss");
		Object[] messageFlowResult = null;
		if (this.QuerySstructureddetailSss_SO == null)
			this.QuerySstructureddetailSss_SO = lookupMessageFlow("QuerySstructureddetailSss");
		TransformContext Invoke1cxt = createNewContext();
		messageFlowResult = this.QuerySstructureddetailSss_SO.run(new Object[] { this._variables
				.getField(6) }, Invoke1cxt);
		assertOutputCount(messageFlowResult, 1);
		this._variables.setField(3, messageFlowResult[0]);
	}

	protected void clearVariables() {
		this._variables.reset();
	}

	/**
	 * Array entry point. It requires one argument, stores it in slot 6, checks it is not null,
	 * runs the flow and returns slot 1 as a one-element array. It does not call clearVariables,
	 * unlike runFlow.
	 */
	protected Object[] run0(Object[] processArgs, TransformContext cxt) throws TransformException, RemoteException {
		ensureVariableCount(processArgs, 1);
		this._variables.setField(6, processArgs[0]);
		ensureInputVariableNotNull(6);
		executeInternal();
		ensureOutputVariableNotNull(1);
		return new Object[] { this._variables.getField(1) };
	}

	/**
	 * Object entry point. It takes field 0 of an input-shaped object as the request and returns a
	 * new output object whose field 0 holds the export object from slot 1.
	 */
	protected DataObject run0(DataObject processArgs, TransformContext cxt) throws TransformException, RemoteException {
		this._variables.setField(6, processArgs.getField(0));
		ensureInputVariableNotNull(6);
		executeInternal();
		DataObject outputObj = createOutputDataObject();
		outputObj.setField(0, this._variables.getField(1));
		ensureOutputVariableNotNull(1);
		return outputObj;
	}

	/**
	 * Clears the previous run's state first. The input goes through the typed setter, so it must
	 * be a ReceivedTransactionRequestToPSEATQNormalizedObject or null.
	 */
	public Object[] runFlow(DataObject _Input) throws TransformException, RemoteException {
		clearVariables();
		this._variables.setInput(_Input);
		executeInternal();
		ensureOutputVariableNotNull(1);
		return new Object[] { this._variables.getField(1) };
	}

	/**
	 * The order matters: Invoke1Activity fills the collection that If1Activity tests. Any
	 * exception from the steps, including the error Throw1Activity raises for an empty result, is
	 * passed to handleException.
	 */
	private void executeInternal() throws TransformException, RemoteException {
		super.init();
		try {
			this._stopped = false;
			this._resume = false;
			Start1Activity();
			Invoke1Activity();
			If1Activity();
			if (!this._stopped)
				return;
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * Command-line runner that enables logging from log.xml and requires exactly one argument. It
	 * prints each returned value, writing byte arrays as raw bytes and other values as text.
	 */
	public static void main(String[] args) throws Exception {
		LoggingUtil.enableLogging("log.xml");
		if (args.length != 1) {
			System.out.println("Invalid number of arguments");
			return;
		}
		ExportFormatPSEATQtoPDF flow = new ExportFormatPSEATQtoPDF();
		Object[] ret = flow.runFlow(null);
		for (int i = 0; i < ret.length; i++) {
			if (ret[i] instanceof byte[]) {
				System.out.write((byte[]) ret[i]);
				System.out.println();
			} else {
				System.out.println(ret[i]);
			}
		}
	}
}
