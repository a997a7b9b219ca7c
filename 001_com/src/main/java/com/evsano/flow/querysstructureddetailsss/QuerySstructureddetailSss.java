/*
 * Runs one query flow in three steps: a start trace, then a custom step that builds an SQL WHERE
 * clause from the input request and queries STRUCTUREDETAIL_SSS, then a stop step. The request and
 * the query result both live in the shared Variables object, at field 0 and field 1. Every entry
 * point fills field 0, calls executeInternal and returns field 1, the result section.
 * InputVariables and OutputVariables describe the same input and output alone, for callers that
 * pass or receive separate objects.
 */
package com.evsano.flow.querysstructureddetailsss;

import com.tplus.transform.runtime.AbstractMessageFlow;
import com.tplus.transform.runtime.AbstractNormalizedObject;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectMetaInfo;
import com.tplus.transform.runtime.DataObjectMetaInfoImpl;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.DataObjectSectionImpl;
import com.tplus.transform.runtime.FieldMetaInfo;
import com.tplus.transform.runtime.FieldNotFoundException;
import com.tplus.transform.runtime.NormalizedObject;
import com.tplus.transform.runtime.SectionMetaInfoImpl;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.runtime.TransformException;
import com.tplus.transform.runtime.formula.DatabaseFunctions;
import com.tplus.transform.runtime.formula.TextFunctions;
import com.tplus.transform.util.LoggingUtil;
import com.tplus.transform.util.xml.QName;
import com.evsano.internal.receivedtransactionrequesttopseatq.ReceivedTransactionRequestToPSEATQNormalizedObject;
import com.evsano.internal.structuredetail_sss.StructureDetail_SSSNormalizedObject;

import java.rmi.RemoteException;

import javax.naming.NamingException;

public class QuerySstructureddetailSss extends AbstractMessageFlow
{
	/**
	 * Stop1Activity sets this to true, and executeInternal clears it at the start of each run,
	 * together with _resume.
	 */
	boolean _stopped;
	boolean _resume;

	public QuerySstructureddetailSss()
	{
		super("QuerySstructureddetailSss");
	}

	private void Start1Activity() throws TransformException, RemoteException, NamingException
	{
		activityEnteredTrace("Start1", "Start");
	}

	/**
	 * This step is reached only when Custom1Activity returns normally, so _stopped ends up true
	 * only after a successful query.
	 */
	private void Stop1Activity() throws TransformException, RemoteException, NamingException
	{
		activityEnteredTrace("Stop1", "Stop");
		_stopped = true;
	}

