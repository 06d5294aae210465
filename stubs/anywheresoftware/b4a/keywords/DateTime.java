// Stand-in for the B4A runtime's DateTime keyword.
package anywheresoftware.b4a.keywords;

public class DateTime {
	/** Now in milliseconds, on the clock that the main looper's delays use. */
	public static long getNow() {
		// Milliseconds since boot in this stub, unlike B4A, where Now counts from 1970.
		return android.os.SystemClock.uptimeMillis();
	}
}
