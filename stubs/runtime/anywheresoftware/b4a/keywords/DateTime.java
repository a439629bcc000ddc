// Stand-in for the program's runtime library (not the original): dates and times as text.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {
	/**
	 * The pattern starts as yyyy-MM-dd in this stub, unlike B4J, whose default is MM/dd/yyyy.
	 */
	private static String dateFormat = "yyyy-MM-dd";

	public static void setDateFormat(String pattern) {
		dateFormat = pattern;
	}

	public static String Date(long ms) {
		return new SimpleDateFormat(dateFormat).format(new Date(ms));
	}

	public static String Time(long ms) {
		return new SimpleDateFormat("HH:mm:ss").format(new Date(ms));
	}

	public static long getNow() {
		return System.currentTimeMillis();
	}
}