	/**
	 * Doubles single quotes so the value stays inside an SQL string literal.
	 */
	private static String escapeSqlLiteral(String value)
	{
		// Example: O'Neil becomes O''Neil. A null value stays null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Builds the WHERE clause in steps: a date range that is always present, then one AND
	 * condition for each of input fields 1 to 4 that is not null, then the query.
	 */
	private void Custom1Activity() throws TransformException, RemoteException, NamingException
	{
		activityEnteredTrace("Custom1", "Get Data for PSE ATQ");
		// custom code
String whereClause = TextFunctions.concat(TextFunctions.concat(TextFunctions.concat(TextFunctions.concat("WHERE ENTRYDATE >= TO_TIMESTAMP('", escapeSqlLiteral(((ReceivedTransactionRequestToPSEATQNormalizedObject)_variables.getInput()).getClearingDate())), "', 'YYYY-MM-DD') AND ENTRYDATE <= TO_TIMESTAMP('"), escapeSqlLiteral(((ReceivedTransactionRequestToPSEATQNormalizedObject)_variables.getInput()).getClearingDate())), "', 'YYYY-MM-DD') + 23/24 +59/1440 + 59/86400");

if (((ReceivedTransactionRequestToPSEATQNormalizedObject)_variables.getInput()).isNotNull(1)) {

// The year is appended before the month, so PERIODPAID is compared as year followed by month. If
// mid takes a zero-based start and a length, a period such as 07-2023 gives month 07 and year
// 2023, and the condition becomes PERIODPAID = '202307'.
String year = TextFunctions.mid(((ReceivedTransactionRequestToPSEATQNormalizedObject)_variables.getInput()).getPeriodSettled(), 3, 4);
String month = TextFunctions.mid(((ReceivedTransactionRequestToPSEATQNormalizedObject)_variables.getInput()).getPeriodSettled(), 0, 2);
whereClause = TextFunctions.concat(whereClause, TextFunctions.concat(TextFunctions.concat(TextFunctions.concat(" AND PERIODPAID = '", escapeSqlLiteral(year)), escapeSqlLiteral(month)), "'"));
}

if (((ReceivedTransactionRequestToPSEATQNormalizedObject)_variables.getInput()).isNotNull(2)) {

// An exact match on the information operator value.
whereClause = TextFunctions.concat(whereClause, TextFunctions.concat(TextFunctions.concat(" AND INFOPID = '", escapeSqlLiteral(((ReceivedTransactionRequestToPSEATQNormalizedObject)_variables.getInput()).getInformationOperator())), "'"));
}

if (((ReceivedTransactionRequestToPSEATQNormalizedObject)_variables.getInput()).isNotNull(3)) {

// Only the last four characters of the entity operator are compared. For example, ABC01234 gives
// AUTORIZINGBANK = '1234'.
whereClause = TextFunctions.concat(whereClause, TextFunctions.concat(TextFunctions.concat(" AND AUTORIZINGBANK = '", escapeSqlLiteral(TextFunctions.right(((ReceivedTransactionRequestToPSEATQNormalizedObject)_variables.getInput()).getEntityOperator(), 4))), "'"));
}

if (((ReceivedTransactionRequestToPSEATQNormalizedObject)_variables.getInput()).isNotNull(4)) {

// The % on each side matches the payroll number anywhere inside INVOICENUMBER. Any % or _ in the
// value itself still acts as a LIKE wildcard, because only quotes are escaped.
whereClause = TextFunctions.concat(whereClause, TextFunctions.concat(TextFunctions.concat(" AND INVOICENUMBER LIKE '%", escapeSqlLiteral(((ReceivedTransactionRequestToPSEATQNormalizedObject)_variables.getInput()).getPayrollNumber())), "%'"));
}

// The rows come back as StructureDetail_SSS messages. They replace the empty section that reset
// created at field 1. If the call returns null, field 1 is flagged null.
_variables.setPSEAssited_Coll(DatabaseFunctions.dbSQLQueryMessage("StructureDetail_SSS", TextFunctions.concat("SELECT * FROM STRUCTUREDETAIL_SSS ", whereClause)));
	}

	/**
	 * Reset all variables.
	 */
	protected void clearVariables()
	{
		// Only runFlow calls this. The two run0 variants keep whatever Variables held before they
		// overwrite field 0.
		_variables.reset();
	}

	/**
	 * The first argument becomes the request at field 0. A null request is rejected before any
	 * activity runs. The result is a one-element array that holds the output section.
	 */
	protected Object[] run0(Object[] processArgs, TransformContext cxt) throws TransformException,
			RemoteException
	{
		ensureVariableCount(processArgs, 1);
		_variables.setField(0, processArgs[0]);
		ensureInputVariableNotNull(0);
		executeInternal();
		return new Object[] {_variables.getSection(1)};
	}

	/**
	 * Reads the request from field 0 of the given object, which has the shape of InputVariables.
	 * The result section is copied into field 0 of a new OutputVariables.
	 */
	protected DataObject run0(DataObject processArgs, TransformContext cxt) throws TransformException,
			RemoteException
	{
		_variables.setField(0, processArgs.getField(0));
		ensureInputVariableNotNull(0);
		executeInternal();
		DataObject outputObj = createOutputDataObject();
		outputObj.setField(0, _variables.getSection(1));
		return outputObj;
	}

	/**
	 * Process a transaction represented by the Variables DataObject
	 */
	public Object[] runFlow(DataObject _Input) throws TransformException, RemoteException
	{
		// Resetting first means that no earlier run's request or rows are carried into this one.
		clearVariables();
		_variables.setInput(_Input);
		executeInternal();
		return new Object[] {_variables.getSection(1)};
	}

	/**
	 * The activities must run in this order, because the query reads the input and Stop1Activity
	 * marks completion. Any exception, including a failed query, goes to handleException. In that
	 * case Stop1Activity is skipped.
	 */
	private void executeInternal() throws TransformException, RemoteException
	{
		super.init();
		try
		{
		_stopped = false;
		_resume = false;
			Start1Activity();
			Custom1Activity();
			Stop1Activity();
		}
		catch (Exception e)
		{
			handleException(e);
		}
	}

	public static void main(String[] args) throws Exception
	{
		LoggingUtil.enableLogging("log.xml");
		if (args.length != 1)
		{
			System.out.println("Invalid number of arguments");
			return;
		}
		QuerySstructureddetailSss flow = new QuerySstructureddetailSss();
		// The single command-line argument is only counted. runFlow receives null as its input.
		Object[] ret = flow.runFlow(null);
		for (int i = 0; i < ret.length; i++)
		{
			if (ret[i] instanceof byte[])
			{
				System.out.write((byte[]) ret[i]);
				System.out.println();
			}
			else
			{
				System.out.println(ret[i]);
			}
		}
	}

	/**
	 * Holds a run's state. Index 0 is the request and index 1 is the result section. The order in
	 * the static block must match the indexes used by getField0, setField0 and
	 * createSectionElement.
	 */
	public static class Variables extends AbstractNormalizedObject implements NormalizedObject
	{
		protected static DataObjectMetaInfoImpl metaInfo;

		private DataObject _Input;
		private DataObjectSection _PSEAssited_Coll;

		public static final String TARGET_NAMESPACE = null;
		public static final String THIS_TYPE = "Variables";
		
		static
		{
			getMetaInfoForClass().initFields(new FieldMetaInfo[] {
				new SectionMetaInfoImpl (null, "Input", 1, 1).setProperty("scope", "INPUT"),
				new SectionMetaInfoImpl (null, "PSEAssited_Coll").setProperty("scope", "OUTPUT"),
			});
		}

		public Variables()
		{
			reset();
		}
		
		public void reset()
		{
			super.reset();
			_Input = null;
			// Each reset replaces the output with a new empty section and marks index 1 not null
			// through createSectionImpl.
			_PSEAssited_Coll = createSectionImpl(1);
		}

		public final DataObject getInput()
		{
			super.ensureNotNull(0);
			return _Input;
		}
		
		public final void setInput(DataObject value)
		{
			super.setNull(0, value == null);
			// Only ReceivedTransactionRequestToPSEATQNormalizedObject is accepted, because
			// Custom1Activity casts the input to that type.
			if (value != null && !(value instanceof ReceivedTransactionRequestToPSEATQNormalizedObject))
			{
				throwTypeMismatch(0);
			}
			_Input = value;
		}


		public final DataObjectSection getPSEAssited_Coll()
		{
			super.ensureNotNull(1);
			// Creates the section lazily if setField0 or a caller left it null.
			if (_PSEAssited_Coll == null)
			{
				_PSEAssited_Coll = new DataObjectSectionImpl(this, getMetaInfoForClass().getSectionMetaInfo(1));
			}
			return _PSEAssited_Coll;
		}
		
		public final void setPSEAssited_Coll(DataObjectSection value)
		{
			super.setNull(1, value == null);
			_PSEAssited_Coll = value;
		}



		protected Object getField0(int index) throws FieldNotFoundException
		{
			switch (index)
			{
				case 0:
					return _Input;
				case 1:
					// Index 1 goes through the getter, so it checks the null flag and creates the
					// section if needed. Index 0 returns the raw field without a check.
					return getPSEAssited_Coll();
				default:
					return super.getField0(index);
			}
		}

		protected void setField0(int index, Object value) throws FieldNotFoundException
		{
			switch (index)
			{
				case 0:
					// Assigns directly, with no type check and no change to the null flag. This is
					// unlike setInput and setPSEAssited_Coll.
					_Input = (DataObject) value;
					break;
				case 1:
					_PSEAssited_Coll = (DataObjectSection) value;
					break;
				default:
					super.setField0(index, value);
			}
		}

		/**
		 * Supplies the element type for each section: request objects for index 0 and
		 * StructureDetail_SSS rows for index 1.
		 */
		public DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection)
			throws FieldNotFoundException
		{
			switch (sectionIndex)
			{
				case 0:
					return new ReceivedTransactionRequestToPSEATQNormalizedObject();
				case 1:
					return new StructureDetail_SSSNormalizedObject();
				default:
					return super.createSectionElement(sectionIndex, parentSection);
			}
		}

		public DataObjectMetaInfo getMetaInfo()
		{
			return metaInfo;
		}

		public DataObjectSectionImpl createSectionImpl(int index)
		{
			// Marks the index not null as a side effect, before it builds the section from its
			// metadata.
			super.setNotNull(index);
			return new DataObjectSectionImpl(this, getMetaInfoForClass().getSectionMetaInfo(index));
		}

		public static DataObjectMetaInfoImpl getMetaInfoForClass()
		{
			// The static block calls this method, so the metadata already exists once the class is
			// loaded.
			if (metaInfo == null)
			{
				metaInfo = new DataObjectMetaInfoImpl (THIS_TYPE)
					.setXMLQName (new QName (TARGET_NAMESPACE, THIS_TYPE));
			}

			return metaInfo;
		}

		public boolean instanceOf(String type)
		{
			// Matches only this exact type name.
			if (type.equals(THIS_TYPE))
			{
				return true;
			}
			return false;
		}

		private static final long serialVersionUID = 567672580897200662L;
	}

