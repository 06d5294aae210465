/*
 * Shows a horizontally paged catalog: one full-width image per record of dbmanager's catalog list
 * for the current dbpage, with a row of small indicator images below it that marks the visible
 * record. The Android callbacks at the top build a process-wide BA and, once the first layout has
 * a size, an activity BA, then raise the activity_create, activity_resume, activity_pause, key and
 * permission events handled by the static subs further down. Those static subs reach this
 * instance's views and lists only through mostCurrent, which is set in onCreate and onResume and
 * cleared in onPause. A drag on the main strip is timed in scvcatalogm_Touch, then hsvTimer fires
 * scrollfinish, which snaps to a whole page and moves the highlight. A tap on a page runs its
 * "gotopage#" tag through lbl_click to open home or page, and a corner button toggles background
 * sound with the player and flags kept in home.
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
import anywheresoftware.b4a.objects.Timer;

import java.lang.ref.WeakReference;

//Activity module
@SuppressWarnings("all")
public class catalog extends Activity implements B4AActivity{
	/**
	 * The instance whose events the static subs act on. It is set in onCreate and onResume and
	 * cleared to null in onPause, so code that runs while paused cannot rely on it.
	 */
	public static catalog mostCurrent;
	/**
	 * True once WaitForLayout has finished for the current instance; each onCreate resets it to
	 * false so a new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime. It is true only for the first creation in this
	 * process and is cleared in afterFirstLayout.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate and kept across instances; it runs the event
	 * subs and holds the paused flag.
	 */
	public static BA processBA;
    /**
     * Per-instance BA built in afterFirstLayout over the layout. It stays null until then, and
     * onResume uses that to tell a creation from a real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing; the next onCreate finishes it so
     * that only one catalog instance stays alive.
     */
    public static WeakReference<Activity> previousOne;

	/**
	 * Shared by all instances. Process_Globals creates it, activity_create initializes it with a
	 * 200 ms interval, and each finger-up sets a new interval.
	 */
	public static Timer _hsvtimer = null;
/**
 * Index, as a decimal string, of the indicator image that is highlighted. ShowCatalog sets "0" and
 * scrollfinish parses it back with Double.parseDouble.
 */
public static String _oldneshanakid = "";
/**
 * Tag of the tapped page image, handed to lbl_click.
 */
public static String _actiontag = "";
/**
 * x0 and t1 hold the position and time of the last touch sample, and speed holds the last drag
 * speed computed from them.
 */
public static float _x0 = 0f;
public static long _t1 = 0L;
public static double _speed = 0;
/**
 * Name of the page's sound file in the assets folder, or "0", "" or "null" when the page has none.
 */
public static String _pagesound = "";
public static boolean _isplaying = false;
/**
 * scvcatalogm is the full-width page strip and scvcatalogn the indicator strip under it. The two
 * panels that follow are their inner panels, assigned in ShowCatalog.
 */
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _scvcatalogm = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _scvcatalogn = null;
public anywheresoftware.b4a.objects.PanelWrapper _scvcatalogmain = null;
public anywheresoftware.b4a.objects.PanelWrapper _scvcatalogneshanak = null;
/**
 * One '#'-separated string per catalog entry, as returned by get_catalog_list. A list index is
 * both the page index on the main strip and the view index in the indicator panel.
 */
public anywheresoftware.b4a.objects.collections.List _cataloglist = null;
/**
 * Both wrappers are reused. ShowCatalog re-initializes each of them for every entry, and later
 * scrollfinish and the indicator click point them at existing views.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _catalogitem = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _catalogneshanak = null;
/**
 * Reflection target used to attach the touch listener to scvcatalogm.
 */
