/*
 * Checks three things. First, parsing JSON messages runs each message's default validator. Second,
 * four ways of running the same query flow return identical rows. Third, the TXT mapping bean maps
 * those rows into a destination object. All of it runs against one seeded row.
 */
package com.evsano;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.evsano.flow.querysstructureddetailsss.QuerySstructureddetailSss;
import com.evsano.flow.querysstructureddetailsss.QuerySstructureddetailSssMessageFlowBean;
import com.evsano.flow.querysstructureddetailsss.QuerySstructureddetailSssMessageFlowLocalBean;
import com.evsano.flow.querysstructureddetailsss.QuerySstructureddetailSssVolante;
import com.evsano.internal.consultingtableparty.consultingTablePartyInternalMessageBean;
import com.evsano.internal.pseassistedtransactionqueryexportout.PSEAssistedTransactionQueryExportOutNormalizedObject;
import com.evsano.mapping.structuredetail_ssstodownloadpseassistedtransactionquerytxt.StructureDetail_SSSToDownloadPSEAssistedTransactionQueryTXTMessageMappingBean;
import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectImpl;
import com.tplus.transform.runtime.DataObjectMetaInfoImpl;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.DesignerType;
import com.tplus.transform.runtime.DesignerTypes;
import com.tplus.transform.runtime.InternalMessage;
import com.tplus.transform.runtime.LookupContextFactory;
import com.tplus.transform.runtime.SimpleRawMessage;
import com.tplus.transform.runtime.TransformContextImpl;
import com.tplus.transform.runtime.TransformException;

class MessagesAndWrappersTest {
	/**
	 * Seeds a single row whose INV-1 invoice value and c1 CUS value are the ones
	 * beansAndWrapperRunWhatTheyWrap looks for in its output.
	 */
	@BeforeAll
	static void rows() throws Exception {
		Connection db = TestDb.start("wrappers");
		TestDb.insert(db, "0001", "2024-03-15 08:00:00", "NI", "900", "INV-1", "202403", "10", "PSE", "c1", "OK", "t1", "OP1", "1");
	}

	/**
	 * Every parse in this class gets a fresh context whose message.format property is json, so
	 * that the raw text is read as JSON.
	 */
	private static TransformContextImpl json() {
		TransformContextImpl cxt = new TransformContextImpl();
		cxt.setProperty("message.format", "json");
		return cxt;
	}

	/**
	 * The request is missing PeriodSettled and FormatToExporttheFile, so parsing must throw, and
	 * the message must name both fields.
	 */
	@Test
	void messagesParseJsonAndRunTheirDefaultValidator() throws Exception {
		InternalMessage request = LookupContextFactory.getLookupContext(getClass())
				.lookupInternalMessage("ReceivedTransactionRequestToPSEATQ");
		String message = assertThrows(TransformException.class, () -> request.parse(new SimpleRawMessage(
				"{\"ClearingDate\":\"2024-03-15\",\"InformationOperator\":\"OP1\"}"), json())).getMessage();
		assertTrue(message.contains("PeriodSettled") && message.contains("FormatToExporttheFile"), message);

		// With PartyCode absent, the error names PartyCode but not PartyName, which was supplied.
		// Once all three fields are given, parsing succeeds and the code is at field index 2.
		consultingTablePartyInternalMessageBean party = new consultingTablePartyInternalMessageBean();
		message = assertThrows(TransformException.class, () -> party.parse(new SimpleRawMessage(
				"{\"PartyName\":\"A\",\"PartyExternalIdentifier\":\"B\"}"), json())).getMessage();
		assertTrue(message.contains("PartyCode") && !message.contains("PartyName"), message);
		assertEquals("C", party.parse(new SimpleRawMessage(
				"{\"PartyName\":\"A\",\"PartyExternalIdentifier\":\"B\",\"PartyCode\":\"C\"}"), json()).getField(2));

		// Only FileName is given, and parsing still succeeds with field 1 left null, so that field
		// is not required.
		PSEAssistedTransactionQueryExportOutNormalizedObject out = (PSEAssistedTransactionQueryExportOutNormalizedObject)
				LookupContextFactory.getLookupContext(getClass()).lookupInternalMessage("PSEAssistedTransactionQueryExportOut")
						.parse(new SimpleRawMessage("{\"FileName\":\"f.txt\"}"), json());
		assertEquals("f.txt", out.getFileName());
		assertTrue(out.isNull(1));
	}

	/**
	 * Joins the string form of each element of the section in result[0]. Equal strings therefore
	 * mean the same rows in the same order.
	 */
	private static String rowsOf(Object[] result) {
		DataObjectSection rows = (DataObjectSection) result[0];
		StringBuilder xml = new StringBuilder();
		for (int i = 0; i < rows.getElementCount(); i++) {
			xml.append(rows.getElement(i));
		}
		return xml.toString();
	}

	/**
	 * The flow, its two bean classes and its wrapper class receive the same argument, each with a
	 * fresh context, and must return identical rows.
	 */
	@Test
	void beansAndWrapperRunWhatTheyWrap() throws Exception {
		Object[] args = new Object[] { TestDb.request("2024-03-15") };
		String flow = rowsOf(new QuerySstructureddetailSss().run(args, new TransformContextImpl()));
		assertTrue(flow.contains("<CUS>c1</CUS>"), flow);
		assertEquals(flow, rowsOf(new QuerySstructureddetailSssMessageFlowBean().run(args, new TransformContextImpl())));
		assertEquals(flow, rowsOf(new QuerySstructureddetailSssMessageFlowLocalBean().run(args, new TransformContextImpl())));
		assertEquals(flow, rowsOf(new QuerySstructureddetailSssVolante().run(args, new TransformContextImpl())));

		// The returned section becomes field 0 of a MultipleSource object, matching the section
		// input that the mapping declares. Destination field 0 starts null, so the mapping has to
		// create the TXT object itself.
		DataObjectSection rows = (DataObjectSection) new QuerySstructureddetailSssVolante().run(args, new TransformContextImpl())[0];
		DataObject src = new DataObjectImpl(DataObjectMetaInfoImpl.create("MultipleSource", new String[] { "StructureDetail_SSS" },
				new DesignerType[] { DesignerTypes.SECTION_TYPE }), new Object[] { rows });
		DataObject dest = new DataObjectImpl(DataObjectMetaInfoImpl.create("MultipleDestination",
				new String[] { "DownloadPSEAssistedTransactionQueryTXT" }, new DesignerType[] { DesignerTypes.DATAOBJECT_TYPE }),
				new Object[1]);
		new StructureDetail_SSSToDownloadPSEAssistedTransactionQueryTXTMessageMappingBean().map(src, dest, new TransformContextImpl());
		assertTrue(dest.getField(0).toString().contains("INV-1"), dest.getField(0).toString());
	}
}
