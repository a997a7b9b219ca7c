/*
 * Runs the XLSX export flow over two rows of one day and reads the first sheet of the decoded
 * workbook with Apache POI into one list of strings per row. The expected grid is the title row,
 * then one row per record in insert order. The columns follow the same order as the text and PDF
 * exports.
 */
package com.evsano.flow.exportformatpseatqtoxls;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

import com.evsano.TestDb;
import com.evsano.internal.pseassistedtransactionqueryexportout.PSEAssistedTransactionQueryExportOutNormalizedObject;
import com.tplus.transform.runtime.TransformContextImpl;

class XlsExportTest {
	@Test
	void exportsTitlesAndARowARecordAsWorkbook() throws Exception {
		try (Connection db = TestDb.start("xlsexport")) {
			TestDb.insert(db, "1007", "2024-03-15 09:12:45", "NI", "900123456", "8800012345", "202402", "1250000", "PSE",
					"452187961", "APROBADA", "20240315000101", "88", "1");
			TestDb.insert(db, "1051", "2024-03-15 14:30:02", "NI", "860034313", "8800012399", "202403", "875300", "PSE",
					"452190337", "APROBADA", "20240315000102", "89", "2");
		}
		PSEAssistedTransactionQueryExportOutNormalizedObject out = (PSEAssistedTransactionQueryExportOutNormalizedObject)
				new ExportFormatPSEATQtoXLS().run(new Object[] { TestDb.request("2024-03-15") }, new TransformContextImpl())[0];

		// XSSFWorkbook reads only the OOXML format, which matches the .xlsx name.
		assertEquals("Planilla Asistida de PSE.xlsx", out.getFileName());
		List<List<String>> cells = new ArrayList<>();
		try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(Base64.getDecoder().decode(out.getData())))) {
			// The row and cell iterators skip rows and cells that were never created, so an empty
			// cell would shift the later values left rather than show as "".
			for (Row row : workbook.getSheetAt(0)) {
				List<String> values = new ArrayList<>();
				for (Cell cell : row) {
					// getStringCellValue throws IllegalStateException on a numeric cell, so this
					// passes only if every value, amounts included, is written as a text cell.
					values.add(cell.getStringCellValue());
				}
				cells.add(values);
			}
		}
		assertEquals(List.of(
				List.of("Fecha", "Número de planilla", "Operador Información", "Canal de pago", "Entidad Financiera",
						"NIT Empresa", "Valor", "Periodo Liquidado", "CUS", "Ciclo"),
				List.of("2024-03-15 09:12:45", "8800012345", "88", "PSE", "1007", "900123456", "1250000", "202402", "452187961", "1"),
				List.of("2024-03-15 14:30:02", "8800012399", "89", "PSE", "1051", "860034313", "875300", "202403", "452190337", "2")),
				cells);
	}
}