public anywheresoftware.b4a.agraham.reflection.Reflection _objpages = null;
/**
 * Icons for the sound button, loaded in createbacksoundbutton.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _playbacksound = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pausebacksound = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _backsound = null;
public main _main = null;
public starter _starter = null;
public home _home = null;
public page _page = null;
public dbmanager _dbmanager = null;
public code _code = null;
public fehrest _fehrest = null;
public player _player = null;
public search _search = null;
public information _information = null;

 @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set before anything else so that WaitForLayout and the stale-instance checks see this
        // instance.
        mostCurrent = this;
		// Only the first instance in the process builds processBA, loads its event subs and sets
		// the device scale. A later instance instead finishes the older one left in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galvaren.hoda", "com.galvaren.hoda.catalog");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The weak reference may already be cleared, or may point at this same object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (catalog).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features must be requested before setContentView, so this step comes first.
        if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Drops the link to the previous instance's activity BA until afterFirstLayout stores the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout does its work again for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes its size and continues
	 * creation.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when an earlier poll already finished, or when the instance was paused in the
			// meantime.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the layout has not been measured yet.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout params to the size measured in this pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Finishes creation once the layout has a size. It builds the activity BA and wrapper,
     * initializes globals, raises activity_create and then activity_resume.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while this one was waiting.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galvaren.hoda", "com.galvaren.hoda.catalog");
        
        // Other code reaches the current activity BA through this weak reference.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the instance is announced before creation and the wrapper is
        // re-initialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.galvaren.hoda.catalog", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then this activity's Globals, so every field exists before
        // activity_create reads it.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (catalog) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Later creations in this process pass FirstTime as false.
		isFirst = false;
		// Checked again after activity_create; if this instance is no longer current, no resume is
		// raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (catalog) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up, invalidateOptionsMenu is called through reflection so
        // onCreateOptionsMenu runs again with any items added during activity_create. A failure is
        // only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	
	/**
	 * Items are collected here and turned into real menu items in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled, through reflection, only when an
            // activity_actionbarhomeclick sub exists. Any failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
	            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	            	getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;		
		// Returning false tells Android not to show a menu when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul. A click raises "<name>_click" with the
			// item's title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button raises activity_actionbarhomeclick and consumes the selection.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Returns true whatever the hook does, so the prepared menu is shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    /**
     * Returns the class object that StartActivity takes as its target, as this file does with
     * home.getObject() and page.getObject().
     */
    public static Class<?> getObject() {
		return catalog.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Order of handling: the hook first, then activity_keypress, then the default handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;        
		// Whether activity_keypress exists is looked up once per instance and then cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up the back key is consumed at once, and activity_keypress runs from a
			// posted message. Its answer decides later whether the activity finishes.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back on older APIs, are handled synchronously. A false result
				// falls through to the default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result means the sub consumed the key. A false result finishes the
		 * activity for back, and returns false for any other key.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    /**
     * Cached existence checks for the key subs; they stay null until the first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Follows the onKeyDown pattern: hook, cached check for activity_keyup, and a null or true
        // result consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;		
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has run raises no event, since
        // activity_create never ran.
        if (_activity == null)
            return;
		// A stale instance that pauses after a newer one took over raises nothing.
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is passed to activity_pause as UserClosed.
        BA.LogInfo("** Activity (catalog) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here the static subs cannot reach this instance until onResume sets it again.
        mostCurrent = null;
        // An instance paused without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the link leaves the next onCreate nothing to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Raises activity_resume after onResume has returned, and only if the same instance is still
      * current when the message runs.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (catalog) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Forwarded to processBA first; the hook then gets the request and result codes without
		// the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals, which creates fresh view, list and bitmap wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * grantResults is read at the same index as permissions, so both arrays must have the same length.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        // One event is raised per permission.
        if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);            
        }
    
}
/**
 * Calls main's initializeProcessGlobals through reflection. Any failure, such as the method not
 * being found, is rethrown as an unchecked RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            } 
}
/**
 * Builds the catalog views first, then calls get_page_properties before reading dbpagecolor,
 * dbbackgroundimg and dbsnd from home. A background image is set only when dbbackgroundimg is not
 * "0". pagesound becomes mainsound when dbsnd is "asli" and dbsnd otherwise, so a dbsnd of "0"
 * leaves pagesound as "0". The sound button is created before ShowBackSoundIcon shows or hides it.
 */
public static java.lang.String  _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLine="Sub Activity_Create(FirstTime As Boolean)";
 //BA.debugLine="hsvTimer.Initialize(\"hsvTimer\",200)";
_hsvtimer.Initialize(processBA,"hsvTimer",(long)(200));
 //BA.debugLine="showcatalog";
_showcatalog();
 //BA.debugLine="dbmanager.get_page_properties(Me,dbpage)";
mostCurrent._dbmanager._get_page_properties(mostCurrent.activityBA,mostCurrent._home._dbpage);
 //BA.debugLine="Activity.Color=code.int2rgb(Me,dbpageColor)";
mostCurrent._activity.setColor(mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbpagecolor));
 //BA.debugLine="If dbbackgroundimg<>\"0\" Then";
if ((mostCurrent._home._dbbackgroundimg).equals("0") == false) { 
 //BA.debugLine="Activity.SetBackgroundImageNew(code.loadbitmapp(Me,File.DirAssets,dbbackgroundimg))";
mostCurrent._activity.SetBackgroundImageNew((mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbbackgroundimg)).getObject());
 };
 //BA.debugLine="If dbSND<>\"0\" Then";
if ((mostCurrent._home._dbsnd).equals("0") == false) { 
 //BA.debugLine="If dbSND=\"asli\" Then";
if ((mostCurrent._home._dbsnd).equals("asli")) { 
 //BA.debugLine="pagesound=mainsound";
mostCurrent._pagesound = mostCurrent._home._mainsound;
 }else {
 //BA.debugLine="pagesound=dbsnd";
mostCurrent._pagesound = mostCurrent._home._dbsnd;
 };
 }else {
 //BA.debugLine="pagesound=dbsnd";
mostCurrent._pagesound = mostCurrent._home._dbsnd;
 };
 //BA.debugLine="createbacksoundbutton";
_createbacksoundbutton();
 //BA.debugLine="ShowBackSoundIcon";
_showbacksoundicon();
 //BA.debugLine="End Sub";
return "";
}
/**
 * On back, reloads the page properties for dbpage. If dbactionto is non-null and not "", "null" or
 * "page1", dbpage takes its value and page opens; for example "page7" opens page with dbpage
 * "page7". Otherwise dbpage becomes "page1" and home opens. Both paths return true, so
 * HandleKeyDelayed does not finish the activity a second time. Other keys return false and reach
 * the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
 //BA.debugLine="Sub Activity_KeyPress (KeyCode As Int) As Boolean 'Return";
 //BA.debugLine="If KeyCode=KeyCodes.KEYCODE_BACK Then";
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
 //BA.debugLine="dbmanager.get_page_properties(Me,dbpage)";
mostCurrent._dbmanager._get_page_properties(mostCurrent.activityBA,mostCurrent._home._dbpage);
 //BA.debugLine="Log(\"back:\"&dbpage&\"/\"&dbactionto)";
anywheresoftware.b4a.keywords.Common.LogImpl("111468803","back:"+mostCurrent._home._dbpage+"/"+mostCurrent._home._dbactionto,0);
 //BA.debugLine="If ( dbactionto <>Null And dbactionto<>\"\" And dba";
if ((mostCurrent._home._dbactionto!= null) && ((mostCurrent._home._dbactionto).equals("") == false) && ((mostCurrent._home._dbactionto).equals("null") == false) && ((mostCurrent._home._dbactionto).equals("page1") == false)) { 
 //BA.debugLine="dbpage=dbactionto";
mostCurrent._home._dbpage = mostCurrent._home._dbactionto;
 //BA.debugLine="StartActivity(page)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._page.getObject()));
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 }else {
 //BA.debugLine="dbpage=\"page1\"";
mostCurrent._home._dbpage = "page1";
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 //BA.debugLine="StartActivity(home)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._home.getObject()));
 };
 }else {
 //BA.debugLine="Return False";
if (true) return false;
 };
 //BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="End Sub";
return false;
}
/**
 * Applies a transition only when dbtransition is longer than two characters, using the same name
 * for both animations. Any exception, such as a null dbtransition or an unknown animation name, is
 * stored as LastException and the pause goes on.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLine="Try";
try { //BA.debugLine="If dbtransition.Length>2 Then";
if (mostCurrent._home._dbtransition.length()>2) { 
 //BA.debugLine="setanimation(dbtransition,dbtransition)";
_setanimation(mostCurrent._home._dbtransition,mostCurrent._home._dbtransition);
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9); };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Empty; afterFirstLayout and ResumeMessage still raise it.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLine="Sub Activity_Resume";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Toggles sound using the flag and player kept in home. While playing, it pauses and shows the
 * pause icon. Otherwise it loads pagesound when the player is not initialized, plays it and shows
 * the play icon. ShowBackSoundIcon reads the flag again on the next catalog page.
 */
