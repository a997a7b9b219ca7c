/*
 * Each test starts its own named database, fills it with insert, and builds the flow input with
 * request. start has to run before insert or any flow, because the flows reach the database
 * through the system properties it sets.
 */
package com.evsano;

import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Timestamp;

import com.evsano.internal.receivedtransactionrequesttopseatq.ReceivedTransactionRequestToPSEATQNormalizedObject;
import com.tplus.transform.runtime.formula.DatabaseFunctions;

/**
 * Points the runtime's database settings at a new in-process HSQLDB in Oracle mode, creates the
 * schema through db.init, and inserts rows of STRUCTUREDETAIL_SSS.
 */
public final class TestDb {
	private TestDb() {
	}

	public static Connection start(String name) throws Exception {
		// Each name gives a separate in-memory database, so tests that pick different names do not
		// share rows. sql.avg_scale=10 makes AVG keep ten decimal places.
		String url = "jdbc:hsqldb:mem:" + name + ";sql.syntax_ora=true;sql.avg_scale=10";
		System.setProperty("db.url", url);
		System.setProperty("db.user", "SA");
		System.setProperty("db.password", "");
		// The relative path resolves against the working directory, so the tests have to run from
		// the 001_com module folder.
		System.setProperty("db.init", Paths.get("src/main/resources/db/schema.sql").toAbsolutePath().toString());
		// This goes through the runtime rather than JDBC, after the properties above are set. Its
		// result is not used.
		DatabaseFunctions.dbSQLQueryMessage("StructureDetail_SSS", "SELECT * FROM STRUCTUREDETAIL_SSS");
		// The caller owns this connection and closes it.
		return DriverManager.getConnection(url, "SA", "");
	}

	/** Values in field order: AutorizingBank, EntryDate (yyyy-MM-dd HH:mm:ss), ... Cycle. */
	public static void insert(Connection connection, String... values) throws Exception {
		try (PreparedStatement insert = connection.prepareStatement("INSERT INTO STRUCTUREDETAIL_SSS (AUTORIZINGBANK, "
				+ "ENTRYDATE, CONTRIBUTORIDTYPE, CONTRIBUTORID, INVOICENUMBER, PERIODPAID, AMOUNTPAID, PAYMENTCHANNEL, "
				+ "CUS, TRANSACTIONSTATE, TICKETID, INFOPID, CYCLE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
			for (int i = 0; i < 13; i++) {
				// Position 1 is EntryDate. Timestamp.valueOf needs yyyy-mm-dd hh:mm:ss and throws
				// IllegalArgumentException on any other form or on null. The other values go in as
				// given, null included. Fewer than 13 values throws
				// ArrayIndexOutOfBoundsException.
				insert.setObject(i + 1, i == 1 ? Timestamp.valueOf(values[i]) : values[i]);
			}
			insert.executeUpdate();
		}
	}

	public static ReceivedTransactionRequestToPSEATQNormalizedObject request(String clearingDate) {
		ReceivedTransactionRequestToPSEATQNormalizedObject request = new ReceivedTransactionRequestToPSEATQNormalizedObject();
		// Only the clearing date (yyyy-MM-dd) is set. QueryTest shows that filters left unset
		// return the whole day.
		request.setClearingDate(clearingDate);
		return request;
	}
}
