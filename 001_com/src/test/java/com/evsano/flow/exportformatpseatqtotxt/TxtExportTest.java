/*
 * Makes three checks on the text export. First, the full flow writes a header line and one line
 * per row, encoded as ISO-8859-1 and then Base64. Second, the mapping run on its own drops a row
 * that has none of the exported fields. Third, ReplaceASCIIToUTF8 turns two-character sequences
 * back into single accented letters.
 */
package com.evsano.flow.exportformatpseatqtotxt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.Base64;

import org.junit.jupiter.api.Test;

import com.evsano.TestDb;
import com.evsano.cartridge.pseassistedtransactionquery.PSEAssistedTransactionQueryFunctions;
import com.evsano.external.downloadpseassistedtransactionquerytxt.DownloadPSEAssistedTransactionQueryTXTExternalObject;
import com.evsano.internal.pseassistedtransactionqueryexportout.PSEAssistedTransactionQueryExportOutNormalizedObject;
import com.evsano.internal.structuredetail_sss.StructureDetail_SSSNormalizedObject;
import com.evsano.mapping.structuredetail_ssstodownloadpseassistedtransactionquerytxt.StructureDetail_SSSToDownloadPSEAssistedTransactionQueryTXTMessageMapping;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectImpl;
import com.tplus.transform.runtime.DataObjectMetaInfoImpl;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.DataObjectSectionImpl;
import com.tplus.transform.runtime.DesignerType;
import com.tplus.transform.runtime.DesignerTypes;
import com.tplus.transform.runtime.SectionMetaInfoImpl;
import com.tplus.transform.runtime.TransformContextImpl;

class TxtExportTest {
	@Test
	void exportsHeaderAndALineARowAsIso88591Base64() throws Exception {
		try (Connection db = TestDb.start("txtexport")) {
			// The payment channel here is a mangled text whose mended form, Número, is expected in
			// the output. The second row has a null Cycle.
			TestDb.insert(db, "1007", "2024-03-15 09:12:45", "NI", "900123456", "8800012345", "202402", "1250000", "NÃºmero",
					"452187961", "APROBADA", "20240315000101", "88", "1");
			TestDb.insert(db, "1051", "2024-03-15 14:30:02", "NI", "860034313", "8800012399", "202403", "875300", "PSE",
					"452190337", "APROBADA", "20240315000102", "89", null);
		}
		PSEAssistedTransactionQueryExportOutNormalizedObject out = (PSEAssistedTransactionQueryExportOutNormalizedObject)
				new ExportFormatPSEATQtoTXT().run(new Object[] { TestDb.request("2024-03-15") }, new TransformContextImpl())[0];

		// Unlike the PDF and XLSX exports, the name carries no extension.
		assertEquals("Planilla Asistida de PSE", out.getFileName());
		byte[] data = Base64.getDecoder().decode(out.getData());
		// Index 8 is the ú of Número in the header. ISO-8859-1 writes it as the one byte 0xFA,
		// where UTF-8 would give two bytes.
		assertEquals((byte) 0xFA, data["Fecha; N".length()]);
		// Titles are separated by "; " with a space, values by ";" alone. Every line, the last one
		// too, ends in \n, and the null Cycle gives an empty last field.
		assertEquals("Fecha; Número de planilla; Operador Información; Canal de pago; Entidad Financiera; NIT Empresa; "
				+ "Valor; Periodo Liquidado; CUS; Ciclo\n"
				+ "2024-03-15 09:12:45;8800012345;88;Número;1007;900123456;1250000;202402;452187961;1\n"
				+ "2024-03-15 14:30:02;8800012399;89;PSE;1051;860034313;875300;202403;452190337;\n",
				new String(data, StandardCharsets.ISO_8859_1));
	}

	@Test
	void aRowWithNoMappedValueGivesNoLine() throws Exception {
		// TicketID is not among the exported columns, so this row has no value to map.
		StructureDetail_SSSNormalizedObject row = new StructureDetail_SSSNormalizedObject();
		row.setTicketID("20240315000101");
		DataObjectSection rows = new DataObjectSectionImpl(null, new SectionMetaInfoImpl("StructureDetail_SSS", "StructureDetail_SSS"));
		rows.addElement(row);
		// The mapping takes its source as one section field. Its destination is one data-object
		// field, left null for the mapping to fill.
		DataObject out = new StructureDetail_SSSToDownloadPSEAssistedTransactionQueryTXTMessageMapping().map(
				new DataObjectImpl(DataObjectMetaInfoImpl.create("MultipleSource", new String[] { "StructureDetail_SSS" },
						new DesignerType[] { DesignerTypes.SECTION_TYPE }), new Object[] { rows }),
				new DataObjectImpl(DataObjectMetaInfoImpl.create("MultipleDestination", new String[] { "DownloadPSEAssistedTransactionQueryTXT" },
						new DesignerType[] { DesignerTypes.DATAOBJECT_TYPE }), new Object[1]),
				new TransformContextImpl());

		assertEquals(0, ((DownloadPSEAssistedTransactionQueryTXTExternalObject) out.getField(0)).getData().getRecords().getElementCount());
	}

	@Test
	void replaceASCIIToUTF8MendsOnlyTwoCharacterUtf8Letters() {
		// Each Ã followed by a second character becomes one letter. The lone Ã before a space and
		// the Ã before Z are kept as they are.
		assertEquals("Número Ñandú É Ã ÃZ", PSEAssistedTransactionQueryFunctions.ReplaceASCIIToUTF8("NÃºmero Ã‘andÃº Ã‰ Ã ÃZ"));
	}
}