public static String  _backsound_click() throws Exception{
 //BA.debugLine="Sub backsound_Click";
 //BA.debugLine="If IsPlayingBackSound=True Then";
if (mostCurrent._home._isplayingbacksound==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="mpb.Pause";
mostCurrent._home._mpb.Pause();
 //BA.debugLine="backsound.SetBackgroundImageNew(pausebacksound)";
mostCurrent._backsound.SetBackgroundImageNew((mostCurrent._pausebacksound.getObject()));
 //BA.debugLine="IsPlayingBackSound=False";
mostCurrent._home._isplayingbacksound = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //BA.debugLine="If mpb.IsInitialized=False Then";
if (mostCurrent._home._mpb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="mpb.Load(File.DirAssets,pagesound)";
mostCurrent._home._mpb.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._pagesound);
 //BA.debugLine="Log(\"loaded again...\")";
anywheresoftware.b4a.keywords.Common.LogImpl("111403273","loaded again...",0);
 };
 //BA.debugLine="mpb.Play";
mostCurrent._home._mpb.Play();
 //BA.debugLine="Log(\"played...\")";
anywheresoftware.b4a.keywords.Common.LogImpl("111403277","played...",0);
 //BA.debugLine="backsound.SetBackgroundImageNew(playbacksound)";
mostCurrent._backsound.SetBackgroundImageNew((mostCurrent._playbacksound.getObject()));
 //BA.debugLine="IsPlayingBackSound=True";
mostCurrent._home._isplayingbacksound = anywheresoftware.b4a.keywords.Common.True;
 };
 //BA.debugLine="Log(\"IsPlayingBackSound:\"&IsPlayingBackSound)";
anywheresoftware.b4a.keywords.Common.LogImpl("111403281","IsPlayingBackSound:"+BA.ObjectToString(mostCurrent._home._isplayingbacksound),0);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Copies the tapped page image's tag, which ShowCatalog set to "gotopage#" plus field 5 or to "",
 * into actiontag and runs lbl_click.
 */
public static String  _catalogmenuitem_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _tmpc = null;
 //BA.debugLine="Sub CatalogMenuItem_Click";
 //BA.debugLine="Dim tmpc As ImageView";
_tmpc = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="tmpc=Sender";
_tmpc.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 //BA.debugLine="actiontag=tmpc.Tag";
_actiontag = BA.ObjectToString(_tmpc.getTag());
 //BA.debugLine="lbl_click";
_lbl_click();
 //BA.debugLine="End Sub";
return "";
}
/**
 * An indicator's tag is its index, so the position tag*100%x is the exact start of that page, and
 * scrollfinish finds a fraction of 0 and keeps it. For example tag 3 with 100%x of 1080 gives
 * 3240, which is page 3. CatalogItem then points at the tapped indicator until scrollfinish points
 * it elsewhere.
 */
public static String  _catalogmenuneshanak_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _tmpc = null;
 //BA.debugLine="Sub CatalogMenuNeshanak_Click";
 //BA.debugLine="Dim tmpc As ImageView";
