/*
 * Builds the download as a single-sheet .xlsx workbook with Apache POI. serializeMessage reads the
 * record data from a DownloadPSEAssitedTransactionQueryXLSExternalObject and turns FILLER0 into
 * the header row. Each Records element then becomes the next row. The workbook is written into a
 * byte buffer, and those bytes are returned as a SimpleRawMessage.
 */
package com.evsano.external.downloadpseassitedtransactionqueryxls;

import com.evsano.external.downloadpseassistedtransactionquerytxt.DownloadPSEAssistedTransactionQueryTXTRecordData;
import com.tplus.transform.runtime.AbstractExternalMessage;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.ExternalObject;
import com.tplus.transform.runtime.RawMessage;
import com.tplus.transform.runtime.SimpleRawMessage;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.runtime.TransformException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.rmi.RemoteException;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Message definition for DownloadPSEAssitedTransactionQueryXLS: an .xlsx workbook of one sheet,
 * first row the column titles of FILLER0 (split on ';' and trimmed), then a row a record with its
 * fields in column order (a null field an empty cell).
 */
public class DownloadPSEAssitedTransactionQueryXLSExternalMessage extends AbstractExternalMessage {
	public DownloadPSEAssitedTransactionQueryXLSExternalMessage() {
		super("DownloadPSEAssitedTransactionQueryXLS");
	}

	public RawMessage serializeMessage(ExternalObject obj, TransformContext cxt) throws TransformException, RemoteException {
		DownloadPSEAssistedTransactionQueryTXTRecordData data = ((DownloadPSEAssitedTransactionQueryXLSExternalObject) obj).getData();
		// Try-with-resources closes the buffer first and then the workbook; the bytes are copied
		// out before either closes.
		try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			Sheet sheet = workbook.createSheet("Planilla Asistida de PSE");
			Row header = sheet.createRow(0);
			// String.split drops trailing empty parts, so "A ; B;;" gives the two titles "A" and
			// "B" after trimming; a null FILLER0 leaves the header row with no cells.
			String[] titles = data.isNull(0) ? new String[0] : ((String) data.getField(0)).split(";");
			for (int c = 0; c < titles.length; c++) {
				header.createCell(c).setCellValue(titles[c].trim());
			}
			DataObjectSection records = data.getRecords();
			for (int i = 0; i < records.getElementCount(); i++) {
				DataObject record = records.getElement(i);
				// Offset by one so that record 0 lands in row 1, below the header.
				Row row = sheet.createRow(i + 1);
				for (int c = 0; c < record.getFieldCount(); c++) {
					// A null field gets no cell and shows blank. Cell column c always equals field
					// index c, so later columns keep their place.
					if (record.isNotNull(c)) {
						row.createCell(c).setCellValue((String) record.getField(c));
					}
				}
			}
			workbook.write(out);
			return new SimpleRawMessage(out.toByteArray());
		} catch (IOException e) {
			throw new TransformException("Cannot write the workbook: " + e.getMessage(), e);
		}
	}
}
