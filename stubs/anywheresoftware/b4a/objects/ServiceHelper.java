// Stand-in for the B4A runtime's ServiceHelper: starts the starter service before an activity builds its views.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** Asks Android to start the starter service once per process; the activity then posts its own layout wait (true). */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean fromService) {
			try {
				Class<?> starter = Class.forName(BA.packageName + ".starter");
				if (starter.getField("processBA").get(null) == null)
					activity.startService(new Intent(activity, starter));
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
			return true;
		}
	}
}
