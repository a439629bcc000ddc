// Stand-in for the program's runtime library (not the original): the keywords the modules call.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import javafx.application.Platform;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final anywheresoftware.b4a.keywords.DateTime DateTime = new anywheresoftware.b4a.keywords.DateTime();
	private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");

	public static void Log(String text) {
		System.out.println(text);
	}

	public static void LogDebug(String text) {
		System.out.println(text);
	}

	/** The stand-in draws at JavaFX's own scale, so the screen's density changes nothing. */
	public static void setDensity(double dpi) {
	}

	/** Resumes the sub on the JavaFX thread after ms; what it throws is printed. */
	public static void Sleep(BA ba, BA.ResumableSub rsub, int ms) {
		BA.scheduler.schedule(() -> Platform.runLater(() -> {
			try {
				rsub.resume(ba, null);
			} catch (Throwable e) {
				BA.printException(e, true);
			}
		}), ms, TimeUnit.MILLISECONDS);
	}

	public static Exception LastException(BA ba) {
		return ba.lastException;
	}

	public static void ExitApplication2(int code) {
		System.exit(code);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static Object Sender(BA ba) {
		return ba.sender;
	}

	/** The number with at least minInt integer digits and at most maxFrac decimals, thousands grouped. */
	public static String NumberFormat(double number, int minInt, int maxFrac) {
		return NumberFormat2(number, minInt, maxFrac, 0, true);
	}

	public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
		DecimalFormat format = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
		format.setMinimumIntegerDigits(minInt);
		format.setMaximumFractionDigits(maxFrac);
		format.setMinimumFractionDigits(Math.min(minFrac, maxFrac));
		format.setGroupingSize(3);
		format.setGroupingUsed(grouping);
		return format.format(number);
	}

	public static boolean IsNumber(String text) {
		return NUMBER.matcher(text).matches();
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new java.util.ArrayList<>(Arrays.asList(array)));
		return list;
	}
}
