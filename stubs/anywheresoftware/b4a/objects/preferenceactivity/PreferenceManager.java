// Stand-in for the B4A PreferenceActivity library's PreferenceManager: strings in the app's default SharedPreferences.
package anywheresoftware.b4a.objects.preferenceactivity;

import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;

public class PreferenceManager {
	private static SharedPreferences preferences() {
		return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
	}

	public void SetString(String key, String value) {
		preferences().edit().putString(key, value).commit();
	}

	/** The stored string, or "" for a missing key. */
	public String GetString(String key) {
		return preferences().getString(key, "");
	}
}
