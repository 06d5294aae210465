// Stand-in for the B4A runtime's Regex keyword.
package anywheresoftware.b4a.keywords;

public class Regex {
	/** Splits the text around the pattern; trailing empty parts are dropped, as Java does. */
	public static String[] Split(String pattern, String text) {
		return text.split(pattern);
	}
}
