// Stand-in for the B4A runtime's B4XViewWrapper: here only the animated rotation of a view.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<View> {
	/** Turns the view to the given degrees over the given milliseconds. */
	public void SetRotationAnimated(int duration, float degree) {
		getObject().animate().rotation(degree).setDuration(duration);
	}
}
