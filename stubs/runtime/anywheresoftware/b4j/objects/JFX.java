// Stand-in for the program's runtime library (not the original): the modules only construct it.
package anywheresoftware.b4j.objects;

public class JFX {
}