_tmpc = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="tmpc=Sender";
_tmpc.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 //BA.debugLine="CatalogItem=Sender";
mostCurrent._catalogitem.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 //BA.debugLine="scrollfinish(CatalogItem.Tag*100%x)";
_scrollfinish((int)(BA.ObjectToNumber(mostCurrent._catalogitem.getTag())*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Adds an 8%x square button at 2%x, 2%x. Each get_viewdata call, for button rows 12 and 13 of
 * setting0, is followed at once by a read of home._dbimg, so each call must stay right before its
 * read. Any failure is logged and leaves the button partly set up.
 */
public static String  _createbacksoundbutton() throws Exception{
 //BA.debugLine="Sub createbacksoundbutton";
 //BA.debugLine="Try";
try { //BA.debugLine="backsound.Initialize(Me,\"BackSound\")";
mostCurrent._backsound.Initialize(mostCurrent.activityBA,"BackSound");
 //BA.debugLine="Activity.AddView(backsound,2%x,2%x,8%x,8%x)";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._backsound.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
 //BA.debugLine="backsound.Gravity=Gravity.FILL";
mostCurrent._backsound.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 //BA.debugLine="dbmanager.get_viewdata(Me,setting0,\"button\",12)";
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","12");
 //BA.debugLine="If playbacksound.IsInitialized=False Then";
if (mostCurrent._playbacksound.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="playbacksound.Initialize(File.DirAssets,dbimg)";
mostCurrent._playbacksound.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg);
 };
 //BA.debugLine="dbmanager.get_viewdata(Me,setting0,\"button\",13)";
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","13");
 //BA.debugLine="If pausebacksound.IsInitialized=False Then";
if (mostCurrent._pausebacksound.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="pausebacksound.Initialize(File.DirAssets,dbimg)";
mostCurrent._pausebacksound.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg);
 };
 //BA.debugLine="backsound.SetBackgroundImageNew(playbacksound)";
mostCurrent._backsound.SetBackgroundImageNew((mostCurrent._playbacksound.getObject()));
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
 //BA.debugLine="Log(LastException.Message)";
anywheresoftware.b4a.keywords.Common.LogImpl("111272203",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs on every creation through initializeGlobals and replaces each instance-level wrapper, so
 * the IsInitialized checks in createbacksoundbutton start out false for each new instance. x0, t1
 * and speed are static and are reset here as well.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Sub Globals";
 //BA.debugLine="Dim scvcatalogm,scvcatalogn As HorizontalScrollVie";
mostCurrent._scvcatalogm = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._scvcatalogn = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
 //BA.debugLine="Dim scvcatalogmain,scvcatalogneshanak As Panel";
mostCurrent._scvcatalogmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scvcatalogneshanak = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Dim catalogList As List";
mostCurrent._cataloglist = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Dim oldneshanakid As String=\"\"";
mostCurrent._oldneshanakid = "";
 //BA.debugLine="Dim CatalogItem,CatalogNeshanak As ImageView";
mostCurrent._catalogitem = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._catalogneshanak = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Dim actiontag As String $\"gotopage#...\" , or $\"bac";
mostCurrent._actiontag = "";
 //BA.debugLine="Dim objpages As Reflector";
mostCurrent._objpages = new anywheresoftware.b4a.agraham.reflection.Reflection();
 //BA.debugLine="Dim x0 As Float";
_x0 = 0f;
 //BA.debugLine="Dim t1 As Long";
_t1 = 0L;
 //BA.debugLine="Dim speed As Double";
_speed = 0;
 //BA.debugLine="Dim playbacksound,pausebacksound As Bitmap";
mostCurrent._playbacksound = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._pausebacksound = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLine="Dim backsound As ImageView";
mostCurrent._backsound = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Dim pagesound As String";
mostCurrent._pagesound = "";
 //BA.debugLine="Dim IsPlaying As Boolean";
_isplaying = false;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Works as a one-shot timer: it disables itself on the first tick, then snaps from the main
 * strip's current scroll position.
 */
public static String  _hsvtimer_tick() throws Exception{
 //BA.debugLine="Sub hsvTimer_Tick";
 //BA.debugLine="hsvTimer.Enabled=False";
_hsvtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="scrollfinish(scvcatalogm.ScrollPosition)";
_scrollfinish(mostCurrent._scvcatalogm.getScrollPosition());
 //BA.debugLine="End Sub";
return "";
}
/**
 * This runs the action stored in actiontag. Tags have the form "gotopage#<page>"; the transition
 * stays the catalog page's own, read by get_page_properties.
 * Only the "gotopage" prefix is handled, and anything else, including an empty tag, is ignored.
 */
public static String  _lbl_click() throws Exception{
// The temporary Label only carries the tag and is never added to the layout. "gotopage#page3"
// splits into ["gotopage","page3"] and opens page. "gotopage#search1" is first rewritten to
// "ShowSearchPage", whose single field does not match "gotopage", so nothing happens.
anywheresoftware.b4a.objects.LabelWrapper _tmpl = null;
// update_view records the current dbpage as the back target of t(1) before dbpage is overwritten.
// Swapping those two steps would record the target as its own back page.
String[] _t = null;
 //BA.debugLine="Sub lbl_Click	' Labels and Menu Items Click Event";
 //BA.debugLine="Dim tmpl As Label";
_tmpl = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="tmpl.Initialize(\"\")	'Initialize temp Label";
_tmpl.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="tmpl.Tag=actiontag";
_tmpl.setTag((Object)(mostCurrent._actiontag));
 //BA.debugLine="If tmpl.Tag=\"gotopage#search1\" Then";
if ((_tmpl.getTag()).equals((Object)("gotopage#search1"))) { 
 //BA.debugLine="tmpl.Tag=\"ShowSearchPage\"";
_tmpl.setTag((Object)("ShowSearchPage"));
 };
 //BA.debugLine="t=Regex.Split(\"#\",tmpl.Tag)";
_t = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_tmpl.getTag()));
 //BA.debugLine="Log(tmpl.Tag)";
anywheresoftware.b4a.keywords.Common.LogImpl("111010058",BA.ObjectToString(_tmpl.getTag()),0);
 //BA.debugLine="Select t(0)";
switch (BA.switchObjectToInt(_t[(int) (0)],"gotopage")) {
// This case needs at least two '#'-fields. With fewer, t[1] throws out of this sub.
case 0: {
 //BA.debugLine="Log(\"backpage:\"&dbpage)";
anywheresoftware.b4a.keywords.Common.LogImpl("111010063","backpage:"+mostCurrent._home._dbpage,0);
 //BA.debugLine="dbmanager.update_view(Me,\"action='BackPage' , ac";
mostCurrent._dbmanager._update_view(mostCurrent.activityBA,"action='BackPage' , actionto='"+mostCurrent._home._dbpage+"'",_t[(int) (1)],"page","0");
 //BA.debugLine="dbpage=t(1)";
mostCurrent._home._dbpage = _t[(int) (1)];
 //BA.debugLine="If dbpage=\"page1\" Then";
if ((mostCurrent._home._dbpage).equals("page1")) { 
 //BA.debugLine="StartActivity(home)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._home.getObject()));
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 }else {
 //BA.debugLine="StartActivity(page)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._page.getObject()));
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 };
 break; }
default: {
 break; }
}
;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs once per process; the timer is initialized later, in activity_create.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="Dim hsvTimer As Timer";
_hsvtimer = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Passes a null parent. That works because mostCurrent is static, so parent.mostCurrent reads the
 * static field without dereferencing parent. Everything up to the Sleep(100) runs before this
 * method returns.
 */
public static void  _scrollfinish(int _pos) throws Exception{
ResumableSub_ScrollFinish rsub = new ResumableSub_ScrollFinish(null,_pos);
rsub.resume(processBA, null);
}
/**
 * States: 0 finds the page index, 1 chooses rounding, 3 and 5 set the target, 6 scrolls, 7 and 9
 * restore the old indicator inside a try, 11 is its catch, and 12 highlights the new indicator and
 * sleeps before state 13 ends.
 */
public static class ResumableSub_ScrollFinish extends BA.ResumableSub {
public ResumableSub_ScrollFinish(catalog parent,int _pos) {
this.parent = parent;
this._pos = _pos;
}
catalog parent;
int _pos;
int _newpos = 0;
int _pageindex = 0;
int _currentpage = 0;
String[] _t = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
//C
state = 1;
 //BA.debugLine="Dim newpos=0, pageindex=0,currentpage=0 As Int";
_newpos = (int) (0);
_pageindex = (int) (0);
_currentpage = (int) (0);
 //BA.debugLine="pageindex=Floor(pos/scvcatalogm.Width)";
_pageindex = (int) (anywheresoftware.b4a.keywords.Common.Floor(_pos/(double)parent.mostCurrent._scvcatalogm.getWidth()));
 //BA.debugLine="If  pos/scvcatalogm.Width-pageindex>.5 Then";
if (true) break;

case 1:
//if
state = 6;
// Rounds to the nearest page, with exactly .5 going down. With a width of 1080, pos 1700 gives
// 1.574, so pageindex is 1, the fraction .574 moves on to newpos 2160 and page 2. pos 1500 gives a
// fraction of .389 and stays at newpos 1080, page 1.
if (((double)(_pos/(double)parent.mostCurrent._scvcatalogm.getWidth())-_pageindex)>.5) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
 //BA.debugLine="newpos=(pageindex+1)*scvcatalogm.Width";
_newpos = (int) ((_pageindex+1)*parent.mostCurrent._scvcatalogm.getWidth());
 //BA.debugLine="currentpage=pageindex+1";
_currentpage = (int) (_pageindex+1);
 if (true) break;

case 5:
//C
this.state = 6;
 //BA.debugLine="newpos=pageindex*scvcatalogm.Width";
_newpos = (int) (_pageindex*parent.mostCurrent._scvcatalogm.getWidth());
 //BA.debugLine="currentpage=pageindex";
_currentpage = _pageindex;
 if (true) break;

case 6:
//C
this.state = 7;
;
 //BA.debugLine="scvcatalogm.ScrollPosition=newpos";
parent.mostCurrent._scvcatalogm.setScrollPosition(_newpos);
 //BA.debugLine="Try";
if (true) break;

case 7:
//try
this.state = 12;
// Any exception while restoring the old indicator, such as an oldneshanakid of "" after an empty
// list or a record with fewer than four fields, jumps to state 11 and then goes on at 12.
this.catchState = 11;
this.state = 9;
if (true) break;

case 9:
//C
this.state = 12;
this.catchState = 11;
 //BA.debugLine="CatalogNeshanak=scvcatalogn.Panel.GetView(oldneshanakid)";
parent.mostCurrent._catalogneshanak.setObject((android.widget.ImageView)(parent.mostCurrent._scvcatalogneshanak.GetView((int)(Double.parseDouble(parent.mostCurrent._oldneshanakid))).getObject()));
 //BA.debugLine="t=Regex.Split(\"#\",cataloglist.Get(oldneshanakid)";
_t = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(parent.mostCurrent._cataloglist.Get((int)(Double.parseDouble(parent.mostCurrent._oldneshanakid)))));
 //BA.debugLine="CatalogNeshanak.SetBackgroundImageNew(code.loadbitmapp(Me,File.";
parent.mostCurrent._catalogneshanak.SetBackgroundImageNew((parent.mostCurrent._code._loadbitmapp(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_t[(int) (3)])).getObject());
 if (true) break;

case 11:
//C
this.state = 12;
this.catchState = 0;
 if (true) break;
if (true) break;

case 12:
//C
this.state = -1;
// catchState is 0 from here on, so a failure while highlighting the new indicator, such as a
// record with fewer than five fields, is rethrown to the caller.
this.catchState = 0;
 //BA.debugLine="CatalogItem=scvcatalogn.Panel.GetView(currentpage)";
parent.mostCurrent._catalogitem.setObject((android.widget.ImageView)(parent.mostCurrent._scvcatalogneshanak.GetView(_currentpage).getObject()));
 //BA.debugLine="t=Regex.Split(\"#\",cataloglist.Get(currentpage))";
_t = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(parent.mostCurrent._cataloglist.Get(_currentpage)));
 //BA.debugLine="CatalogItem.SetBackgroundImageNew(code.loadbitmapp(Me,File.";
parent.mostCurrent._catalogitem.SetBackgroundImageNew((parent.mostCurrent._code._loadbitmapp(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_t[(int) (4)])).getObject());
 //BA.debugLine="oldneshanakid=currentpage";
parent.mostCurrent._oldneshanakid = BA.NumberToString(_currentpage);
 //BA.debugLine="scvcatalogn.ScrollPosition=currentpage*10%y-40%x";
parent.mostCurrent._scvcatalogn.setScrollPosition((int) (_currentpage*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),parent.mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),parent.mostCurrent.activityBA)));
 //BA.debugLine="Sleep(100)";
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (100));
// The indicator strip was scrolled to currentpage*10%y-40%x. For example, with 100%y of 2000 and
// 100%x of 1080, page 3 gives 600-432 = 168. Sleep(100) returns control to the caller, and state
// 13 only ends the sub.
this.state = 13;
return;
case 13:
//C
this.state = -1;
;
 if (true) break;

            }
        }