	/**
	 * The input alone, with the request at index 0. It enforces the same type check as Variables.
	 */
	public static class InputVariables extends AbstractNormalizedObject implements NormalizedObject
	{
		protected static DataObjectMetaInfoImpl metaInfo;

		private DataObject _Input;

		public static final String TARGET_NAMESPACE = null;
		public static final String THIS_TYPE = "InputVariables";
		
		static
		{
			getMetaInfoForClass().initFields(new FieldMetaInfo[] {
				new SectionMetaInfoImpl (null, "Input", 1, 1).setProperty("scope", "INPUT"),
			});
		}

		public InputVariables()
		{
			reset();
		}
		
		public void reset()
		{
			super.reset();
			_Input = null;
		}

		public final DataObject getInput()
		{
			super.ensureNotNull(0);
			return _Input;
		}
		
		public final void setInput(DataObject value)
		{
			super.setNull(0, value == null);
			if (value != null && !(value instanceof ReceivedTransactionRequestToPSEATQNormalizedObject))
			{
				throwTypeMismatch(0);
			}
			_Input = value;
		}


		protected Object getField0(int index) throws FieldNotFoundException
		{
			switch (index)
			{
				case 0:
					return _Input;
				default:
					return super.getField0(index);
			}
		}

		protected void setField0(int index, Object value) throws FieldNotFoundException
		{
			switch (index)
			{
				case 0:
					_Input = (DataObject) value;
					break;
				default:
					super.setField0(index, value);
			}
		}

