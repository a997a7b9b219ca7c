/*
 * Checks which STRUCTUREDETAIL_SSS rows the QuerySstructureddetailSss message flow returns for a
 * clearing-date request, first alone and then with one extra filter set. The four rows are written
 * once for all tests and sit on both edges of 2024-03-15. cusOf runs the flow and reduces its
 * result to CUS values in the order the flow returns them, so each assertion also fixes that
 * order.
 */
package com.evsano;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.evsano.internal.receivedtransactionrequesttopseatq.ReceivedTransactionRequestToPSEATQNormalizedObject;
import com.evsano.internal.structuredetail_sss.StructureDetail_SSSNormalizedObject;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.LookupContextFactory;
import com.tplus.transform.runtime.TransformContextImpl;

class QueryTest {
	@BeforeAll
	static void rows() throws Exception {
		Connection db = TestDb.start("query");
		// c1 and c2 fall at the first and last minute of the 15th. c3 is one second into the 16th
		// and c4 one second before the 15th, so a day boundary that is off by a second shows up
		// here.
		TestDb.insert(db, "0001", "2024-03-15 00:00:00", "NI", "900", "INV-1", "202403", "10", "PSE", "c1", "OK", "t1", "OP1", "1");
		TestDb.insert(db, "0002", "2024-03-15 23:59:00", "NI", "901", "INV-22", "202402", "20", "PSE", "c2", "OK", "t2", "O'P", "2");
		TestDb.insert(db, "0001", "2024-03-16 00:00:01", "NI", "902", "INV-3", "202403", "30", "PSE", "c3", "OK", "t3", "OP1", "1");
		TestDb.insert(db, "0001", "2024-03-14 23:59:59", "NI", "903", "INV-4", "202403", "40", "PSE", "c4", "OK", "t4", "OP1", "1");
	}

	private static List<String> cusOf(ReceivedTransactionRequestToPSEATQNormalizedObject request) throws Exception {
		Object[] result = LookupContextFactory.getLookupContext(QueryTest.class)
				.lookupMessageFlow("QuerySstructureddetailSss").run(new Object[] { request }, new TransformContextImpl());
		DataObjectSection rows = (DataObjectSection) result[0];
		List<String> cus = new ArrayList<>();
		for (int i = 0; i < rows.getElementCount(); i++) {
			cus.add(((StructureDetail_SSSNormalizedObject) rows.getElement(i)).getCUS());
		}
		return cus;
	}

	@Test
	void returnsTheWholeClearingDayOnly() throws Exception {
		assertEquals(List.of("c1", "c2"), cusOf(TestDb.request("2024-03-15")));
	}

	@Test
	void eachFilterNarrowsTheRowsWhenSet() throws Exception {
		ReceivedTransactionRequestToPSEATQNormalizedObject request = TestDb.request("2024-03-15");
		// The request gives the period as MM-yyyy while the row stores yyyyMM, so 02-2024 has to
		// meet 202402, which only c2 has.
		request.setPeriodSettled("02-2024");
		assertEquals(List.of("c2"), cusOf(request));

		request = TestDb.request("2024-03-15");
		request.setInformationOperator("O'P");
		assertEquals(List.of("c2"), cusOf(request));

		request = TestDb.request("2024-03-15");
		request.setEntityOperator("BANK0001");
		// Bank 0001 also has rows on other days (c3, c4), so only c1 comes back.
		assertEquals(List.of("c1"), cusOf(request));

		request = TestDb.request("2024-03-15");
		// Of the day's invoice numbers, INV-1 and INV-22, only INV-22 contains V-2.
		request.setPayrollNumber("V-2");
		assertEquals(List.of("c2"), cusOf(request));
	}
}
