/*
 * With an empty table, checks that each export flow fails with a message in the language named by
 * the header.languageselected context property. It also checks that a calling flow passes that
 * language on to the export it runs.
 */
package com.evsano;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.evsano.flow.exportformatpseatqtopdf.ExportFormatPSEATQtoPDF;
import com.evsano.flow.exportformatpseatqtotxt.ExportFormatPSEATQtoTXT;
import com.evsano.flow.exportformatpseatqtoxls.ExportFormatPSEATQtoXLS;
import com.evsano.flow.exportformatpseatqtoxlstest.ExportFormatPSEATQtoXLSTest;
import com.tplus.transform.runtime.MessageFlow;
import com.tplus.transform.runtime.SimpleRawMessage;
import com.tplus.transform.runtime.TransformContextImpl;
import com.tplus.transform.runtime.TransformException;

class NoRecordsTest {
	@BeforeAll
	static void emptyTable() throws Exception {
		// No row is inserted, so every query these flows run finds nothing.
		TestDb.start("norecords");
	}

	/**
	 * Puts the language in the context, runs the flow with that single argument, and returns the
	 * message of the TransformException it must throw. The test fails if nothing is thrown.
	 */
	private static String error(MessageFlow flow, Object argument, String language) {
		TransformContextImpl cxt = new TransformContextImpl();
		cxt.setProperty("header.languageselected", language);
		return assertThrows(TransformException.class, () -> flow.run(new Object[] { argument }, cxt)).getMessage();
	}

	@Test
	void eachExportThrowsInTheLanguageOfTheContext() {
		for (MessageFlow flow : new MessageFlow[] { new ExportFormatPSEATQtoTXT(), new ExportFormatPSEATQtoXLS(),
				new ExportFormatPSEATQtoPDF() }) {
			assertEquals("No records to export.", error(flow, TestDb.request("2024-03-15"), "en_US"));
			assertEquals("No hay registros para exportar.", error(flow, TestDb.request("2024-03-15"), "es_ES"));
		}
	}

	/**
	 * The language is set only on the context of the outer flow, yet the Spanish message comes
	 * back, so the property reaches the inner export.
	 */
	@Test
	void theLanguageOfACallingFlowReachesTheExport() {
		String json = "{\"ClearingDate\":\"2024-03-15\",\"PeriodSettled\":\"03-2024\",\"InformationOperator\":\"OP\","
				+ "\"EntityOperator\":\"B0001\",\"PayrollNumber\":\"1\",\"FormatToExporttheFile\":\"XLS\"}";
		assertEquals("No hay registros para exportar.",
				error(new ExportFormatPSEATQtoXLSTest(), new SimpleRawMessage(json), "es_ES"));
	}
}