catch (Exception e0) {

// With catchState 0 the exception leaves resume; otherwise it is stored as LastException and the
// loop continues at the catch state.
if (catchState == 0)
    throw e0;
else {
    state = catchState;
processBA.setLastException(e0);}
            }
        }
    }
}
/**
 * Touch listener on the main strip. Actions 0, 1 and 2 are Android's down, up and move, and
 * returning false lets the scroll view still handle the drag itself.
 */
public static boolean  _scvcatalogm_touch(Object _sender,int _action,float _x,float _y,Object _motionevent) throws Exception{
 //BA.debugLine="Sub scvCatalogm_Touch (Sender As Object, Action As";
 //BA.debugLine="Select Action";
switch (_action) {
// Records the time and position where the drag started.
case 0: {
 // finger down: remember when and where the drag started
_t1 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_x0 = _x;
 break; }
// For example, speed 312.5 gives -ln(1/312.5)*110 ≈ 631.9 and an interval of 631 ms. A speed of 1
// or below gives zero or less and is raised to the 10 ms floor, as is a speed of 0, where the
// logarithm of infinity becomes minus infinity.
case 1: {
 // finger up: the faster the drag, the longer the wait before snapping to a page
double _limit = anywheresoftware.b4a.keywords.Common.Max(10,-anywheresoftware.b4a.keywords.Common.Logarithm((1/_speed),Math.E)*110);
 //BA.debugLine="hsvTimer.Interval=Limit";
_hsvtimer.setInterval((int) (_limit));
 //BA.debugLine="hsvTimer.Enabled=True";
_hsvtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
 // finger moving: track the drag speed
long _dt = anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_t1;
// Horizontal pixels per millisecond along the strip, scaled by 250. For example, 20 px in 16 ms
// gives 312.5. This speed is read again at finger-up to size the snap delay.
_speed = anywheresoftware.b4a.keywords.Common.Abs((double)(_x-_x0)/_dt*250);
// x0 and t1 are reset on every move, so the next sample measures only the new step.
_x0 = _x;
_t1 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
default: {
 break; }
}
;
 //BA.debugLine="End Sub";
return false;
}
/**
 * Looks up both names as static fields of "<packageName>.R$anim" through reflection and passes the
 * two ids to overridePendingTransition on the current activity. A name with no such field throws,
 * and activity_pause catches that.
 */
public static String  _setanimation(String _anim1,String _anim2) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _id1 = 0;
int _id2 = 0;
 //BA.debugLine="Sub setanimation(anim1 As String, anim2 As String)";
 //BA.debugLine="Dim r As Reflector";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
 //BA.debugLine="Dim id1, id2 As Int";
_id1 = 0;
_id2 = 0;
 //BA.debugLine="id1 = r.GetStaticField(r.GetStaticField(\"anywhere";
_id1 = (int)(BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$anim",_anim1)));
 //BA.debugLine="id2 = r.GetStaticField(r.GetStaticField(\"anywhere";
_id2 = (int)(BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$anim",_anim2)));
 //BA.debugLine="r.Target = r.GetActivity(processBA)";
_r.Target = (java.lang.Object)(_r.GetActivity(processBA));
 //BA.debugLine="r.RunMethod4(\"overridePendingTransition\",Array As";
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_id1),(Object)(_id2)},new String[]{"java.lang.int","java.lang.int"});
 //BA.debugLine="End Sub";
