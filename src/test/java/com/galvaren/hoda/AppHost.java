package com.galvaren.hoda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Plays Android's part for the app under Robolectric: launches the activities it starts (pausing the
 * one below), destroys those that finish (resuming the one below), creates the started service, and
 * advances the paused main looper in bounded steps. Intents that no activity of the app handles are
 * kept in {@link #external}.
 */
public class AppHost {
	private static final String[] STATIC_STATE = { "main", "starter", "home", "page", "search", "fehrest", "catalog", "player", "code",
			"dbmanager", "information", "anywheresoftware.b4a.BA", "anywheresoftware.b4a.Msgbox", "anywheresoftware.b4a.BALayout",
			"anywheresoftware.b4a.objects.ViewWrapper", "anywheresoftware.b4a.keywords.Common", "anywheresoftware.b4a.keywords.LayoutBuilder" };
	private static Map<Field, Object> initialState;

	public final Application app = RuntimeEnvironment.getApplication();
	public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private ActivityController<? extends Activity> resumed;
	public final List<Intent> external = new ArrayList<>();
	/** What the shadowed MediaPlayer makes of a data source: 2 s, ready at once, unless a test says otherwise. */
	public final Map<DataSource, ShadowMediaPlayer.MediaInfo> media = new HashMap<>();

	/** A clean process: every module's static state as at class load, then the app's start from main. */
	public static AppHost start() {
		AppHost host = new AppHost();
		host.launch(new Intent(Intent.ACTION_MAIN).setClass(host.app, main.class));
		host.run(2000);
		return host;
	}

	public AppHost() {
		resetProcess();
		ShadowMediaPlayer.setMediaInfoProvider(ds -> media.getOrDefault(ds, new ShadowMediaPlayer.MediaInfo(2000, 0)));
	}

	private static void resetProcess() {
		try {
			if (initialState == null) {
				initialState = new HashMap<>();
				for (String name : STATIC_STATE) {
					Class<?> c = Class.forName(name.contains(".") ? name : "com.galvaren.hoda." + name);
					for (Field f : c.getDeclaredFields()) {
						if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
							f.setAccessible(true);
							initialState.put(f, f.get(null));
						}
					}
				}
			}
			for (Map.Entry<Field, Object> e : initialState.entrySet())
				e.getKey().set(null, e.getValue());
			anywheresoftware.b4a.BA.handler = new Handler(Looper.getMainLooper());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	private void launch(Intent intent) {
		if (resumed != null)
			resumed.pause();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) classOf(intent);
		resumed = Robolectric.buildActivity(cls, intent).setup();
		stack.add(resumed);
	}

	private Class<?> classOf(Intent intent) {
		if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName()))
			return null;
		try {
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	/** Runs the app for the given milliseconds of its clock, handling what it starts and finishes. */
	public AppHost run(long millis) {
		ShadowApplication shadowApp = shadowOf(app);
		for (long t = 0; t <= millis; t += 20) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Intent intent;
			while ((intent = shadowApp.getNextStartedService()) != null) {
				if (classOf(intent) == starter.class && starter.processBA == null)
					Robolectric.buildService(starter.class, intent).create().startCommand(0, 1);
			}
			while ((intent = shadowApp.getNextStartedActivity()) != null) {
				if (classOf(intent) != null && Activity.class.isAssignableFrom(classOf(intent)))
					launch(intent);
				else
					external.add(intent);
			}
			for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
				if (c.get().isFinishing()) {
					if (c == resumed) {
						c.pause();
						resumed = null;
					}
					c.stop().destroy();
					stack.remove(c);
				}
			}
			if (resumed == null && !stack.isEmpty()) {
				resumed = stack.get(stack.size() - 1);
				resumed.resume();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		return this;
	}

	public AppHost click(View view) {
		view.performClick();
		return run(1000);
	}

	public AppHost back() {
		top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return run(1000);
	}

	/** The first view of the top activity whose text or tag is the given one. */
	public View find(String textOrTag) {
		for (View v : views(top().getWindow().getDecorView()))
			if ((v instanceof TextView && textOrTag.equals(String.valueOf(((TextView) v).getText()))) || textOrTag.equals(v.getTag()))
				return v;
		throw new AssertionError("No view shows " + textOrTag + " in " + texts());
	}

	public List<String> texts() {
		List<String> l = new ArrayList<>();
		for (View v : views(top().getWindow().getDecorView()))
			if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0)
				l.add(String.valueOf(((TextView) v).getText()));
		return l;
	}

	public static List<View> views(View root) {
		List<View> l = new ArrayList<>();
		l.add(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				l.addAll(views(((ViewGroup) root).getChildAt(i)));
		return l;
	}
}
