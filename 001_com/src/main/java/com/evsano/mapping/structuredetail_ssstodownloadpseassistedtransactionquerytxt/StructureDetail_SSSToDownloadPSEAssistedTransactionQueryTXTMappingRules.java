/*
 * Copies each element of a StructureDetail_SSS section into one record of a
 * DownloadPSEAssistedTransactionQueryTXT object, then sets its header line. The constructor
 * declares one section-typed source and one data-object-typed destination. mapFields0 creates the
 * destination object if it is missing and walks the source section in order, appending one record
 * per element. It copies ten fields by index only when the source field is set, and drops a record
 * that received nothing. The header is written last, and only when the data has none.
 */
package com.evsano.mapping.structuredetail_ssstodownloadpseassistedtransactionquerytxt;

import com.tplus.transform.runtime.AbstractServiceElement;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.DesignerType;
import com.tplus.transform.runtime.DesignerTypes;
import com.tplus.transform.runtime.NormalizedObject;
import com.tplus.transform.runtime.NormalizedObjectMappingRules;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.runtime.TransformException;
import com.evsano.external.downloadpseassistedtransactionquerytxt.DownloadPSEAssistedTransactionQueryTXTExternalObject;
import com.evsano.external.downloadpseassistedtransactionquerytxt.DownloadPSEAssistedTransactionQueryTXTRecordData;
import com.evsano.internal.structuredetail_sss.StructureDetail_SSSNormalizedObject;

public class StructureDetail_SSSToDownloadPSEAssistedTransactionQueryTXTMappingRules extends NormalizedObjectMappingRules {

	
	public StructureDetail_SSSToDownloadPSEAssistedTransactionQueryTXTMappingRules(AbstractServiceElement serviceElement) {
        super(serviceElement);
        // These single names and types correspond to source section 0 and destination field 0 as
        // read and written in mapFields0.
        prepareMultiSourceInputMetaInfo(new String[] {"StructureDetail_SSS",}, new DesignerType[] {DesignerTypes.SECTION_TYPE});
        prepareMultiSourceOutputMetaInfo(new String[] {"DownloadPSEAssistedTransactionQueryTXT",}, new DesignerType[] {DesignerTypes.DATAOBJECT_TYPE});
    }

