// Stand-in for the program's runtime library (not the original): an SQLite database through sqlite-jdbc.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.objects.collections.List;
import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public class SQL {
	private Connection connection;

	/** A missing file throws when createIfNeeded is false. */
	public void InitializeSQLite(String dir, String file, boolean createIfNeeded) throws FileNotFoundException, SQLException {
		java.io.File path = new java.io.File(dir, file);
		if (!createIfNeeded && !path.exists())
			throw new FileNotFoundException(path.getPath());
		connection = DriverManager.getConnection("jdbc:sqlite:" + path.getPath());
	}

	public boolean IsInitialized() {
		return connection != null;
	}

	public void BeginTransaction() throws SQLException {
		connection.setAutoCommit(false);
	}

	public void ExecNonQuery(String sql) throws SQLException {
		try (Statement statement = connection.createStatement()) {
			statement.execute(sql);
		}
	}

	/** The list's values are the statement's parameters. */
	public void ExecNonQuery2(String sql, List parameters) throws SQLException {
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < parameters.getSize(); i++)
				statement.setObject(i + 1, parameters.Get(i));
			statement.execute();
		}
	}

	/** Commits the transaction. */
	public void TransactionSuccessful() throws SQLException {
		connection.commit();
		connection.setAutoCommit(true);
	}

	public void Rollback() throws SQLException {
		connection.rollback();
		connection.setAutoCommit(true);
	}

	public void Close() throws SQLException {
		if (connection != null)
			connection.close();
		connection = null;
	}
}
