// Stand-in for the transform runtime (not the real product): runs SQL through JDBC (settings db.url, db.user, db.password, db.init) and turns rows into objects of a message.
package com.tplus.transform.runtime.formula;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Set;

import javax.naming.NamingException;

import com.tplus.transform.runtime.DataObject;
import com.tplus.transform.runtime.DataObjectMetaInfo;
import com.tplus.transform.runtime.DataObjectSection;
import com.tplus.transform.runtime.DataObjectSectionImpl;
import com.tplus.transform.runtime.InternalMessage;
import com.tplus.transform.runtime.LookupContextFactory;
import com.tplus.transform.runtime.SectionMetaInfoImpl;
import com.tplus.transform.runtime.TransformException;

public final class DatabaseFunctions {
	private static final Set<String> initialized = new HashSet<>();

	private DatabaseFunctions() {
	}

	/**
	 * Runs the query; each row becomes an object of the named internal message, each column going
	 * to the field of the same name, case ignored. A timestamp is written yyyy-MM-dd HH:mm:ss.
	 */
	public static DataObjectSection dbSQLQueryMessage(String messageName, String sql) throws TransformException {
		DataObjectSection rows = new DataObjectSectionImpl(null, new SectionMetaInfoImpl(messageName, messageName));
		try (Connection connection = getConnection();
				Statement statement = connection.createStatement();
				ResultSet resultSet = statement.executeQuery(sql)) {
			InternalMessage message = LookupContextFactory.getLookupContext(DatabaseFunctions.class)
					.lookupInternalMessage(messageName);
			ResultSetMetaData columns = resultSet.getMetaData();
			while (resultSet.next()) {
				DataObject row = message.createObject();
				DataObjectMetaInfo metaInfo = row.getMetaInfo();
				for (int c = 1; c <= columns.getColumnCount(); c++) {
					int index = fieldIndex(metaInfo, columns.getColumnLabel(c));
					Object value = resultSet.getObject(c);
					if (index >= 0 && value != null) {
						row.setField(index, value instanceof Timestamp
								? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(value) : value.toString());
					}
				}
				rows.addElement(row);
			}
		} catch (SQLException | NamingException | IOException e) {
			throw new TransformException("Query for " + messageName + " failed: " + e.getMessage(), e);
		}
		return rows;
	}

	private static int fieldIndex(DataObjectMetaInfo metaInfo, String column) {
		for (int i = 0; i < metaInfo.getFieldCount(); i++) {
			if (metaInfo.getFieldMetaInfo(i).getName().equalsIgnoreCase(column)) {
				return i;
			}
		}
		return -1;
	}

	/** The first connection to a database runs the scripts named in db.init. */
	private static Connection getConnection() throws SQLException, IOException {
		String url = System.getProperty("db.url");
		if (url == null) {
			throw new SQLException("System property db.url is not set");
		}
		Connection connection = DriverManager.getConnection(url, System.getProperty("db.user", ""),
				System.getProperty("db.password", ""));
		synchronized (initialized) {
			String scripts = System.getProperty("db.init", "");
			if (initialized.add(url + "|" + scripts)) {
				for (String script : scripts.split(",")) {
					if (!script.isBlank()) {
						runScript(connection, script.trim());
					}
				}
			}
		}
		return connection;
	}

	private static void runScript(Connection connection, String script) throws SQLException, IOException {
		StringBuilder text = new StringBuilder();
		for (String line : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8)) {
			if (!line.trim().startsWith("--")) {
				text.append(line).append('\n');
			}
		}
		try (Statement statement = connection.createStatement()) {
			for (String sql : text.toString().split(";\\s*\\n")) {
				if (!sql.isBlank()) {
					statement.execute(sql);
				}
			}
		}
	}
}