return "";
}
/**
 * Shows the button only when pagesound is not "0", "" or "null". The sound is reloaded only when
 * it differs from home's OldPageSound, and then it plays if IsPlayingBackSound is set, or else
 * stays loaded but paused with the pause icon. With no sound, OldPageSound is cleared so the next
 * page with a sound reloads, the player is paused if initialized, and the button is hidden.
 */
public static String  _showbacksoundicon() throws Exception{
 //BA.debugLine="Sub ShowBackSoundIcon";
 //BA.debugLine="Log(\"ShowBackSoundIcon:\"&pagesound&\"/OldPageSound:";
anywheresoftware.b4a.keywords.Common.LogImpl("111337729","ShowBackSoundIcon:"+mostCurrent._pagesound+"/OldPageSound:"+mostCurrent._home._oldpagesound,0);
 //BA.debugLine="If pagesound<>\"0\" And pagesound<>\"\" And pagesound<";
if ((mostCurrent._pagesound).equals("0") == false && (mostCurrent._pagesound).equals("") == false && (mostCurrent._pagesound).equals("null") == false) { 
 //BA.debugLine="backsound.Visible=True";
mostCurrent._backsound.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="backsound.BringToFront";
mostCurrent._backsound.BringToFront();
 //BA.debugLine="If pagesound<>OldPageSound Then";
if ((mostCurrent._pagesound).equals(mostCurrent._home._oldpagesound) == false) { 
 //BA.debugLine="mpb.Load(File.DirAssets,pagesound)";
mostCurrent._home._mpb.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._pagesound);
 //BA.debugLine="Log(\"loaded...\")";
anywheresoftware.b4a.keywords.Common.LogImpl("111337736","loaded...",0);
 //BA.debugLine="OldPageSound=pagesound";
mostCurrent._home._oldpagesound = mostCurrent._pagesound;
 //BA.debugLine="If IsPlayingBackSound=True Then";
if (mostCurrent._home._isplayingbacksound==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="mpb.Play";
mostCurrent._home._mpb.Play();
 //BA.debugLine="backsound.SetBackgroundImageNew(playbacksound)";
mostCurrent._backsound.SetBackgroundImageNew((mostCurrent._playbacksound.getObject()));
 }else {
 //BA.debugLine="backsound.SetBackgroundImageNew(pausebacksound)";
mostCurrent._backsound.SetBackgroundImageNew((mostCurrent._pausebacksound.getObject()));
 //BA.debugLine="mpb.Play : mpb.Pause";
mostCurrent._home._mpb.Play();
// Play followed at once by Pause leaves the newly loaded sound paused.
mostCurrent._home._mpb.Pause();
 };
 //BA.debugLine="IsPlaying=True";
_isplaying = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
 //BA.debugLine="OldPageSound=\"\"";
mostCurrent._home._oldpagesound = "";
 //BA.debugLine="IsPlaying=False";
_isplaying = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="If mpb.IsInitialized=True Then";
if (mostCurrent._home._mpb.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="mpb.Pause";
mostCurrent._home._mpb.Pause();
 };
 //BA.debugLine="backsound.Visible=False";
mostCurrent._backsound.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Everything in ShowCatalog before its final Sleep(0) runs before this call returns, so all
 * catalog views exist before activity_create goes on.
 */
public static void  _showcatalog() throws Exception{
ResumableSub_ShowCatalog rsub = new ResumableSub_ShowCatalog(null);
rsub.resume(processBA, null);
}
/**
 * States: 0 sets up the strips and list, 1, 20 and 21 are the loop's start, test and increment, 3
 * builds a page view, 4 to 8 set its tag in a try, 9 and 11 clear a "null" target, 14 and 18 size
 * the page and add its indicator, 15 and 17 highlight the first indicator, and 19 sets the panel
 * widths and sleeps before state 22 ends.
 */
public static class ResumableSub_ShowCatalog extends BA.ResumableSub {
public ResumableSub_ShowCatalog(catalog parent) {
this.parent = parent;
}
catalog parent;
String[] _t = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tmpimg = null;
int _x = 0;
int step18;
int limit18;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
//C
state = 1;
 //BA.debugLine="catalogList.Initialize";
parent.mostCurrent._cataloglist.Initialize();
 //BA.debugLine="scvcatalogm.Initialize(Me,1000,\"scvCatalogmain\")";
parent.mostCurrent._scvcatalogm.Initialize(mostCurrent.activityBA,(int) (1000),"scvCatalogmain");
 //BA.debugLine="scvcatalogn.Initialize(Me,1000,\"scvCatalogNeshana";
parent.mostCurrent._scvcatalogn.Initialize(mostCurrent.activityBA,(int) (1000),"scvCatalogNeshanak");
 //BA.debugLine="scvcatalogmain.Initialize(Me,\"\")";
parent.mostCurrent._scvcatalogmain.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="scvcatalogneshanak.Initialize(Me,\"\")";
parent.mostCurrent._scvcatalogneshanak.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="objpages.Target=scvcatalogm";
parent.mostCurrent._objpages.Target = (Object)(parent.mostCurrent._scvcatalogm.getObject());
 //BA.debugLine="objpages.SetOnTouchListener(processBA,\"scvCatalog";
parent.mostCurrent._objpages.SetOnTouchListener(processBA,"scvCatalogm_Touch");
 //BA.debugLine="Activity.AddView(scvcatalogm,0,0,100%x,90%y)";
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._scvcatalogm.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
 //BA.debugLine="Activity.AddView(scvcatalogn,0,90%y,100%x,10%y)";
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._scvcatalogn.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
 //BA.debugLine="scvcatalogm.Color=Colors.Transparent";
parent.mostCurrent._scvcatalogm.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 //BA.debugLine="scvcatalogn.Color=Colors.Transparent";
parent.mostCurrent._scvcatalogn.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 //BA.debugLine="scvcatalogmain=scvcatalogm.Panel:scvcatalogneshan";
parent.mostCurrent._scvcatalogmain = parent.mostCurrent._scvcatalogm.getPanel();
 //BA.debugLine="scvcatalogmain=scvcatalogm.Panel:scvcatalogneshan";
parent.mostCurrent._scvcatalogneshanak = parent.mostCurrent._scvcatalogn.getPanel();
 //BA.debugLine="catalogList.Clear";
parent.mostCurrent._cataloglist.Clear();
 //BA.debugLine="catalogList=dbmanager.get_catalog_list(Me,dbpage)";
parent.mostCurrent._cataloglist = parent.mostCurrent._dbmanager._get_catalog_list(mostCurrent.activityBA,parent.mostCurrent._home._dbpage);
// t starts as an empty array; each loop pass replaces it with the split record.
_t = new String[(int) (0)];
java.util.Arrays.fill(_t,"");
 //BA.debugLine="Dim tmpimg As Bitmap";
_tmpimg = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLine="For x=0 To catalogList.Size-1";
if (true) break;

case 1:
//for
this.state = 19;
step18 = 1;
// An empty list gives a limit of -1, so the body never runs and both panels get a width of 0.
limit18 = (int) (parent.mostCurrent._cataloglist.getSize()-1);
_x = (int) (0) ;
this.state = 20;
if (true) break;

case 20:
//C
this.state = 19;
if ((step18 > 0 && _x <= limit18) || (step18 < 0 && _x >= limit18)) this.state = 3;
if (true) break;

case 21:
//C
this.state = 20;
_x = ((int)(0 + _x + step18)) ;
if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLine="t=Regex.Split(\"#\",cataloglist.Get(x))";
_t = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(parent.mostCurrent._cataloglist.Get(_x)));
 //BA.debugLine="tmpimg=LoadBitmap(File.DirAssets,t(2))";
_tmpimg = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_t[(int) (2)]);
 //BA.debugLine="CatalogItem.Initialize(Me,\"CatalogMenuItem\")";
parent.mostCurrent._catalogitem.Initialize(mostCurrent.activityBA,"CatalogMenuItem");
 //BA.debugLine="scvcatalogmain.AddView(CatalogItem,x*100%x,0,100%x,90%y)";
parent.mostCurrent._scvcatalogmain.AddView((android.view.View)(parent.mostCurrent._catalogitem.getObject()),(int) (_x*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
 //BA.debugLine="CatalogItem.SetBackgroundImageNew(tmpimg)";
parent.mostCurrent._catalogitem.SetBackgroundImageNew((_tmpimg.getObject()));
 //BA.debugLine="CatalogItem.Gravity=Gravity.FILL";
parent.mostCurrent._catalogitem.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 //BA.debugLine="Try";
if (true) break;

case 4:
//try
this.state = 9;
// A record with no sixth field throws here and goes to state 8, which leaves the tag as "".
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
//C
this.state = 9;
this.catchState = 8;
 //BA.debugLine="CatalogItem.Tag=\"gotopage#\"&t(5)'goto page=pageno";
parent.mostCurrent._catalogitem.setTag((Object)("gotopage#"+_t[(int) (5)]));
 if (true) break;

case 8:
//C
this.state = 9;
this.catchState = 0;
 //BA.debugLine="CatalogItem.Tag=\"\"";
parent.mostCurrent._catalogitem.setTag((Object)(""));
 if (true) break;
if (true) break;
;
 //BA.debugLine="If CatalogItem.Tag=\"gotopage#null\" Then CatalogItem.Tag=\"\"";

case 9:
//if
this.state = 14;
this.catchState = 0;
// A target field of "null" is treated the same as a missing target.
if ((parent.mostCurrent._catalogitem.getTag()).equals((Object)("gotopage#null"))) { 
this.state = 11;
}if (true) break;

case 11:
//C
this.state = 14;
parent.mostCurrent._catalogitem.setTag((Object)(""));
if (true) break;

case 14:
//C
this.state = 15;
// The page image keeps its aspect ratio at full width and is centered in the 90%y strip. For
// example, with 100%x 1080, 100%y 2000 and an image 800 wide by 1200 high, the height is 1620 and
// the top is (1800-1620)/2 = 90.
;
 //BA.debugLine="CatalogItem.Height=100%x*tmpimg.Height/tmpimg.Width";
parent.mostCurrent._catalogitem.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*_tmpimg.getHeight()/(double)_tmpimg.getWidth()));
 //BA.debugLine="CatalogItem.Top=(100%y*90/100-CatalogItem.Height)/2";
parent.mostCurrent._catalogitem.setTop((int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)*90/(double)100-parent.mostCurrent._catalogitem.getHeight())/(double)2));
 //BA.debugLine="tmpimg=code.loadbitmapp(Me,File.DirAssets,t(3))";
