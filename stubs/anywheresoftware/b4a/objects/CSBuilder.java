// Stand-in for the B4A runtime's CSBuilder: builds styled text; Color starts a colour that PopAll ends at the end of the text.
package anywheresoftware.b4a.objects;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	/** The colours not yet ended: {start, color}, the latest last (it wins where they overlap). */
	private final ArrayList<int[]> open = new ArrayList<int[]>();

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		open.clear();
		return this;
	}

	public CSBuilder Color(int color) {
		open.add(new int[] { getObject().length(), color });
		return this;
	}

	public CSBuilder Append(CharSequence text) {
		getObject().append(text);
		return this;
	}

	public CSBuilder PopAll() {
		SpannableStringBuilder s = getObject();
		for (int[] o : open) {
			if (o[0] < s.length())
				s.setSpan(new ForegroundColorSpan(o[1]), o[0], s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		open.clear();
		return this;
	}
}