    protected void mapFields0(NormalizedObject objSrc, NormalizedObject objDest, TransformContext cxt) throws TransformException {
    	
    	
		DataObject nobjMultipleSource = objSrc;
		DataObject nobjMultipleDestination = objDest;

	    // The destination object is created only when absent, so one filled by an earlier step is
	    // reused and new records are added to its existing records section.
	    if (nobjMultipleDestination.isNull(0)) {
	    	nobjMultipleDestination.setField(0, new DownloadPSEAssistedTransactionQueryTXTExternalObject());
	    }
	    DownloadPSEAssistedTransactionQueryTXTExternalObject nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT = 
	  		(DownloadPSEAssistedTransactionQueryTXTExternalObject) nobjMultipleDestination.getFieldCheckNull(0);
	    DownloadPSEAssistedTransactionQueryTXTRecordData nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data =
	     nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT.getData();
	    DataObjectSection sec$nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records = 
	  			nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data.getRecords();
		DataObjectSection sec$nobjMultipleSource$StructureDetail_SSS = nobjMultipleSource.getSection(0);
		
			StructureDetail_SSSNormalizedObject nobjMultipleSource$StructureDetail_SSS;
			DownloadPSEAssistedTransactionQueryTXTRecordData.Records nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records;
			// getElementCount is read on each pass. An empty source section produces no records,
			// but the header below is still set.
			for (int secIt$StructureDetail_SSS = 0;   secIt$StructureDetail_SSS < sec$nobjMultipleSource$StructureDetail_SSS.getElementCount(); 
					secIt$StructureDetail_SSS++) {
		    	nobjMultipleSource$StructureDetail_SSS = (StructureDetail_SSSNormalizedObject) sec$nobjMultipleSource$StructureDetail_SSS.getElement(secIt$StructureDetail_SSS);
				
						// The record is added to the section before any field is copied, which is
						// why an all-empty record has to be removed at the end of the pass.
						nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records = (DownloadPSEAssistedTransactionQueryTXTRecordData.Records) sec$nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records.createElement();
		sec$nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records.addElement(nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records);	
		

							// Before each copy, the destination field index (0 to 9) is set as
							// current. The copy runs only if the source field at the checked index
							// is not null, so a null source field leaves that record field
							// untouched.
							setCurrentDestinationField( nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records, 0);
					if(nobjMultipleSource$StructureDetail_SSS.isNotNull(1)) {
				nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records.setReceivedDate(nobjMultipleSource$StructureDetail_SSS.getEntryDate());
					}
							setCurrentDestinationField( nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records, 1);
					// Source indices do not follow destination order: 1, 4, 11, 7, 0, 3, 6, 5, 8
					// and 12 feed destination fields 0 to 9, and source indices 2, 9 and 10 are
					// not read here.
					if(nobjMultipleSource$StructureDetail_SSS.isNotNull(4)) {
				nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records.setNumberTemplate(nobjMultipleSource$StructureDetail_SSS.getInvoiceNumber());
					}
							setCurrentDestinationField( nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records, 2);
					if(nobjMultipleSource$StructureDetail_SSS.isNotNull(11)) {
				nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records.setOperadorInformation(nobjMultipleSource$StructureDetail_SSS.getInfOpID());
					}
							setCurrentDestinationField( nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records, 3);
					if(nobjMultipleSource$StructureDetail_SSS.isNotNull(7)) {
				nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records.setPaymentChannel(nobjMultipleSource$StructureDetail_SSS.getPaymentChannel());
					}
							setCurrentDestinationField( nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records, 4);
					if(nobjMultipleSource$StructureDetail_SSS.isNotNull(0)) {
				nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records.setFinancial_Entity(nobjMultipleSource$StructureDetail_SSS.getAutorizingBank());
					}
							setCurrentDestinationField( nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records, 5);
					if(nobjMultipleSource$StructureDetail_SSS.isNotNull(3)) {
				nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records.setNITEntity(nobjMultipleSource$StructureDetail_SSS.getContributorID());
					}
							setCurrentDestinationField( nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records, 6);
					if(nobjMultipleSource$StructureDetail_SSS.isNotNull(6)) {
				nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records.setValue(nobjMultipleSource$StructureDetail_SSS.getAmountPaid());
					}
							setCurrentDestinationField( nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records, 7);
					if(nobjMultipleSource$StructureDetail_SSS.isNotNull(5)) {
				nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records.setSettledPeriod(nobjMultipleSource$StructureDetail_SSS.getPeriodPaid());
					}
							setCurrentDestinationField( nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records, 8);
					if(nobjMultipleSource$StructureDetail_SSS.isNotNull(8)) {
				nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records.setCUS(nobjMultipleSource$StructureDetail_SSS.getCUS());
					}
							setCurrentDestinationField( nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records, 9);
					if(nobjMultipleSource$StructureDetail_SSS.isNotNull(12)) {
				nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records.setCycle(nobjMultipleSource$StructureDetail_SSS.getCycle());
					}
										// Suppose there are three source elements and the second
										// has all ten read fields null. Its record gets no values,
										// so if isEmpty reports it empty, removeLastElement drops
										// it and two records remain.
										if (nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records.isEmpty()) {
						sec$nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data$Records.removeLastElement();
					}
			}
		

		// Data field 0 holds the header line, and a header set earlier is kept. The default text
		// has ten semicolon-separated labels, the same count as the record fields copied above.
		if (nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data.isNull(0)){
			nobjMultipleDestination$DownloadPSEAssistedTransactionQueryTXT$Data.setFILLER0("Fecha; Número de planilla; Operador Información; Canal de pago; Entidad Financiera; NIT Empresa; Valor; Periodo Liquidado; CUS; Ciclo");
		}
			
    }
}
