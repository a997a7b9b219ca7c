/*
 * Runs the mapping from a StructureDetail_SSS section to the XLS download workbook, with
 * MultipleSource as the source message name and MultipleDestination as the destination message
 * name. The constructor builds the rules with this mapping as their service element and then calls
 * init(). map0 and getMappingInfo both delegate to those rules.
 */
package com.evsano.mapping.structuredetail_ssstodownloadpseassitedtransactionqueryxls;

import com.tplus.transform.runtime.AbstractMessageMapping;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.MappingInfo;
import com.tplus.transform.runtime.MappingRules;
import com.tplus.transform.runtime.NormalizedObject;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.runtime.TransformException;

/**
 * Message mapping from a StructureDetail_SSS section to the DownloadPSEAssitedTransactionQueryXLS
 * workbook.
 */
public class StructureDetail_SSSToDownloadPSEAssitedTransactionQueryXLSMessageMapping
	extends AbstractMessageMapping
{
	private StructureDetail_SSSToDownloadPSEAssitedTransactionQueryXLSMappingRules mappingRules;

	public StructureDetail_SSSToDownloadPSEAssitedTransactionQueryXLSMessageMapping()
	{
		super("StructureDetail_SSSToDownloadPSEAssitedTransactionQueryXLS");
		setSourceMessageName("MultipleSource");
		setDestinationMessageName("MultipleDestination");
		// mappingRules is assigned before init() runs, so any call that init makes to
		// getMappingRules gets the rules rather than null.
		mappingRules = new StructureDetail_SSSToDownloadPSEAssitedTransactionQueryXLSMappingRules(this);
		init();
	}

	protected MappingRules getMappingRules()
	{
		return mappingRules;
	}

	/**
	 * Fills dest in place and returns the same object. No new destination is created here.
	 */
	protected DataObject map0(DataObject src, DataObject dest, TransformContext cxt) throws TransformException
	{
		// Both arguments must be NormalizedObject instances, or the cast throws
		// ClassCastException.
		mappingRules.mapFields((NormalizedObject) src, (NormalizedObject) dest, cxt);
		return dest;
	}

	public MappingInfo getMappingInfo()
	{
		return mappingRules.getMappingInfo();
	}
	
}
