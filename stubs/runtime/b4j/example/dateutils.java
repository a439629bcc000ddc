// Stand-in for the library module dateutils of the program's toolkit (not the original): the program
// calls only its _process_globals().
package b4j.example;

public class dateutils {
	public static String _process_globals() throws Exception {
		return "";
	}
}