_tmpimg = parent.mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_t[(int) (3)]);
 //BA.debugLine="CatalogNeshanak.Initialize(Me,\"CatalogMenuNeshanak\")";
parent.mostCurrent._catalogneshanak.Initialize(mostCurrent.activityBA,"CatalogMenuNeshanak");
 //BA.debugLine="scvcatalogneshanak.AddView(CatalogNeshanak,x*10%y,0,10%y,10%y)";
parent.mostCurrent._scvcatalogneshanak.AddView((android.view.View)(parent.mostCurrent._catalogneshanak.getObject()),(int) (_x*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
 //BA.debugLine="If x=0 Then";
if (true) break;

case 15:
//if
this.state = 18;
// Only the first indicator starts with field 4; the rest use field 3, the same pair that
// scrollfinish restores and sets.
if (_x==0) { 
this.state = 17;
}if (true) break;

case 17:
//C
this.state = 18;
 //BA.debugLine="tmpimg=code.loadbitmapp(Me,File.DirAssets,t(4))";
_tmpimg = parent.mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_t[(int) (4)]);
 //BA.debugLine="oldneshanakid=0";
parent.mostCurrent._oldneshanakid = BA.NumberToString(0);
 if (true) break;

case 18:
//C
this.state = 21;
// The tag x is what CatalogMenuNeshanak_Click scrolls to. The height is 10%y*h/w, centered in
// 10%y: with 100%y 2000 and an image 150 wide by 100 high, the height is 133 and the top is 33.
;
 //BA.debugLine="CatalogNeshanak.SetBackgroundImageNew(tmpimg)";
parent.mostCurrent._catalogneshanak.SetBackgroundImageNew((_tmpimg.getObject()));
 //BA.debugLine="CatalogNeshanak.Gravity=Gravity.FILL";
parent.mostCurrent._catalogneshanak.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 //BA.debugLine="CatalogNeshanak.Tag=x";
parent.mostCurrent._catalogneshanak.setTag((Object)(_x));
 //BA.debugLine="CatalogNeshanak.Height=100%y*tmpimg.Height/10/tmpimg.Width";
parent.mostCurrent._catalogneshanak.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)*_tmpimg.getHeight()/(double)10/(double)_tmpimg.getWidth()));
 //BA.debugLine="CatalogNeshanak.Top=(100%y*10/100-CatalogNeshanak.Height)/2";
parent.mostCurrent._catalogneshanak.setTop((int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)*10/(double)100-parent.mostCurrent._catalogneshanak.getHeight())/(double)2));
 if (true) break;
if (true) break;

case 19:
//C
this.state = -1;
// Pages sit side by side at 100%x each and indicators at 10%y each. For example, 5 entries with
// 100%x of 1080 give a main panel 5400 wide.
;
 //BA.debugLine="scvcatalogmain.Width=100%x*catalogList.Size";
parent.mostCurrent._scvcatalogmain.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)*parent.mostCurrent._cataloglist.getSize()));
 //BA.debugLine="scvcatalogneshanak.Width=10%y*catalogList.Size";
parent.mostCurrent._scvcatalogneshanak.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*parent.mostCurrent._cataloglist.getSize()));
 //BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
// Sleep(0) yields once to the message queue; resuming at state 22 only ends the sub.
this.state = 22;
return;
case 22:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
catch (Exception e0) {

// With catchState 0 the exception leaves resume; otherwise it is stored as LastException and the
// loop continues at the catch state.
if (catchState == 0)
    throw e0;
else {
    state = catchState;
processBA.setLastException(e0);}
            }
        }
    }
}
}