		public DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection)
			throws FieldNotFoundException
		{
			switch (sectionIndex)
			{
				case 0:
					return new ReceivedTransactionRequestToPSEATQNormalizedObject();
				default:
					return super.createSectionElement(sectionIndex, parentSection);
			}
		}

		public DataObjectMetaInfo getMetaInfo()
		{
			return metaInfo;
		}

		public DataObjectSectionImpl createSectionImpl(int index)
		{
			super.setNotNull(index);
			return new DataObjectSectionImpl(this, getMetaInfoForClass().getSectionMetaInfo(index));
		}

		public static DataObjectMetaInfoImpl getMetaInfoForClass()
		{
			if (metaInfo == null)
			{
				metaInfo = new DataObjectMetaInfoImpl (THIS_TYPE)
					.setXMLQName (new QName (TARGET_NAMESPACE, THIS_TYPE));
			}

			return metaInfo;
		}

		public boolean instanceOf(String type)
		{
			if (type.equals(THIS_TYPE))
			{
				return true;
			}
			return false;
		}

		private static final long serialVersionUID = 5922556762683782677L;
	}

	/**
	 * The output alone. Here the result section sits at index 0, not at index 1 as in Variables,
	 * and run0 copies it across on that basis.
	 */
	public static class OutputVariables extends AbstractNormalizedObject implements NormalizedObject
	{
		protected static DataObjectMetaInfoImpl metaInfo;

		private DataObjectSection _PSEAssited_Coll;

		public static final String TARGET_NAMESPACE = null;
		public static final String THIS_TYPE = "OutputVariables";
		
		static
		{
			getMetaInfoForClass().initFields(new FieldMetaInfo[] {
				new SectionMetaInfoImpl (null, "PSEAssited_Coll").setProperty("scope", "OUTPUT"),
			});
		}

		public OutputVariables()
		{
			reset();
		}
		
		public void reset()
		{
			super.reset();
			// Unlike Variables, this reset only replaces the section, because there is no input
			// field to clear.
			_PSEAssited_Coll = createSectionImpl(0);
		}


		public final DataObjectSection getPSEAssited_Coll()
		{
			super.ensureNotNull(0);
			if (_PSEAssited_Coll == null)
			{
				_PSEAssited_Coll = new DataObjectSectionImpl(this, getMetaInfoForClass().getSectionMetaInfo(0));
			}
			return _PSEAssited_Coll;
		}
		
		public final void setPSEAssited_Coll(DataObjectSection value)
		{
			super.setNull(0, value == null);
			_PSEAssited_Coll = value;
		}



		protected Object getField0(int index) throws FieldNotFoundException
		{
			switch (index)
			{
				case 0:
					return getPSEAssited_Coll();
				default:
					return super.getField0(index);
			}
		}

		protected void setField0(int index, Object value) throws FieldNotFoundException
		{
			switch (index)
			{
				case 0:
					_PSEAssited_Coll = (DataObjectSection) value;
					break;
				default:
					super.setField0(index, value);
			}
		}

		public DataObject createSectionElement(int sectionIndex, DataObjectSection parentSection)
			throws FieldNotFoundException
		{
			switch (sectionIndex)
			{
				case 0:
					return new StructureDetail_SSSNormalizedObject();
				default:
					return super.createSectionElement(sectionIndex, parentSection);
			}
		}

		public DataObjectMetaInfo getMetaInfo()
		{
			return metaInfo;
		}

		public DataObjectSectionImpl createSectionImpl(int index)
		{
			super.setNotNull(index);
			return new DataObjectSectionImpl(this, getMetaInfoForClass().getSectionMetaInfo(index));
		}

		public static DataObjectMetaInfoImpl getMetaInfoForClass()
		{
			if (metaInfo == null)
			{
				metaInfo = new DataObjectMetaInfoImpl (THIS_TYPE)
					.setXMLQName (new QName (TARGET_NAMESPACE, THIS_TYPE));
			}

			return metaInfo;
		}

		public boolean instanceOf(String type)
		{
			if (type.equals(THIS_TYPE))
			{
				return true;
			}
			return false;
		}

		private static final long serialVersionUID = -8584036862550199759L;
	}

	/**
	 * Every entry point of this flow instance reads and writes this one object, so each run
	 * replaces the previous run's state.
	 */
	Variables _variables = new Variables();

	public DataObject getVariables()
	{
		return _variables;
	}

	/**
	 * Returns an InputVariables object, whose field 0 is the shape that the DataObject run0
	 * variant reads.
	 */
	public DataObject createInputDataObject()
	{
		return new InputVariables();
	}

	public DataObject createOutputDataObject()
	{
		return new OutputVariables();
	}
}
