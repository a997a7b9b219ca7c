/*
 * Runs the mapping from a StructureDetail_SSS section to the PDF report data. The constructor sets
 * MultipleSource and MultipleDestination as the message names, builds the rules with this object
 * as their service element, and calls init() last. map0 and getMappingInfo then pass their work on
 * to those rules.
 */
package com.evsano.mapping.structuredetail_ssstopseassistedtransactionquerystructurepdf;

import com.tplus.transform.runtime.AbstractMessageMapping;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.MappingInfo;
import com.tplus.transform.runtime.MappingRules;
import com.tplus.transform.runtime.NormalizedObject;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.runtime.TransformException;

/**
 * Message mapping from a StructureDetail_SSS section to the PSEAssistedTransactionQueryStructurePDF
 * report data.
 */
public class StructureDetail_SSSToPSEAssistedTransactionQueryStructurePDFMessageMapping
	extends AbstractMessageMapping
{
	private StructureDetail_SSSToPSEAssistedTransactionQueryStructurePDFMappingRules mappingRules;

	public StructureDetail_SSSToPSEAssistedTransactionQueryStructurePDFMessageMapping()
	{
		super("StructureDetail_SSSToPSEAssistedTransactionQueryStructurePDF");
		setSourceMessageName("MultipleSource");
		setDestinationMessageName("MultipleDestination");
		// The rules must exist before init() runs, because getMappingRules returns this field and
		// would give null if it were read earlier.
		mappingRules = new StructureDetail_SSSToPSEAssistedTransactionQueryStructurePDFMappingRules(this);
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
		// A src or dest that is not a NormalizedObject makes this cast throw ClassCastException.
		mappingRules.mapFields((NormalizedObject) src, (NormalizedObject) dest, cxt);
		return dest;
	}

	public MappingInfo getMappingInfo()
	{
		return mappingRules.getMappingInfo();
	}
	
}
