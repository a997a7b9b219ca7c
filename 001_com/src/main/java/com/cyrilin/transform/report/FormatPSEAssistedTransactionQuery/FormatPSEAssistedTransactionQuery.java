/*
 * Sets up a Jasper report that renders PDF output from XML source, names its design file and the
 * companion files it needs, and keeps a copied location in a static field.
 */
package com.cyrilin.transform.report.FormatPSEAssistedTransactionQuery;

import com.tplus.transform.runtime.report.jasper.AbstractJasperReport;

import java.util.Arrays;
import java.util.List;

public class FormatPSEAssistedTransactionQuery extends AbstractJasperReport {

    /**
     * Static, so a value set through any instance is what every instance returns.
     */
    static String copiedLocation;

    public FormatPSEAssistedTransactionQuery(){

        super("FormatPSEAssistedTransactionQuery");
        setReportFormat("pdf");
        setReportSourceType("xml");
        setReportDataSource("");

    }


	@Override
	public String getReportDesignFileName() {
		return "FormatPSEAssistedTransactionQuery.jrxml";
	}
	@Override
	public List getOtherFileNames() {
		
		// The list returned by Arrays.asList is fixed-size, so callers cannot add or remove
		// entries.
		return Arrays.asList(new String[] {
	            "FormatPSEAssistedTransactionQuery.jasper",
	            "FormatPSEAssistedTransactionQuery.jrxml",
	            "FormatPSEAssistedTransactionQuery.vm",
	            "PSEAssistedTransactionQueryStructurePDF.xml",
	            "PSEAssistedTransactionQueryStructurePDF.xsd"
	    });
	}

    public String getCopiedLocation() {
        return copiedLocation;
    }

    public void setCopiedLocation(String name) {
        copiedLocation = name;
    }

}
