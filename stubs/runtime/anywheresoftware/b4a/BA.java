// Stand-in for the program's runtime library (not the original): one BA per module, which finds the
// module's subs by name and raises events on them.
package anywheresoftware.b4a;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class BA {
	/** Runs the delays of Sleep and the timers; their work is handed on to the JavaFX thread. */
	public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "ba-scheduler");
		t.setDaemon(true);
		return t;
	});
	public final String className;
	private final HashMap<String, Method> htSubs = new HashMap<>();
	public Object sender;
	public Exception lastException;

	public BA(String packageName, String className) {
		this.className = className;
	}

	/** Indexes the module's subs, the methods whose names start with "_", by lower-case name. */
	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().toLowerCase(), m);
		}
	}

	/** Calls the sub _event when the module has it, with sender answering Sender(ba) meanwhile. */
	public Object raiseEvent(Object sender, String event, Object... params) {
		Method m = htSubs.get("_" + event.toLowerCase());
		if (m == null)
			return null;
		Object previous = this.sender;
		this.sender = sender;
		try {
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			printException(e.getCause(), true);
		} catch (IllegalAccessException e) {
			printException(e, true);
		} finally {
			this.sender = previous;
		}
		return null;
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
		return raiseEvent(sender, event, params);
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public static void printException(Throwable e, boolean fullTrace) {
		e.printStackTrace();
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	/** A Number's value, or the text parsed. */
	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(o.toString().trim());
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(long value) {
		return Long.toString(value);
	}

	public static String NumberToString(float value) {
		return NumberToString((double) value);
	}

	/** Whole values are written without ".0". */
	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return Long.toString((long) value);
		return Double.toString(value);
	}

	public static char ObjectToChar(Object o) {
		return o instanceof Character ? (Character) o : o.toString().charAt(0);
	}

	/** A sub that pauses: resume() goes on from the saved state. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}
