// Stand-in for the B4A runtime's LayoutBuilder. A layout is the asset "<name>.layout", a text file of
// this stand-in's own: one view a line, "name type parent event tag left top width height", where type
// is a wrapper class of anywheresoftware.b4a.objects, "-" stands for no parent, event or tag, and
// positions are in dip. Each view is bound to the module's field of its name, then the layout's
// designer script (designerscripts.LS_<name>) places the views.
package anywheresoftware.b4a.keywords;

import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate = 0.3;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		BufferedReader r = new BufferedReader(new InputStreamReader(BA.applicationContext.getAssets().open(name.toLowerCase(BA.cul) + ".layout"), "UTF-8"));
		try {
			String line;
			while ((line = r.readLine()) != null) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#"))
					continue;
				String[] f = line.split("\\s+");
				ViewWrapper<?> w = (ViewWrapper<?>) Class.forName("anywheresoftware.b4a.objects." + f[1]).getDeclaredConstructor().newInstance();
				w.innerInitialize(ba, f[3].equals("-") ? f[0] : f[3].toLowerCase(BA.cul), false);
				w.setTag(f[4].equals("-") ? "" : f[4]);
				ViewGroup p = f[2].equals("-") ? parent : (ViewGroup) views.get(f[2]).vw.getObject();
				p.addView(w.getObject(), new BALayout.LayoutParams(Common.DipToCurrent(Integer.parseInt(f[5])), Common.DipToCurrent(Integer.parseInt(f[6])),
						Common.DipToCurrent(Integer.parseInt(f[7])), Common.DipToCurrent(Integer.parseInt(f[8]))));
				views.put(f[0], new ViewWrapperAndAnchor(w));
				bind(ba, f[0], w);
			}
		} finally {
			r.close();
		}
		int width = parent.getWidth() > 0 ? parent.getWidth() : BA.applicationContext.getResources().getDisplayMetrics().widthPixels;
		int height = parent.getHeight() > 0 ? parent.getHeight() : BA.applicationContext.getResources().getDisplayMetrics().heightPixels;
		Class.forName(BA.packageName + ".designerscripts.LS_" + name.toLowerCase(BA.cul))
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, BALayout.getDeviceScale());
	}

	/** Sets the module's field named after the view to a wrapper of that view. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void bind(BA ba, String name, ViewWrapper<?> w) throws Exception {
		Field field;
		try {
			field = Class.forName(ba.className).getField("_" + name.toLowerCase(BA.cul));
		} catch (NoSuchFieldException e) {
			return;
		}
		Object value = w;
		if (!field.getType().isInstance(w))
			value = AbsObjectWrapper.ConvertToWrapper((ObjectWrapper) field.getType().getDeclaredConstructor().newInstance(), w.getObject());
		field.set(Modifier.isStatic(field.getModifiers()) ? null : ba.activity, value);
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view by the screen's size against the 320 x 480 dip designer screen, at the scale rate. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double delta = (dm.widthPixels + dm.heightPixels) / (BALayout.getDeviceScale() * (320 + 480)) - 1;
		double scale = 1 + scaleRate * delta;
		// Scales position and size only; B4A's AutoScaleAll also scales the text size.
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.setLeft((int) (w.getLeft() * scale));
			w.setTop((int) (w.getTop() * scale));
			w.setWidth((int) (w.getWidth() * scale));
			w.setHeight((int) (w.getHeight() * scale));
		}
	}
}
