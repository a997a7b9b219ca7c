/*
 * Runs the PDF export flow over two rows of 2024-03-15 and reads the Base64 result back with
 * PDFBox as plain text. The check works on positions in that text. The titles must follow the
 * report heading in the order of TITLES, and each row value must occur after the last title.
 */
package com.evsano.flow.exportformatpseatqtopdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.util.Base64;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

import com.evsano.TestDb;
import com.evsano.internal.pseassistedtransactionqueryexportout.PSEAssistedTransactionQueryExportOutNormalizedObject;
import com.tplus.transform.runtime.TransformContextImpl;

class PdfExportTest {
	/**
	 * Thirteen values per row, in TestDb.insert's field order.
	 */
	private static final String[][] ROWS = {
			{ "1007", "2024-03-15 09:12:45", "NI", "900123456", "8800012345", "202402", "1250000", "PSE", "452187961",
					"APROBADA", "20240315000101", "88", "1" },
			{ "1051", "2024-03-15 14:30:02", "NI", "860034313", "8800012399", "202403", "875300", "PSE", "452190337",
					"APROBADA", "20240315000102", "89", "2" } };
	private static final String[] TITLES = { "Fecha", "Número de planilla", "Operador Información", "Canal de pago",
			"Entidad Financiera", "NIT Empresa", "Valor", "Periodo Liquidado", "CUS", "Ciclo" };
	/** Index in ROWS of the value under each title. */
	private static final int[] COLUMNS = { 1, 4, 11, 7, 0, 3, 6, 5, 8, 12 };

	@Test
	void exportsTheDayRowsAsPdfReport() throws Exception {
		try (Connection db = TestDb.start("pdfexport")) {
			for (String[] row : ROWS) {
				TestDb.insert(db, row);
			}
		}
		// The flow reads the rows after the connection above is closed, so the test counts on the
		// in-memory database keeping them.
		PSEAssistedTransactionQueryExportOutNormalizedObject out = (PSEAssistedTransactionQueryExportOutNormalizedObject)
				new ExportFormatPSEATQtoPDF().run(new Object[] { TestDb.request("2024-03-15") }, new TransformContextImpl())[0];

		assertEquals("Planilla Asistida de PSE.pdf", out.getFileName());
		String text;
		try (PDDocument pdf = Loader.loadPDF(Base64.getDecoder().decode(out.getData()))) {
			text = new PDFTextStripper().getText(pdf);
		}
		int at = text.indexOf("Planilla Asistida de PSE");
		for (String title : TITLES) {
			// Each search starts at the previous hit, so a title out of order gives -1 and fails.
			at = text.indexOf(title, at);
			assertTrue(at >= 0, title + " in order in:\n" + text);
		}
		for (String[] row : ROWS) {
			for (int column : COLUMNS) {
				// Only presence somewhere after the titles is checked, not which line a value sits
				// on.
				assertTrue(text.indexOf(row[column], at) > 0, row[column] + " below the titles in:\n" + text);
			}
		}
	}
}
