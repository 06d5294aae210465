/*
 * Full-screen activity that plays a video asset. Its lifecycle plumbing matches main: a
 * process-wide BA, a layout wait that polls every 5 ms, then globals, activity_create and
 * activity_resume raised from afterFirstLayout, with mostCurrent guarding stale instances. The
 * player wrapper _player1 is created once per process in _process_globals. activity_create loads
 * the player layout, shows the asset name as the title, and prepares and starts that asset, and
 * activity_pause releases the player.
 */
package com.galvaren.hoda;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class player extends Activity implements B4AActivity{
	/**
	 * Points at the live instance between onCreate or onResume and onPause; the static event
	 * handlers below reach the views and _activity through it.
	 */
	public static player mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Makes onCreate set FLAG_FULLSCREEN, so the status bar is hidden while this activity shows.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first player instance of the process builds the BA and sets the device scale from
		// display density; later ones take the other branch.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galvaren.hoda", "com.galvaren.hoda.player");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (player).");
				p.finish();
			}
		}
        // Events stay blocked until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the helper and is posted here after 5 ms only when the helper returns
        // true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
        // Ignored if a newer instance is current by the time the layout is ready.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galvaren.hoda", "com.galvaren.hoda.player");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The once-per-process flag lives in main, so whichever activity or service gets there
        // first runs the process globals, which include creating _player1.
        main.initializeProcessGlobals();
        // Must run before activity_create, since it creates the label and player view wrappers
        // that handler uses.
        initializeGlobals();
        BA.LogInfo("** Activity (player) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If create handlers moved mostCurrent to another instance, no resume is raised for this
		// one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (player) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // An unmeasured layout reports width 0; the check reposts itself every 5 ms until
            // measuring is done.
            if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return player.class;
	}
    private Boolean onKeySubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // Back is consumed now and the handler runs on a posted message, where a false answer
            // finishes the activity.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // null or true means handled; false finishes on Back and otherwise lets onKeyDown pass
            // the key to the default handling.
            if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
	@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (player) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // With mostCurrent null, ResumeMessage and WaitForLayout do nothing until onResume sets it
        // again.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The first resume is raised by afterFirstLayout; only later ones go through
        // ResumeMessage.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (player) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/** The mp4 asset to play, set by page's playsound action. */
public static String _play = "";
/**
 * Static, so one wrapper serves every instance; _process_globals creates it once per process and
 * activity_create initializes it again for each new instance.
 */
public static anywheresoftware.b4a.objects.SimpleExoPlayerWrapper _player1 = null;
public anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public com.galvaren.hoda.main _main = null;
public com.galvaren.hoda.starter _starter = null;
public com.galvaren.hoda.home _home = null;
public com.galvaren.hoda.page _page = null;
public com.galvaren.hoda.dbmanager _dbmanager = null;
public com.galvaren.hoda.code _code = null;
public com.galvaren.hoda.fehrest _fehrest = null;
public com.galvaren.hoda.search _search = null;
public com.galvaren.hoda.catalog _catalog = null;
public com.galvaren.hoda.information _information = null;
public static String  _process_globals() throws Exception{
_play = "";
_player1 = new anywheresoftware.b4a.objects.SimpleExoPlayerWrapper();
return "";
}
public static String  _globals() throws Exception{
// Runs for each new instance before activity_create and replaces the view wrappers with new ones
// for the layout loaded there.
mostCurrent._simpleexoplayerview1 = new anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper();
mostCurrent._title = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/** Plays the video asset named by _play in the player view, under its title. */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout is loaded first so the label and player view exist before they are used.
mostCurrent._activity.LoadLayout("player",mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The title shows _play unchanged, i.e. the asset file name.
mostCurrent._title.setText(BA.ObjectToCharSequence(_play));
mostCurrent._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Initialize has to come before Prepare; player events use the player1 prefix.
_player1.Initialize(processBA,"player1");
// _play names a file in the assets folder, so a value of x.mp4 plays assets/x.mp4.
_player1.Prepare(_player1.CreateFileSource(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_play));
mostCurrent._simpleexoplayerview1.setPlayer(_player1);
// Playback starts by itself once the source is prepared.
_player1.setPlayWhenReady(true);
return "";
}
public static String  _activity_resume() throws Exception{
// Nothing reinitializes the player here, so playback begins again only when activity_create runs
// for a new instance.
return "";
}
/** The video stops when the activity pauses. */
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Release runs on every pause, whether the user closed the activity or not.
_player1.Release();
return "";
}
}
