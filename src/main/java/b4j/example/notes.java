/*
 * Holds the module's single instance and its BA, which on class load indexes the module's
 * underscore-named methods so events can find them; _process_globals sets nothing.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class notes {
public static notes mostCurrent = new notes();
public static BA ba = new FxBA("b4j.example", "b4j.example.notes", null);
static {
notes.ba.loadHtSubs(notes.class);
}
public static Class<?> getObject() {
		return notes.class;
	}
public static anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
}
