/*
 * Runs the main methods of the PDF and XLS test programs on a request written to a temporary file,
 * capturing what they print. The tests check the printed file name and the start of the data for a
 * valid request. They also check that an error names the field a request leaves out.
 */
package com.evsano;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.evsano.flow.exportformatpseatqtopdftest.ExportFormatPSEATQtoPDFTest;
import com.evsano.flow.exportformatpseatqtoxlstest.ExportFormatPSEATQtoXLSTest;
import com.tplus.transform.runtime.TransformException;

class ProgramsTest {
	/**
	 * The JSON is left unclosed on purpose, so each test appends either a FormatToExporttheFile
	 * member and the closing brace, or just the brace.
	 */
	private static final String REQUEST = "{\"ClearingDate\":\"2024-03-15\",\"PeriodSettled\":\"03-2024\","
			+ "\"InformationOperator\":\"OP1\",\"EntityOperator\":\"BANK0001\",\"PayrollNumber\":\"INV\"";

	/**
	 * This one directory is shared by all tests, and each call to run overwrites request.json in
	 * it.
	 */
	@TempDir
	static Path dir;

	@BeforeAll
	static void rows() throws Exception {
		Connection db = TestDb.start("programs");
		TestDb.insert(db, "0001", "2024-03-15 08:00:00", "NI", "900", "INV-1", "202403", "10", "PSE", "c1", "OK", "t1", "OP1", "1");
	}

	/**
	 * System.out is swapped for a UTF-8 buffer and put back in finally, even when main throws. The
	 * exception still propagates to the caller, and later output is not lost.
	 */
	private static String run(boolean pdf, String json) throws Exception {
		Path file = Files.writeString(dir.resolve("request.json"), json);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			if (pdf) {
				ExportFormatPSEATQtoPDFTest.main(new String[] { file.toString() });
			} else {
				ExportFormatPSEATQtoXLSTest.main(new String[] { file.toString() });
			}
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	@Test
	void programsPrintTheExportOfAValidRequest() throws Exception {
		// Each format must print its own file name, ending in .pdf or .xlsx, followed directly by
		// a Data value that starts with the fixed text shown.
		String printed = run(true, REQUEST + ",\"FormatToExporttheFile\":\"PDF\"}");
		assertTrue(printed.contains("<FileName>Planilla Asistida de PSE.pdf</FileName><Data>JVBERi0"), printed);
		printed = run(false, REQUEST + ",\"FormatToExporttheFile\":\"XLS\"}");
		assertTrue(printed.contains("<FileName>Planilla Asistida de PSE.xlsx</FileName><Data>UEsDB"), printed);
	}

	@Test
	void aRequestWithoutAFieldEndsWithAnErrorNamingIt() {
		// The request lacks FormatToExporttheFile, and the TransformException from main passes
		// through run to this assertion.
		String message = assertThrows(TransformException.class, () -> run(false, REQUEST + "}")).getMessage();
		assertTrue(message.contains("FormatToExporttheFile"), message);
	}
}
