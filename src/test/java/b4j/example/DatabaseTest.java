/*
 * Each test resets main's globals and calls prel's four writers through main._sql1. It then reads
 * data.db directly over JDBC SQLite, joining each row's columns with "|". data.db is deleted after
 * each test, so every test starts without one and the first test must build it from schema.sql.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** prel's records in data.db of the working folder. */
class DatabaseTest {
	/**
	 * The working folder of the test run, the folder Kiosk also uses.
	 */
	static final Path DB = Kiosk.WORK.resolve("data.db");

	@BeforeEach
	void globals() {
		main.initializeProcessGlobals();
	}

	@AfterEach
	void remove() throws Exception {
		Files.deleteIfExists(DB);
	}

	/**
	 * Joins each row's columns, read as strings, with "|", so a whole row can be compared with one
	 * string.
	 */
	static List<String> rows(Statement statement, String query) throws Exception {
		List<String> rows = new ArrayList<>();
		try (ResultSet result = statement.executeQuery(query)) {
			while (result.next()) {
				StringBuilder row = new StringBuilder();
				for (int column = 1; column <= result.getMetaData().getColumnCount(); column++)
					row.append(column > 1 ? "|" : "").append(result.getString(column));
				rows.add(row.toString());
			}
		}
		return rows;
	}

	@Test
	void theFourRecordsAreWrittenIntoADataDbMadeFromTheSchema() throws Exception {
		// The basedir property must name the folder that holds schema.sql.
		String schema = Files.readString(Path.of(System.getProperty("basedir"), "schema.sql"));
		try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + DB); Statement statement = db.createStatement()) {
			// Comments are removed before splitting at ';', so a ';' inside a comment cannot cut a
			// statement. Blank pieces, such as the one after the last ';', are skipped.
			for (String create : schema.replaceAll("--.*", "").split(";"))
				if (!create.isBlank())
					statement.execute(create);
		}
		// The apostrophe checks that the text is stored as given.
		prel._write_log(main._sql1, "coin's way in");
		prel._write_notify(main._sql1, "coinjam");
		prel._write_money(main._sql1, (byte) 1, (byte) 2, 10);
		prel._write_tokens(main._sql1, (byte) 3, 2, 1);
		// LocalDate prints yyyy-mm-dd, so the program must store dates in that form.
		String today = LocalDate.now() + "|";
		try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + DB); Statement statement = db.createStatement()) {
			assertEquals(List.of(today + "coin's way in"), rows(statement, "select log_date, log_message from pvezm_log"));
			assertEquals(List.of(today + "coinjam"), rows(statement, "select notify_date, notify_message from pvezm_notify"));
			assertEquals(List.of(today + "1|2|10"), rows(statement, "select money_date, money_type, money_pms_type, money_value from pvezm_money"));
			assertEquals(List.of(today + "3|2|1"), rows(statement, "select tokens_date, tokens_hopper, tokens_paid, tokens_unpaid from pvezm_tokens"));
			// In LIKE each "_" matches one character, so the time must look like hh:mm:ss.
			assertEquals(1, rows(statement, "select log_time from pvezm_log where log_time like '__:__:__'").size());
		}
	}

	@Test
	void withoutDataDbNothingIsWrittenAndNoneIsMade() throws Exception {
		// Without data.db the writers store nothing, create no file and leave _sql1 uninitialized.
		prel._write_log(main._sql1, "no database");
		prel._write_money(main._sql1, (byte) 1, (byte) 2, 10);
		assertFalse(Files.exists(DB));
		assertFalse(main._sql1.IsInitialized());
	}
}
