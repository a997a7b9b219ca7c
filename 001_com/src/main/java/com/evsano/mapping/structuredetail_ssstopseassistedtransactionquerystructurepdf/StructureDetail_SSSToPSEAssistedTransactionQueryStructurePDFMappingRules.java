/*
 * Builds the PDF report data from a section of StructureDetail_SSS records. mapFields0 finds the
 * destination report object in field 0, or creates it there, and takes its Records section. Then,
 * for each source element, it appends a new row and copies up to ten source fields into the row's
 * ten columns. A row that ends up with no values is removed again. Unlike the XLS rules, no header
 * line is written here. The PDF message mapping reaches this code through its map0, which calls
 * mapFields.
 */
package com.evsano.mapping.structuredetail_ssstopseassistedtransactionquerystructurepdf;

import com.tplus.transform.runtime.AbstractServiceElement;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.DesignerType;
import com.tplus.transform.runtime.DesignerTypes;
import com.tplus.transform.runtime.NormalizedObject;
import com.tplus.transform.runtime.NormalizedObjectMappingRules;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.runtime.TransformException;
import com.evsano.internal.pseassistedtransactionquerystructurepdf.PSEAssistedTransactionQueryStructurePDFNormalizedObject;
import com.evsano.internal.structuredetail_sss.StructureDetail_SSSNormalizedObject;

/**
 * Maps each StructureDetail_SSS element to one row of the PDF report data, in the column order
 * of the export header.
 */
public class StructureDetail_SSSToPSEAssistedTransactionQueryStructurePDFMappingRules extends NormalizedObjectMappingRules {

	
	/**
	 * The single input name and type declared here sit at index 0, and the single output name and
	 * type also sit at index 0. mapFields0 depends on that position when it calls getSection(0)
	 * and getFieldCheckNull(0).
	 */
	public StructureDetail_SSSToPSEAssistedTransactionQueryStructurePDFMappingRules(AbstractServiceElement serviceElement) {
        super(serviceElement);
        prepareMultiSourceInputMetaInfo(new String[] {"StructureDetail_SSS",}, new DesignerType[] {DesignerTypes.SECTION_TYPE});
        prepareMultiSourceOutputMetaInfo(new String[] {"PSEAssistedTransactionQueryStructurePDF",}, new DesignerType[] {DesignerTypes.DATAOBJECT_TYPE});
    }

