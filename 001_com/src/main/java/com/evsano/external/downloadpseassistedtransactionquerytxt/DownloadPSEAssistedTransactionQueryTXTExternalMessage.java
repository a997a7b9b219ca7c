/*
 * Turns a download's record data into plain text. serializeMessage takes Data from a
 * DownloadPSEAssistedTransactionQueryTXTExternalObject and writes the header field as the first
 * line. It then writes one line per Records element, with appendLine doing the joining for both,
 * and wraps the whole string in a SimpleRawMessage.
 */
package com.evsano.external.downloadpseassistedtransactionquerytxt;

import com.tplus.transform.runtime.AbstractExternalMessage;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.ExternalObject;
import com.tplus.transform.runtime.RawMessage;
import com.tplus.transform.runtime.SimpleRawMessage;
import com.tplus.transform.runtime.TransformContext;
import com.tplus.transform.runtime.TransformException;

import java.rmi.RemoteException;

/**
 * Message definition for DownloadPSEAssistedTransactionQueryTXT: FILLER0 as the first line, then
 * a line a record with its fields joined by ';' (a null field empty), each line ended by '\n'.
 */
public class DownloadPSEAssistedTransactionQueryTXTExternalMessage extends AbstractExternalMessage {
	public DownloadPSEAssistedTransactionQueryTXTExternalMessage() {
		super("DownloadPSEAssistedTransactionQueryTXT");
	}

	public RawMessage serializeMessage(ExternalObject obj, TransformContext cxt) throws TransformException, RemoteException {
		// The cast throws ClassCastException for any other external object type.
		DownloadPSEAssistedTransactionQueryTXTRecordData data = ((DownloadPSEAssistedTransactionQueryTXTExternalObject) obj).getData();
		StringBuilder text = new StringBuilder();
		// Only field 0, FILLER0, of the record data is written; a null FILLER0 gives a first line
		// that is just '\n'.
		appendLine(text, data, 1);
		DataObjectSection records = data.getRecords();
		for (int i = 0; i < records.getElementCount(); i++) {
			DataObject record = records.getElement(i);
			// A Records element has ten fields, so every line has nine separators. For example,
			// ReceivedDate x and Value 100 with the rest null gives "x;;;;;;100;;;".
			appendLine(text, record, record.getFieldCount());
		}
		return new SimpleRawMessage(text.toString());
	}

	/**
	 * Separators are written for null fields too, so each value stays in the column of its field
	 * index; a count of 0 writes only '\n'.
	 */
	private static void appendLine(StringBuilder text, DataObject obj, int count) {
		for (int f = 0; f < count; f++) {
			if (f > 0) {
				text.append(';');
			}
			if (obj.isNotNull(f)) {
				text.append(obj.getField(f));
			}
		}
		text.append('\n');
	}
}