    /**
     * The source's field 0 must hold a section whose elements are
     * StructureDetail_SSSNormalizedObject. The destination's field 0 must be null or a
     * PSEAssistedTransactionQueryStructurePDFNormalizedObject, or one of the casts below throws.
     */
    protected void mapFields0(NormalizedObject objSrc, NormalizedObject objDest, TransformContext cxt) throws TransformException {
    	
    	
		DataObject nobjMultipleSource = objSrc;
		DataObject nobjMultipleDestination = objDest;

	    // An object already in place is kept, so mapping again into the same destination adds rows
	    // after the existing ones. For example, mapping a section of three full elements twice
	    // gives six rows.
	    if (nobjMultipleDestination.isNull(0)) {
	    	nobjMultipleDestination.setField(0, new PSEAssistedTransactionQueryStructurePDFNormalizedObject());
	    }
	    // Field 0 was filled on the line above whenever it was null, so this read finds an object
	    // in either case.
	    PSEAssistedTransactionQueryStructurePDFNormalizedObject nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF = 
	  		(PSEAssistedTransactionQueryStructurePDFNormalizedObject) nobjMultipleDestination.getFieldCheckNull(0);
	    // Rows are added straight to this section of the destination object.
	    DataObjectSection sec$nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records = 
	  			nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF.getRecords();
		DataObjectSection sec$nobjMultipleSource$StructureDetail_SSS = nobjMultipleSource.getSection(0);
		
			StructureDetail_SSSNormalizedObject nobjMultipleSource$StructureDetail_SSS;
			PSEAssistedTransactionQueryStructurePDFNormalizedObject.Records nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records;
			// The element count is read again on every pass. An empty source section adds no rows
			// but still leaves the destination object in field 0.
			for (int secIt$StructureDetail_SSS = 0;   secIt$StructureDetail_SSS < sec$nobjMultipleSource$StructureDetail_SSS.getElementCount(); 
					secIt$StructureDetail_SSS++) {
		    	nobjMultipleSource$StructureDetail_SSS = (StructureDetail_SSSNormalizedObject) sec$nobjMultipleSource$StructureDetail_SSS.getElement(secIt$StructureDetail_SSS);
				
						// The row is appended before any value is copied. The empty check at the
						// end can therefore take it off with removeLastElement, because no other
						// element is added in between.
						nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records = (PSEAssistedTransactionQueryStructurePDFNormalizedObject.Records) sec$nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records.createElement();
		sec$nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records.addElement(nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records);	
		

							// The ten destination indices 0 to 9 follow the report's column order,
							// and the source indices are chosen per column. For example, column 2
							// takes source field 11 and column 4 takes source field 0. Source
							// fields 2, 9 and 10 are never read.
							setCurrentDestinationField( nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records, 0);
					// A null source field is skipped, so that column stays unset instead of being
					// given null.
					if(nobjMultipleSource$StructureDetail_SSS.isNotNull(1)) {
				nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records.setReceivedDate(nobjMultipleSource$StructureDetail_SSS.getEntryDate());
					}
							setCurrentDestinationField( nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records, 1);
					if(nobjMultipleSource$StructureDetail_SSS.isNotNull(4)) {
				nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records.setNumberTemplate(nobjMultipleSource$StructureDetail_SSS.getInvoiceNumber());
					}
							setCurrentDestinationField( nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records, 2);
					if(nobjMultipleSource$StructureDetail_SSS.isNotNull(11)) {
				nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records.setOperadorInformation(nobjMultipleSource$StructureDetail_SSS.getInfOpID());
					}
							setCurrentDestinationField( nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records, 3);
					if(nobjMultipleSource$StructureDetail_SSS.isNotNull(7)) {
				nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records.setPaymentChannel(nobjMultipleSource$StructureDetail_SSS.getPaymentChannel());
					}
							setCurrentDestinationField( nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records, 4);
					if(nobjMultipleSource$StructureDetail_SSS.isNotNull(0)) {
				nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records.setFinancial_Entity(nobjMultipleSource$StructureDetail_SSS.getAutorizingBank());
					}
							setCurrentDestinationField( nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records, 5);
					if(nobjMultipleSource$StructureDetail_SSS.isNotNull(3)) {
				nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records.setNITEntity(nobjMultipleSource$StructureDetail_SSS.getContributorID());
					}
							setCurrentDestinationField( nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records, 6);
					if(nobjMultipleSource$StructureDetail_SSS.isNotNull(6)) {
				nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records.setValue(nobjMultipleSource$StructureDetail_SSS.getAmountPaid());
					}
							setCurrentDestinationField( nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records, 7);
					if(nobjMultipleSource$StructureDetail_SSS.isNotNull(5)) {
				nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records.setSettledPeriod(nobjMultipleSource$StructureDetail_SSS.getPeriodPaid());
					}
							setCurrentDestinationField( nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records, 8);
					if(nobjMultipleSource$StructureDetail_SSS.isNotNull(8)) {
				nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records.setCUS(nobjMultipleSource$StructureDetail_SSS.getCUS());
					}
							setCurrentDestinationField( nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records, 9);
					if(nobjMultipleSource$StructureDetail_SSS.isNotNull(12)) {
				nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records.setCycle(nobjMultipleSource$StructureDetail_SSS.getCycle());
					}
										// A source row whose ten mapped fields are all null
										// produces no row.
										if (nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records.isEmpty()) {
						// For example, if a section holds two elements and every mapped field of
						// the second is null, the result is one row.
						sec$nobjMultipleDestination$PSEAssistedTransactionQueryStructurePDF$Records.removeLastElement();
					}
			}
			
    }
}
