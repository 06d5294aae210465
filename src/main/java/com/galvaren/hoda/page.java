/*
 * Shows one content page of the app, built from database rows, together with its audio player,
 * slide menu, book toolbar and navigation actions. The lifecycle methods create a BALayout and
 * wait until it has a size. They then build the activity's BA and raise "globals",
 * "activity_create" and "activity_resume" through processBA, which reach the underscore-prefixed
 * static subs below. _activity_create calls _getpageviews, a resumable state machine that reads
 * the rows of home._dbpage through dbmanager and has _makeview add one view per row. Page state
 * lives in static fields and in fields of the home and code modules, and most handlers reach views
 * through mostCurrent. Clicks on built labels go to _lbl_click, which splits the label's tag on
 * "#" and dispatches on the first part.
 */
package com.galvaren.hoda;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class page extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. onCreate and onResume set it and onPause clears it; the
	 * static subs read their views through it, so they expect a created, current instance.
	 */
	public static page mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width. Each onCreate resets it,
	 * so every new layout is awaited again before afterFirstLayout runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised, and is passed to
	 * that event as its FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate and reused by later instances. It carries
	 * events, hooks, the paused flag and the weak link to the current activity BA.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Both flags are read in onCreate to request a window with no title and full-screen flags.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes that
     * instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA, loads its subs and records the
		// display density for scaling. Later creations instead finish the earlier paused instance,
		// so only one page instance stays alive.
		if (page.processBA == null) {
			page.processBA = new BA(this.getApplicationContext(), null, null, "com.galvaren.hoda", "com.galvaren.hoda.page");
			page.processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (page).");
				p.finish();
			}
		}
        // The paused flag stays set until afterFirstLayout clears it after activity_create has
        // run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView, so this comes before the
		// layout is attached.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the shared link to the previous activity BA; afterFirstLayout stores the new one
        // once it exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted after 5 ms only when StarterHelper.startFromActivity returns
        // true. Otherwise the helper, which is given wl, is left to run it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // WaitForLayout calls this on mostCurrent, but the check still drops a call for an
        // instance that has since been replaced.
        if (this != mostCurrent)
			return;
		// The activity BA binds this activity and its layout to processBA. A weak reference to it
		// is shared through sharedProcessBA so other code can find the live activity.
		activityBA = new BA(this, layout, processBA, "com.galvaren.hoda", "com.galvaren.hoda.page");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation, and CREATE hands the process
        // BA, activity BA, wrapper and density to the shell before the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galvaren.hoda.page", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The globals sub has to run before activity_create, because _activity_create and
        // _getpageviews use the label, panel and list wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
		
        BA.LogInfo("** Activity (page) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish this activity and start another one, so resume is raised only
		// if this instance is still the current one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (page) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up the options menu is rebuilt through reflection, so that items added
        // during activity_create appear. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
    /**
     * Polls every 5 ms until the layout of mostCurrent has a non-zero width. It then pins the
     * layout params to the measured size, sets afterFirstLayout and calls the instance method
     * once; it stops early if that already happened or no instance is current.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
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
    public static void initializeProcessGlobals() {
    	try {
    		// Calls the static initializeProcessGlobals of the class named by the package plus
    		// ".main" through reflection. Any failure, including a missing class or method, is
    		// rethrown unchecked and stops afterFirstLayout.
    		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
/**
 * The list is created lazily, keeps items in the order added and allows duplicates;
 * onCreateOptionsMenu reads it.
 */
public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick sub exists; onOptionsItemSelected then routes
            // android.R.id.home to that event.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    	getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over the menu completely. With no items the method returns
        // false, so no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;    
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
					// Value 1 for setShowAsAction is MenuItem.SHOW_AS_ACTION_IF_ROOM; it is set
					// only for items flagged addToBar, through reflection, on API 11 and up.
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so for example "Save" raises "save_click"
			// when the item is tapped.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
    // The hook result is ignored here, and true is always returned so the menu stays visible.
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
       // The event is raised only when the matching sub exists, so focus changes cost nothing
       // otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" from the UI thread with the item's title as sender, and always
	 * reports the click as consumed.
	 */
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
     * Returns the class so that callers can pass it to StartActivity, as this file does with the
     * getObject of other modules.
     */
    public static Class<?> getObject() {
		return page.class;
	}
    /**
     * Cached answers of subExists; each is looked up on the first key event only, and null means
     * not looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key. Otherwise, when activity_keypress exists, Back
        // on API 18 and up is consumed at once and handled on a later handler turn, while other
        // keys run the event right away and may fall through to the default handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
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
		public boolean runDirectly(int keyCode) {
			// A null or true result from activity_keypress means handled. False on Back finishes
			// the activity, and false on any other key lets the system default run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Same pattern as key down, without the Back special case: null or true from
		// activity_keyup consumes the key.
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
		// setIntent makes getIntent return the newest intent instead of the one that first started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns when pause comes before the first layout, while _activity is still null, or for
        // an instance that is no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing tells a close by the user apart from a system pause and is passed to
        // activity_pause as UserClosed.
        BA.LogInfo("** Activity (page) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops WaitForLayout and ResumeMessage from acting on this instance.
        // A paused instance that is not finishing is kept in previousOne so a later onCreate can
        // finish it.
        mostCurrent = null;

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// previousOne is cleared whichever instance it refers to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised inline, so activity_resume runs after onResume
        	// returns. ResumeMessage checks again that the instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the activity weakly and raises activity_resume only if that activity is still
      * mostCurrent when the message runs; otherwise it does nothing.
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
            BA.LogInfo("** Activity (page) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
     }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // Results go to processBA first, then the hook gets only the request and result codes, not
        // the data intent.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which reaches _globals and creates fresh view wrappers on
		// the new instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission.
        for (int i = 0;i < permissions.length;i++) {
            // grantResults is read at the same index as permissions, so both arrays are taken to
            // have the same length.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Handshake between the row loop of _getpageviews and _makeview: 0 while a row's view is pending,
 * 1 once the row is done.
 */
public static int _finalize = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _mainscrollview = null;
public anywheresoftware.b4a.objects.PanelWrapper _playerpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _play = null;
/**
 * Static players kept across activity instances: _mp plays asset files, and _mps streams URLs and
 * is reached for duration and position through _jo.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public static anywheresoftware.b4a.audio.MediaPlayerStreamWrapper _mps = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _download = null;
public anywheresoftware.b4a.objects.LabelWrapper _close = null;
/**
 * Ticks every 1000 ms once _activity_create initializes it, and moves the seek bar along with
 * playback.
 */
public static anywheresoftware.b4a.objects.Timer _timer = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _playimage = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pauseimage = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _favorite0 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _favorite1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _playbacksound = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pausebacksound = null;
/**
 * Initialized with a 3000 ms interval in _setbooktoolbarproperty; its single tick hides the book
 * toolbar again.
 */
public static anywheresoftware.b4a.objects.Timer _toolbartimer = null;
public static boolean _isplaying = false;
/**
 * Stream length as the text returned by getDuration, parsed again as the divisor in the seek bar
 * calculations.
 */
public static String _duration = "";
public anywheresoftware.b4j.object.JavaObject _jo = null;
public anywheresoftware.b4a.objects.LabelWrapper _translate = null;
public anywheresoftware.b4a.objects.LabelWrapper _favorite = null;
public anywheresoftware.b4a.objects.LabelWrapper _fontdown = null;
public anywheresoftware.b4a.objects.LabelWrapper _fontup = null;
public anywheresoftware.b4a.objects.PanelWrapper _booktoolbar = null;
/**
 * When false, rows whose translation field is "1" are not built. _globals sets it true on each
 * creation, and the Translate button flips it.
 */
public static boolean _showtranslate = false;
public anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _pr = null;
public static int _mpsposition = 0;
/**
 * 1 when the page row's dbvisiblepane is "1", else 0; _showslidemenuicon reads it.
 */
public static int _hasslidemenu = 0;
/**
 * Holds home._dbpage while the slide menu rows are built under the page name "slidemenu1".
 */
public static String _originalpage = "";
public anywheresoftware.b4a.objects.PanelWrapper _slidemenupanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _slidemenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _backsound = null;
public static boolean _isopenslider = false;
/**
 * Asset name of the page's background sound; "0", "" and "null" mean the page has none.
 */
public static String _pagesound = "";
public anywheresoftware.b4a.objects.LabelWrapper _header = null;
/**
 * Slide list read from the asset khbook2.khsh. Each entry splits on "#" into an image asset name
 * and a sound asset name.
 */
public anywheresoftware.b4a.objects.collections.List _khbooklist2 = null;
/**
 * Zero-based index of the shown slide; the counter label shows it plus one.
 */
public static int _khbookslidepos = 0;
public anywheresoftware.b4a.objects.LabelWrapper _khbookplay = null;
public anywheresoftware.b4a.objects.LabelWrapper _khbookcounterlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _khbookpic = null;
/**
 * When non-empty, _lbl_click uses it as the tag instead of the clicked view's tag. _mp_complete
 * sets it to "GoNext#0" and GoNext clears it.
 */
public static String _actiontag = "";
public static boolean _hasheader = false;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public com.salvadorjhai.widgets.TouchImageViewWrapper _zoomimage = null;
/**
 * Other modules of the app: home holds the shared page state, dbmanager reads and writes rows,
 * code supplies helpers, and the rest are activities started from here.
 */
public com.galvaren.hoda.main _main = null;
public com.galvaren.hoda.starter _starter = null;
public com.galvaren.hoda.home _home = null;
public com.galvaren.hoda.dbmanager _dbmanager = null;
public com.galvaren.hoda.code _code = null;
public com.galvaren.hoda.fehrest _fehrest = null;
public com.galvaren.hoda.player _player = null;
public com.galvaren.hoda.search _search = null;
public com.galvaren.hoda.catalog _catalog = null;
public com.galvaren.hoda.information _information = null;
/**
 * Runs once per process and creates the static players and timers, so playback objects outlive any
 * single activity instance.
 */
public static String  _process_globals() throws Exception{
_finalize = (int) (0);
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mps = new anywheresoftware.b4a.audio.MediaPlayerStreamWrapper();
_timer = new anywheresoftware.b4a.objects.Timer();
_toolbartimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the "dhome" layout first, so the views it defines exist before rows are added to them.
mostCurrent._activity.LoadLayout("dhome",mostCurrent.activityBA);
// A null or empty home._dbpage falls back to "page1".
if (mostCurrent._home._dbpage!= null && mostCurrent._home._dbpage.equals("") == false) { 
 }else {
mostCurrent._home._dbpage = "page1";
 };
// _getpageviews returns at its Sleep(0), before its slide-show part. That part runs on a later
// turn, after the else branch below has read _khbooklist2 and initialized the three labels it
// relies on.
_getpageviews();
_timer.Initialize(processBA,"timer",(long) (1000));
// For apptype "appsaz", the slide menu and background sound button are built and their icons
// shown; other types load the slide list instead.
if ((mostCurrent._code._apptype).equals("appsaz")) { 
_createslidemenu();
_showslidemenuicon();
_createbacksoundbutton();
_showbacksoundicon();
 }else {
mostCurrent._khbooklist2 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"khbook2.khsh");
_khbookslidepos = (int) (0);
mostCurrent._khbookplay.Initialize(mostCurrent.activityBA,"KhBookPlay");
mostCurrent._khbookcounterlabel.Initialize(mostCurrent.activityBA,"KhBookCounterLabel");
mostCurrent._khbookpic.Initialize(mostCurrent.activityBA,"KhBookPic");
 };
return "";
}
public static void  _getpageviews() throws Exception{
ResumableSub_GetPageViews rsub = new ResumableSub_GetPageViews(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_GetPageViews extends BA.ResumableSub {
/**
 * Callers pass null as parent. Every parent.X read in this class is a static field, or a field
 * reached through the static mostCurrent, so the null parent is never dereferenced.
 */
public ResumableSub_GetPageViews(com.galvaren.hoda.page parent) {
this.parent = parent;
}
com.galvaren.hoda.page parent;
anywheresoftware.b4a.objects.collections.List _listviews = null;
String[] _tmparray = null;
int _x = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList group;
int groupIndex;
int groupLen;
int step;
int limit;
String[] _tmp = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
try {
        // Each case is one step, and state names the next one. An exception jumps to catchState
        // when that is non-zero and otherwise leaves resume. Sleep stores the state and returns,
        // and the sub is resumed at that state later; -1 ends it.
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
// Normal pages reset hasmatn and hasheader, remove the old header view and reset maxbottom and the
// scroll view top before rows are built. The slide menu builds into its own panel, so it skips
// this.
if ((parent.mostCurrent._home._dbpage).equals("slidemenu1") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._home._hasmatn = anywheresoftware.b4a.keywords.Common.False;
parent._hasheader = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 4:
this.state = 9;
if (parent.mostCurrent._header.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent.mostCurrent._header.RemoveView();
 if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._home._maxbottom = (float) (0);
parent.mostCurrent._mainscrollview.setTop((int) (0));
 if (true) break;

case 10:
this.state = 11;
_listviews = new anywheresoftware.b4a.objects.collections.List();
_tmparray = new String[(int) (0)];
java.util.Arrays.fill(_tmparray,"");
if (true) break;

case 11:
this.state = 35;
// Pages whose name contains "fehrest" or "catalog" are not built here: this activity finishes and
// the activity of that module starts instead.
if (parent.mostCurrent._home._dbpage.contains("fehrest")) { 
this.state = 13;
}else if(parent.mostCurrent._home._dbpage.contains("catalog")) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 13:
this.state = 35;
parent.mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._fehrest.getObject()));
 if (true) break;

case 15:
this.state = 35;
parent.mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._catalog.getObject()));
 if (true) break;

case 17:
this.state = 18;
_listviews.Initialize();
// Each entry of the list from dbmanager is a "type#id#translation" text, split at state 20.
_listviews = parent.mostCurrent._dbmanager._get_page_views(mostCurrent.activityBA,parent.mostCurrent._home._dbpage);
 if (true) break;

case 18:
this.state = 34;
step = 1;
// Loop from 0 to size minus 1 in steps of 1: for 3 rows x takes 0, 1 and 2. An empty list gives a
// limit of -1, so state 99 goes straight to 34.
limit = (int) (_listviews.getSize()-1);
_x = (int) (0) ;
this.state = 99;
if (true) break;

case 20:
this.state = 21;
// The type, id and translation flag are stored in home so that _makeview and dbmanager can read
// them. An entry with fewer than three parts makes the index access throw.
_tmparray = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_listviews.Get(_x)));
parent.mostCurrent._home._dbviewtype = _tmparray[(int) (0)];
parent.mostCurrent._home._dbviewid = _tmparray[(int) (1)];
parent.mostCurrent._home._dbtarjome = _tmparray[(int) (2)];
if (true) break;

case 21:
this.state = 30;
// A row is built when its id is above 0, or when it is "0" with type "page". For example
// "label#5#0" and "page#0#0" are built, but "label#0#0" is passed over. A non-numeric id throws
// from parseDouble.
if (Double.parseDouble(parent.mostCurrent._home._dbviewid)>0 || (parent.mostCurrent._home._dbviewid.equals(BA.NumberToString(0)) && parent.mostCurrent._home._dbviewtype.equals("page"))) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 29;
// Rows flagged with translation "1" are skipped while translation display is off. _finalize is
// then set to 1, as there is no view to wait for.
if (parent.mostCurrent._home._dbtarjome.equals(BA.NumberToString(1)) && (parent.mostCurrent._showtranslate == false)) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
parent._finalize = (int) (1);
 if (true) break;

case 28:
this.state = 29;
parent._finalize = (int) (0);
_makeview();
 if (true) break;

case 29:
this.state = 30;
 if (true) break;

case 30:
this.state = 33;
// This loops between states 30 and 32 without sleeping. It relies on _makeview having already set
// _finalize to 1, as it does for every type, and on skipped translation rows setting it too.
if (parent._finalize==0) { 
this.state = 32;
}if (true) break;

case 32:
// keeps returning to state 30 while finalize is 0
this.state = 30;
if (true) break;

case 33:
this.state = 100;
if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
// For normal pages, appsaz apps style the player and the book toolbar, and the scroll panel height
// is set to the lowest view bottom collected in home._maxbottom.
this.state = 54;
if ((parent.mostCurrent._home._dbpage).equals("slidemenu1") == false) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 41;
if ((parent.mostCurrent._code._apptype).equals("appsaz")) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
_setplayerproperty();
_setbooktoolbarproperty();
 if (true) break;

case 41:
this.state = 42;
parent.mostCurrent._mainscrollview.getPanel().setHeight((int) (parent.mostCurrent._home._maxbottom));
if (true) break;

case 42:
this.state = 47;
if (parent._hasheader) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 47;
// With a header, the panel grows by the header height, since the scroll view was moved down by
// that much.
parent.mostCurrent._mainscrollview.getPanel().setHeight((int) (parent.mostCurrent._mainscrollview.getPanel().getHeight()+parent.mostCurrent._header.getHeight()));
 if (true) break;

case 47:
this.state = 48;
if (true) break;

case 48:
this.state = 53;
if (parent.mostCurrent._home._hasmatn) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 53;
// Text pages get an extra 10% of the screen height. Example: maxbottom 1200, header 80 and screen
// 1920 give 1200 + 80 + 192 = 1472.
parent.mostCurrent._mainscrollview.getPanel().setHeight((int) (parent.mostCurrent._mainscrollview.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
 if (true) break;

case 53:
this.state = 54;
 if (true) break;

case 54:
this.state = 55;
// Sleep(0) hands control back to the caller, here _activity_create or _createslidemenu. The sub
// resumes at 101, logs hasmatn, then goes on at 55.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 101;
return;

case 55:
this.state = 98;
// Only for apptype "khooshehbook" on page2: all views are scanned recursively so the three slide
// labels can be bound to the matching views from the layout, and then the current slide is shown
// and its sound played.
if ((parent.mostCurrent._code._apptype).equals("khooshehbook") && (parent.mostCurrent._home._dbpage).equals("page2")) { 
this.state = 57;
}if (true) break;

case 57:
this.state = 58;
if (true) break;

case 58:
this.state = 85;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group = parent.mostCurrent._activity.GetAllViewsRecursive();
groupIndex = 0;
groupLen = group.getSize();
this.state = 102;
if (true) break;

case 60:
this.state = 61;
if (true) break;

case 61:
this.state = 84;
// Each view is checked inside its own catch region: an exception jumps to 83, which leads to 84
// and on to the next view.
this.catchState = 83;
this.state = 63;
if (true) break;

case 63:
this.state = 64;
this.catchState = 83;
if (true) break;

case 64:
this.state = 69;
// The tags start with "<action>#NoDelete"; code._setviewproperty adds "#0#<animation>". An
// exception raised here is caught at state 83 and the scan goes on with the next view.
if (BA.ObjectToString(_v.getTag()).startsWith("SlideCounter#NoDelete")) { 
this.state = 66;
}if (true) break;

case 66:
this.state = 69;
parent.mostCurrent._khbookcounterlabel.setObject((android.widget.TextView)(_v.getObject()));
 if (true) break;

case 69:
this.state = 70;
if (true) break;

case 70:
this.state = 75;
if (BA.ObjectToString(_v.getTag()).startsWith("PauseKhBook#NoDelete")) { 
this.state = 72;
}if (true) break;

case 72:
this.state = 75;
parent.mostCurrent._khbookplay.setObject((android.widget.TextView)(_v.getObject()));
 if (true) break;

case 75:
this.state = 76;
if (true) break;

case 76:
this.state = 81;
if (BA.ObjectToString(_v.getTag()).startsWith("KhBookPic#NoDelete")) { 
this.state = 78;
}if (true) break;

case 78:
this.state = 81;
parent.mostCurrent._khbookpic.setObject((android.widget.TextView)(_v.getObject()));
 if (true) break;

case 81:
this.state = 84;
if (true) break;

case 83:
this.state = 84;
this.catchState = 0;
 if (true) break;

case 84:
this.state = 103;
this.catchState = 0;
if (true) break;

case 85:
this.state = 86;
// The counter shows the position plus one and the list size, for example 1 and 12 for the first of
// twelve slides.
parent.mostCurrent._khbookcounterlabel.setText(BA.ObjectToCharSequence(BA.NumberToString((_khbookslidepos+1))+" از "+BA.NumberToString(parent.mostCurrent._khbooklist2.getSize())));
_tmp = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(parent.mostCurrent._khbooklist2.Get(_khbookslidepos)));
// The first part of the entry is the image asset, drawn as the background of the picture label.
parent.mostCurrent._khbookpic.SetBackgroundImageNew((android.graphics.Bitmap)(parent.mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tmp[(int) (0)]).getObject()));
if (true) break;

case 86:
this.state = 91;
if (_mp.IsInitialized()) { 
this.state = 88;
}if (true) break;

case 88:
this.state = 91;
_mp.Stop();
 if (true) break;

case 91:
this.state = 92;
// Reinitializing with event name "mp" means that the end of playback raises _mp_complete.
_mp.Initialize2(processBA,"mp");
if (true) break;

case 92:
this.state = 97;
// If loading or playing the sound asset fails, state 96 shows a message box and calls
// _mp_complete, which advances the slides for this app type. State 97 then sets the pause icon and
// _isplaying on either path.
this.catchState = 96;
this.state = 94;
if (true) break;

case 94:
this.state = 97;
this.catchState = 96;
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tmp[(int) (1)]);
_mp.Play();
 if (true) break;

case 96:
this.state = 97;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("صوت این اسلاید را به درستی وارد نکرده اید"),BA.ObjectToCharSequence("خطا"),mostCurrent.activityBA);
_mp_complete();
 if (true) break;

case 97:
this.state = 98;
this.catchState = 0;
parent.mostCurrent._khbookplay.SetBackgroundImageNew((android.graphics.Bitmap)(parent.mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pause.dng").getObject()));
parent._isplaying = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 98:
this.state = -1;
if (true) break;

case 99:
this.state = 34;
// Loop test for the row loop: with step fixed at 1, it goes on while x is at most the limit and
// otherwise leaves to state 34.
if ((step > 0 && _x <= limit) || (step < 0 && _x >= limit)) this.state = 20;
if (true) break;

case 100:
this.state = 99;
_x = ((int)(0 + _x + step)) ;
if (true) break;

case 101:
this.state = 55;
anywheresoftware.b4a.keywords.Common.LogImpl("12687027","hasmatn:"+BA.ObjectToString(parent.mostCurrent._home._hasmatn),0);
if (true) break;

case 102:
this.state = 85;
// Loop over the recursive view list: each view is wrapped into _v before the tag checks, and the
// loop ends at state 85.
if (groupIndex < groupLen) {
this.state = 60;
_v.setObject((android.view.View)(group.Get(groupIndex)));
}
if (true) break;

case 103:
this.state = 102;
groupIndex++;
if (true) break;
}
} catch (Exception e0) {
if (catchState == 0) throw e0;
else {
state = catchState;
processBA.setLastException(e0);}
}
}
}
}
/**
 * Runs on every activity creation, so each new instance gets fresh view wrappers. Static state is
 * reset as well: _isplaying false, _showtranslate true and the slide position 0, so a translation
 * toggle lasts only until the activity is created again.
 */
public static String  _globals() throws Exception{
mostCurrent._mainscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._playerpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._play = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._download = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._close = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._playimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._pauseimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._favorite0 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._favorite1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._playbacksound = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._pausebacksound = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_isplaying = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._jo = new anywheresoftware.b4j.object.JavaObject();
mostCurrent._duration = "";
mostCurrent._translate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._favorite = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._fontdown = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._fontup = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._booktoolbar = new anywheresoftware.b4a.objects.PanelWrapper();
_showtranslate = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._pr = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_mpsposition = (int) (0);
_hasslidemenu = (int) (0);
mostCurrent._originalpage = "";
mostCurrent._slidemenupanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._slidemenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._backsound = new anywheresoftware.b4a.objects.ImageViewWrapper();
_isopenslider = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pagesound = "";
mostCurrent._header = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._khbooklist2 = new anywheresoftware.b4a.objects.collections.List();
_khbookslidepos = 0;
mostCurrent._khbookplay = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._khbookcounterlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._khbookpic = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._actiontag = "";
_hasheader = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._zoomimage = new com.salvadorjhai.widgets.TouchImageViewWrapper();
return "";
}
/**
 * Back is always reported handled. It closes the first open layer in this order: the zoomed image,
 * then the slide menu, then the page itself by navigating to its back target. Other keys return
 * false, so HandleKeyDelayed lets the system handle them.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = false;
_handled = anywheresoftware.b4a.keywords.Common.False;
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._zoomimage.IsInitialized() && mostCurrent._zoomimage.getVisible()) { 
// Setting the bitmap to null frees the zoomed image before the view is hidden.
mostCurrent._zoomimage.setImageBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._zoomimage.setVisible(anywheresoftware.b4a.keywords.Common.False);
_handled = anywheresoftware.b4a.keywords.Common.True;
 }else {
if (_isopenslider) { 
// The slide menu is closed by moving its left edge to 100% of the width, just past the right side
// of the screen, over 300 ms.
mostCurrent._slidemenupanel.SetLayoutAnimated((int) (300),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_isopenslider = anywheresoftware.b4a.keywords.Common.False;
 } else {
if (mostCurrent._webview1.IsInitialized()) { 
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.False);};
// Reloads the page properties to read home._dbactionto, the BackPage target that the gotopage
// action stores for the page it opens.
mostCurrent._dbmanager._get_page_properties(mostCurrent.activityBA,mostCurrent._home._dbpage);
anywheresoftware.b4a.keywords.Common.LogImpl("13670029","back:"+mostCurrent._home._dbpage+"/"+mostCurrent._home._dbactionto,0);
// With no back target, the app returns to page1 in the home activity. "search1" goes back to the
// search activity, any other page is rebuilt in place, and page1 goes to home.
if (mostCurrent._home._dbactionto== null || mostCurrent._home._dbactionto.equals("")) { 
mostCurrent._home._dbpage = "page1";
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._home.getObject()));
 }else {
mostCurrent._home._dbpage = mostCurrent._home._dbactionto;
if (mostCurrent._home._dbpage.equals("search1")) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._search.getObject()));
 }else if(mostCurrent._home._dbpage.equals("page1") == false) { 
_restartpage();
 }else {
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._home.getObject()));
 };
 };
 };
_handled = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return _handled;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stops any playback and the seek timer first, then applies the page's transition unless it is the
// text "null". A failure while applying it is only stored as the last exception.
_close_click();
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
try {
if ((mostCurrent._home._dbtransition).equals("null") == false) { 
_setanimation(mostCurrent._home._dbtransition,mostCurrent._home._dbtransition);
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);};
return "";
}
public static String  _activity_resume() throws Exception{
try {
// The current page is saved under "LastPageVisited", which the GotoLastPageVisited action reads
// back; a failure is only logged.
mostCurrent._pr.SetString("LastPageVisited",mostCurrent._home._dbpage);
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("12818052",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _backsound_click() throws Exception{
// Toggles the shared background player home._mpb. When resuming, the player loads _pagesound again
// if it is not initialized. The play icon is shown while playing and the pause icon while paused.
if (mostCurrent._home._isplayingbacksound) { 
mostCurrent._home._mpb.Pause();
mostCurrent._backsound.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._pausebacksound.getObject()));
mostCurrent._home._isplayingbacksound = anywheresoftware.b4a.keywords.Common.False;
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._home._mpb.IsInitialized())) { 
mostCurrent._home._mpb.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_pagesound);
anywheresoftware.b4a.keywords.Common.LogImpl("14259849","loaded again...",0);
 };
mostCurrent._home._mpb.Play();
anywheresoftware.b4a.keywords.Common.LogImpl("14259853","played...",0);
mostCurrent._backsound.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playbacksound.getObject()));
mostCurrent._home._isplayingbacksound = anywheresoftware.b4a.keywords.Common.True;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("14259857","IsPlayingBackSound:"+BA.ObjectToString(mostCurrent._home._isplayingbacksound),0);
return "";
}
public static String  _booktoolbaraction_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _send = null;
_send = new anywheresoftware.b4a.objects.LabelWrapper();
_send.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The sender's tag chooses the action: Translate, Favorite, FontUp or FontDown. A tag that matches
// none of them does nothing.
switch (BA.switchObjectToInt(_send.getTag(),"Translate","Favorite","FontUp","FontDown")) {
case 0: {
_showtranslate = anywheresoftware.b4a.keywords.Common.Not(_showtranslate);
_restartpage();
 break; }
case 1: {
// Favorite flips home._dbfavorite between "0" and "1", swaps the icon, shows a toast and writes
// the new value for the page through dbmanager.
if (mostCurrent._home._dbfavorite.equals(BA.NumberToString(0))) { 
mostCurrent._favorite.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._favorite1.getObject()));
mostCurrent._home._dbfavorite = BA.NumberToString(1);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("به علاقمندیها اضافه شد"),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._favorite.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._favorite0.getObject()));
mostCurrent._home._dbfavorite = BA.NumberToString(0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("از علاقمندیها حذف شد"),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._dbmanager._setfavorite(mostCurrent.activityBA,mostCurrent._home._dbpage,(int)(Double.parseDouble(mostCurrent._home._dbfavorite)));
 break; }
case 2: {
// The font size offset changes by one per tap and takes effect only through the page rebuild that
// follows.
mostCurrent._home._fontsizechange = (int) (mostCurrent._home._fontsizechange+1);
_restartpage();
 break; }
case 3: {
mostCurrent._home._fontsizechange = (int) (mostCurrent._home._fontsizechange-1);
_restartpage();
 break; }
}
;
return "";
}
/**
 * Stops whichever players are initialized and clears _isplaying. For appsaz, it also slides the
 * player panel below the screen (top at 100% height), resets the play icon and stops the seek
 * timer.
 */
public static String  _close_click() throws Exception{
if (_mp.IsInitialized()) { 
_mp.Stop();
 };
if (_mps.IsInitialized()) { 
_mps.Stop();
 };
_isplaying = anywheresoftware.b4a.keywords.Common.False;
if ((mostCurrent._code._apptype).equals("appsaz")) { 
mostCurrent._playerpanel.SetLayoutAnimated((int) (100),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playimage.getObject()));
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _createbacksoundbutton() throws Exception{
try {
// get_viewdata puts the image name of the settings row into home._dbimg. Rows 12 and 13 give the
// playing and paused icons, each loaded only once per process.
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","12");
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._playbacksound.IsInitialized())) { 
mostCurrent._playbacksound.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg);
 };
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","13");
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._pausebacksound.IsInitialized())) { 
mostCurrent._pausebacksound.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg);
 };
// Sets the playing icon first, then replaces it with the paused icon when the background sound is
// off.
mostCurrent._backsound.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playbacksound.getObject()));
if (mostCurrent._home._isplayingbacksound == false) { 
mostCurrent._backsound.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._pausebacksound.getObject()));};
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);};
return "";
}
public static String  _createslidemenu() throws Exception{
// The page name is switched to "slidemenu1" so that _getpageviews and _makeview add the menu's
// rows to slidemenupanel. The real page is restored once the call returns at its Sleep.
mostCurrent._originalpage = mostCurrent._home._dbpage;
mostCurrent._home._dbpage = "slidemenu1";
_getpageviews();
mostCurrent._home._dbpage = mostCurrent._originalpage;
// The slide menu's page row has replaced the page's own properties (favorite, BackPage, transition).
mostCurrent._dbmanager._get_page_properties(mostCurrent.activityBA,mostCurrent._home._dbpage);
// Settings row 10 supplies the menu icon image.
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","10");
mostCurrent._slidemenu.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg).getObject()));
return "";
}
public static String  _download_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _p = null;
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
// The download label's tag holds the stream URL set by the playsound action, and it is opened in a
// browser.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_p.OpenBrowser(BA.ObjectToString(mostCurrent._download.getTag()))));
return "";
}
public static void  _lbl_click() throws Exception{
ResumableSub_lbl_click rsub = new ResumableSub_lbl_click(null);
rsub.resume(processBA, null);
}
/**
 * Tags have the form action#argument#transition#animation: index 0 selects the action, 1 is its
 * page, file, link or text, 2 is the transition for gotopage, and 3 is an animation name or
 * "null".
 */
public static class ResumableSub_lbl_click extends BA.ResumableSub {
public ResumableSub_lbl_click(com.galvaren.hoda.page parent) {
this.parent = parent;
}
com.galvaren.hoda.page parent;
anywheresoftware.b4a.objects.LabelWrapper _send = null;
String[] _action = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.phone.Phone.PhoneIntents _p = null;
String[] _tmp = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_send = new anywheresoftware.b4a.objects.LabelWrapper();
if (true) break;

case 1:
this.state = 6;
// A non-empty _actiontag produces a detached label that carries it. Otherwise the clicked label,
// the event sender, is used.
if ((parent.mostCurrent._actiontag).equals("") == false) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_send.Initialize(mostCurrent.activityBA,"");
_send.setTag((Object)(parent.mostCurrent._actiontag));
 if (true) break;

case 5:
this.state = 6;
_send.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 if (true) break;

case 6:
this.state = 11;
// Only the exact tag "gotopage#search1" becomes ShowSearchPage; a longer tag such as
// "gotopage#search1#x" still goes through gotopage.
if ((_send.getTag()).equals((Object)("gotopage#search1"))) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 11;
_send.setTag((Object)("ShowSearchPage"));
 if (true) break;

case 11:
this.state = 12;
_action = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_send.getTag()));
anywheresoftware.b4a.keywords.Common.LogImpl("12949130",BA.ObjectToString(_send.getTag()),0);
if (true) break;

case 12:
this.state = 25;
// Reading index 3 is inside a catch region, so a short tag such as "showtoast#Hi" throws there and
// lands in state 24. The animation is skipped and dispatch still runs at state 25.
this.catchState = 24;
this.state = 14;
if (true) break;

case 14:
this.state = 15;
this.catchState = 24;
if (true) break;

case 15:
this.state = 22;
if ((_action[(int) (3)]).equals("null") == false) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
// The flag is cleared before code._anime starts, so that the wait loop at 18 to 20 does not see a
// value left by an earlier animation.
parent.mostCurrent._code._finalize = (int) (0);
parent.mostCurrent._code._anime(mostCurrent.activityBA,_send,_action[(int) (3)]);
if (true) break;

case 18:
this.state = 21;
if (parent.mostCurrent._code._finalize==0) { 
this.state = 20;
}if (true) break;

case 20:
// waits for the sender animation to finish
this.state = 18;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 154;
return;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 25;
if (true) break;

case 24:
this.state = 25;
this.catchState = 0;
 if (true) break;

case 25:
this.state = 148;
this.catchState = 0;
// Each action jumps to its own state block; PlayKhBook and PauseKhBook share the play/pause toggle
// at 131. Every block ends at 148, and an unknown action goes straight there.
switch (BA.switchObjectToInt(_action[(int) (0)],"0","gotopage","GotoLastPageVisited","ShowSearchPage","ShowFavoritePage","playsound","openlink","showmsg","showtoast","slidemenu","GoNext","GoPrev","PlayKhBook","PauseKhBook","ZoomAx","ExitApp")) {
case 0: {
this.state = 27;
if (true) break;
}
case 1: {
this.state = 33;
if (true) break;
}
case 2: {
this.state = 41;
if (true) break;
}
case 3: {
this.state = 49;
if (true) break;
}
case 4: {
this.state = 57;
if (true) break;
}
case 5: {
this.state = 65;
if (true) break;
}
case 6: {
this.state = 91;
if (true) break;
}
case 7: {
this.state = 99;
if (true) break;
}
case 8: {
this.state = 101;
if (true) break;
}
case 9: {
this.state = 103;
if (true) break;
}
case 10: {
this.state = 105;
if (true) break;
}
case 11: {
this.state = 119;
if (true) break;
}
case 12: {
this.state = 131;
if (true) break;
}
case 13: {
this.state = 131;
if (true) break;
}
case 14: {
this.state = 139;
if (true) break;
}
case 15: {
this.state = 147;
if (true) break;
}
}
if (true) break;

case 27:
this.state = 28;
 if (true) break;

case 28:
this.state = 31;
// Action "0" on book pages with text shows the book toolbar at 90% of the height for labels whose
// text is longer than two characters, and starts the timer that hides it.
if (parent.mostCurrent._home._dbpage.contains("book") && _send.getText().length()>2 && parent.mostCurrent._home._hasmatn) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
parent.mostCurrent._booktoolbar.SetLayoutAnimated((int) (100),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_toolbartimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 31:
this.state = 148;
 if (true) break;

case 33:
this.state = 34;
anywheresoftware.b4a.keywords.Common.LogImpl("12949154","backpage:"+mostCurrent._home._dbpage,0);
// gotopage stores the current page as the BackPage target in the destination's page row, which the
// Back key later reads. It then switches to the destination and its transition.
parent.mostCurrent._dbmanager._update_view(mostCurrent.activityBA,"action='BackPage' , actionto='"+mostCurrent._home._dbpage+"'",_action[(int) (1)],"page","0");
parent.mostCurrent._home._dbpage = _action[(int) (1)];
parent.mostCurrent._home._dbtransition = _action[(int) (2)];
 if (true) break;

case 34:
this.state = 39;
// page1 lives in the home activity, so it is started and this one finished; any other page is
// rebuilt in this activity.
if (mostCurrent._home._dbpage.equals("page1")) { 
this.state = 36;
}else {
this.state = 38;
}if (true) break;

case 36:
this.state = 39;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._home.getObject()));
parent.mostCurrent._activity.Finish();
 if (true) break;

case 38:
this.state = 39;
_restartpage();
 if (true) break;

case 39:
this.state = 148;
 if (true) break;

case 41:
this.state = 42;
 if (true) break;

case 42:
this.state = 47;
this.catchState = 46;
this.state = 44;
if (true) break;

case 44:
this.state = 47;
this.catchState = 46;
// A missing or failing preference read is caught at state 46 and only logged.
parent.mostCurrent._home._dbpage = parent.mostCurrent._pr.GetString("LastPageVisited");
_restartpage();
 if (true) break;

case 46:
this.state = 47;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("12949173",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 47:
this.state = 148;
this.catchState = 0;
 if (true) break;

case 49:
this.state = 50;
// ShowSearchPage and ShowFavoritePage both store the current page as the back target of "search1",
// close an open slide menu and start the "search" activity by name. They differ only in the
// favoritepage flag.
parent.mostCurrent._dbmanager._update_view(mostCurrent.activityBA,"action='BackPage' , actionto='"+mostCurrent._home._dbpage+"'","search1","page","0");
 if (true) break;

case 50:
this.state = 55;
if (parent._isopenslider) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 55;
_slidemenu_click();
 if (true) break;

case 55:
this.state = 148;
parent.mostCurrent._home._dbpage = "search1";
parent.mostCurrent._search._favoritepage = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("search"));
 if (true) break;

case 57:
this.state = 58;
parent.mostCurrent._dbmanager._update_view(mostCurrent.activityBA,"action='BackPage' , actionto='"+mostCurrent._home._dbpage+"'","search1","page","0");
 if (true) break;

case 58:
this.state = 63;
if (parent._isopenslider) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 63;
_slidemenu_click();
 if (true) break;

case 63:
this.state = 148;
parent.mostCurrent._home._dbpage = "search1";
parent.mostCurrent._search._favoritepage = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("search"));
 if (true) break;

case 65:
this.state = 66;
parent.mostCurrent._playerpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
// playsound shows the player panel along the bottom 10% of the screen and stops both players
// before anything new is loaded.
parent.mostCurrent._playerpanel.SetLayoutAnimated((int) (100),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
parent.mostCurrent._download.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 66:
this.state = 71;
if (parent._mp.IsInitialized()) { 
this.state = 68;
}if (true) break;

case 68:
this.state = 71;
parent._mp.Stop();
 if (true) break;

case 71:
this.state = 72;
if (true) break;

case 72:
this.state = 77;
if (parent._mps.IsInitialized()) { 
this.state = 74;
}if (true) break;

case 74:
this.state = 77;
parent._mps.Stop();
 if (true) break;

case 77:
this.state = 78;
if (true) break;

case 78:
this.state = 89;
// An argument containing "mp4" goes to the player activity. One containing "http" is streamed
// through _mps and starts playing in _mps_streamready. Anything else is played at once from the
// assets through _mp.
if (_action[(int) (1)].contains("mp4")) { 
this.state = 80;
}else {
this.state = 82;
}if (true) break;

case 80:
this.state = 89;
parent.mostCurrent._player._play = _action[(int) (1)];
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._player.getObject()));
 if (true) break;

case 82:
this.state = 83;
if (true) break;

case 83:
this.state = 88;
if (_action[(int) (1)].contains("http")) { 
this.state = 85;
}else {
this.state = 87;
}if (true) break;

case 85:
this.state = 88;
parent._timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._mps.Initialize(processBA,"mps");
// _jo wraps _mps so that getDuration, getPosition and setPosition can be called on it by name.
parent.mostCurrent._jo.setObject((java.lang.Object)(parent._mps));
parent._mps.Load(processBA,_action[(int) (1)]);
parent.mostCurrent._download.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._download.setTag((Object)(_action[(int) (1)]));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت..."));
 if (true) break;

case 87:
this.state = 88;
parent._mp.Initialize2(processBA,"mp");
parent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_action[(int) (1)]);
parent._mp.Play();
parent._timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent._isplaying = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(parent.mostCurrent._pauseimage.getObject()));
 if (true) break;

case 88:
this.state = 89;
 if (true) break;

case 89:
this.state = 148;
 if (true) break;

case 91:
this.state = 92;
 if (true) break;

case 92:
this.state = 97;
// "tel:" links open with a VIEW intent; all other arguments open in the browser, with surrounding
// spaces trimmed.
if (_action[(int) (1)].startsWith("tel:")) { 
this.state = 94;
}else {
this.state = 96;
}if (true) break;

case 94:
this.state = 97;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_action[(int) (1)].trim());
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 if (true) break;

case 96:
this.state = 97;
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_p.OpenBrowser(_action[(int) (1)].trim())));
 if (true) break;

case 97:
this.state = 148;
 if (true) break;

case 99:
this.state = 148;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_action[(int) (1)]),BA.ObjectToCharSequence("پیام"),mostCurrent.activityBA);
 if (true) break;

case 101:
this.state = 148;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_action[(int) (1)]),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 103:
this.state = 148;
parent.mostCurrent._slidemenupanel.SetLayoutAnimated((int) (300),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
parent._isopenslider = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 105:
this.state = 106;
// Clearing _actiontag makes the next click use its sender again after an automatic advance.
parent.mostCurrent._actiontag = "";
if (true) break;

case 106:
this.state = 117;
// GoNext advances while the position is below size minus 1. With 5 slides, position 3 moves to 4.
// At position 4, the last slide, the player stops and page3 opens with this page as its back
// target.
if (_khbookslidepos<parent.mostCurrent._khbooklist2.getSize()-1) { 
this.state = 108;
}else {
this.state = 116;
}if (true) break;

case 108:
this.state = 109;
parent._khbookslidepos = (int) (_khbookslidepos+1);
parent.mostCurrent._khbookcounterlabel.setText(BA.ObjectToCharSequence(BA.NumberToString((_khbookslidepos+1))+" از "+BA.NumberToString(parent.mostCurrent._khbooklist2.getSize())));
_tmp = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(parent.mostCurrent._khbooklist2.Get(_khbookslidepos)));
parent.mostCurrent._khbookpic.SetBackgroundImageNew((android.graphics.Bitmap)(parent.mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tmp[(int) (0)]).getObject()));
if (true) break;

case 109:
this.state = 114;
if (parent._mp.IsInitialized()) { 
this.state = 111;
}if (true) break;

case 111:
this.state = 114;
parent._mp.Stop();
 if (true) break;

case 114:
this.state = 117;
parent._mp.Initialize2(processBA,"mp");
parent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tmp[(int) (1)]);
anywheresoftware.b4a.keywords.Common.LogImpl("12949240",_tmp[(int) (1)],0);
parent._mp.Play();
parent.mostCurrent._khbookplay.SetBackgroundImageNew((android.graphics.Bitmap)(parent.mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pause.dng").getObject()));
parent._isplaying = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 116:
this.state = 117;
parent._mp.Stop();
parent.mostCurrent._dbmanager._update_view(mostCurrent.activityBA,"action='BackPage' , actionto='"+mostCurrent._home._dbpage+"'","page3","page","0");
parent.mostCurrent._home._dbpage = "page3";
_restartpage();
 if (true) break;

case 117:
this.state = 148;
 if (true) break;

case 119:
this.state = 120;
if (true) break;

case 120:
this.state = 129;
// GoPrev moves back only above position 0; on the first slide it does nothing.
if (_khbookslidepos>0) { 
this.state = 122;
}if (true) break;

case 122:
this.state = 123;
parent._khbookslidepos = (int) (_khbookslidepos-1);
parent.mostCurrent._khbookcounterlabel.setText(BA.ObjectToCharSequence(BA.NumberToString((_khbookslidepos+1))+" از "+BA.NumberToString(parent.mostCurrent._khbooklist2.getSize())));
_tmp = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(parent.mostCurrent._khbooklist2.Get(_khbookslidepos)));
parent.mostCurrent._khbookpic.SetBackgroundImageNew((android.graphics.Bitmap)(parent.mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tmp[(int) (0)]).getObject()));
if (true) break;

case 123:
this.state = 128;
if (parent._mp.IsInitialized()) { 
this.state = 125;
}if (true) break;

case 125:
this.state = 128;
parent._mp.Stop();
 if (true) break;

case 128:
this.state = 129;
parent._mp.Initialize2(processBA,"mp");
parent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tmp[(int) (1)]);
parent._mp.Play();
parent.mostCurrent._khbookplay.SetBackgroundImageNew((android.graphics.Bitmap)(parent.mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pause.dng").getObject()));
parent._isplaying = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 129:
this.state = 148;
 if (true) break;

case 131:
this.state = 132;
if (true) break;

case 132:
this.state = 137;
// Toggles between pause and play on _mp and swaps the button image between the play and pause
// images.
if (_isplaying) { 
this.state = 134;
}else {
this.state = 136;
}if (true) break;

case 134:
this.state = 137;
parent._mp.Pause();
parent.mostCurrent._khbookplay.SetBackgroundImageNew((android.graphics.Bitmap)(parent.mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play.dng").getObject()));
parent._isplaying = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 136:
this.state = 137;
parent._mp.Play();
parent._isplaying = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._khbookplay.SetBackgroundImageNew((android.graphics.Bitmap)(parent.mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pause.dng").getObject()));
 if (true) break;

case 137:
this.state = 148;
 if (true) break;

case 139:
this.state = 140;
if (true) break;

case 140:
this.state = 145;
// The zoom view is created on first use, covering the whole screen on a half-transparent black
// background. Later uses only swap the bitmap. Index 1 is the image asset that _makeview placed in
// the "ZoomAx" tag.
if (parent.mostCurrent._zoomimage.IsInitialized()) { 
this.state = 142;
}else {
this.state = 144;
}if (true) break;

case 142:
this.state = 145;
parent.mostCurrent._zoomimage.setImageBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_action[(int) (1)]).getObject()));
parent.mostCurrent._zoomimage.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._zoomimage.BringToFront();
 if (true) break;

case 144:
this.state = 145;
parent.mostCurrent._zoomimage.Initialize(mostCurrent.activityBA);
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._zoomimage.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
parent.mostCurrent._zoomimage.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
parent.mostCurrent._zoomimage.setScaleType(4);
parent.mostCurrent._zoomimage.setImageBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_action[(int) (1)]).getObject()));
parent.mostCurrent._zoomimage.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._zoomimage.BringToFront();
 if (true) break;

case 145:
this.state = 148;
 if (true) break;

case 147:
this.state = 148;
// Sets home._shouldiclose before finishing, and home acts on that flag.
parent.mostCurrent._home._shouldiclose = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._activity.Finish();
if (true) break;

case 148:
this.state = 153;
// After every action, a slide menu that is still open is closed.
if (parent._isopenslider) { 
this.state = 150;
}if (true) break;

case 150:
this.state = 153;
_slidemenu_click();
 if (true) break;

case 153:
this.state = -1;
if (true) break;

case 154:
this.state = 18;
if (true) break;
}
} catch (Exception e0) {
// With a non-zero catchState, the exception is stored and the machine goes on at that state;
// otherwise it leaves resume.
if (catchState == 0) throw e0;
else {
state = catchState;
processBA.setLastException(e0);}
}
}
}
}
/**
 * This builds one view from the current row's data and sets _finalize to 1, also for a type that
 * builds nothing.
 */
public static String  _makeview() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _v = null;
boolean _online = false;
anywheresoftware.b4a.ariagplib.ARIAlib _arialib = null;
// Loads the row's fields into the home._db* fields, with positions and sizes as text that is
// parsed below. For example, a left of "10.5" becomes 10.
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,mostCurrent._home._dbpage,mostCurrent._home._dbviewtype,mostCurrent._home._dbviewid);
_v = new anywheresoftware.b4a.objects.LabelWrapper();
// Button, label and image rows all become labels with event name "lbl", so their clicks reach
// _lbl_click. Header and page rows have their own branches, and any other type only sets
// _finalize.
switch (BA.switchObjectToInt(mostCurrent._home._dbviewtype,"button","label","image","header","page")) {
case 0: 
case 1: 
case 2: {
_v.Initialize(mostCurrent.activityBA,"lbl");
if (mostCurrent._home._dbpage.equals("slidemenu1")) { 
mostCurrent._slidemenupanel.AddView((android.view.View)(_v.getObject()),(int) (Double.parseDouble(mostCurrent._home._dbleft)),(int) (Double.parseDouble(mostCurrent._home._dbtop)),(int) (Double.parseDouble(mostCurrent._home._dbwidth)),(int) (Double.parseDouble(mostCurrent._home._dbheight)));
mostCurrent._code._setviewproperty(mostCurrent.activityBA,_v);
 }else 
       {
// On webview pages, a label row turns into a WebView placed under the header and filling the rest
// of the screen height. If the connection test throws, _online keeps its starting value of true.
if (mostCurrent._home._dbpage.contains("webview") && (mostCurrent._home._dbviewtype.equals("label"))) { 
_online = anywheresoftware.b4a.keywords.Common.True;
try {
_arialib = new anywheresoftware.b4a.ariagplib.ARIAlib();
_online = _arialib.TestInterntConnection();
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);};
if (_online) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._webview1.IsInitialized())) { 
mostCurrent._webview1.Initialize(mostCurrent.activityBA,"webview1");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._webview1.getObject()),(int) (Double.parseDouble(mostCurrent._home._dbleft)),mostCurrent._header.getTop()+mostCurrent._header.getHeight(),(int) (Double.parseDouble(mostCurrent._home._dbwidth)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._header.getHeight());
 };
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._home._dbtext.contains("rss")) { 
mostCurrent._home._dbtext = mostCurrent._code._serverurl+"rss.php?url="+mostCurrent._home._dbtext;};
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._home._dbtext.contains("http"))) { 
mostCurrent._home._dbtext = "http://"+mostCurrent._home._dbtext;};
mostCurrent._webview1.LoadUrl(mostCurrent._home._dbtext);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال بارگزاری..."));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("وضعیت اینترنت را بررسی کنید"),BA.ObjectToCharSequence(":("),mostCurrent.activityBA);
// When offline, a message is shown and the Back key handling runs, leaving the page the same way a
// Back press would.
_activity_keypress(anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK);
 };
_finalize = (int) (1);
 }else {
mostCurrent._mainscrollview.getPanel().AddView((android.view.View)(_v.getObject()),(int) (Double.parseDouble(mostCurrent._home._dbleft)),(int) (Double.parseDouble(mostCurrent._home._dbtop)),(int) (Double.parseDouble(mostCurrent._home._dbwidth)),(int) (Double.parseDouble(mostCurrent._home._dbheight)));
mostCurrent._code._setviewproperty(mostCurrent.activityBA,_v);
 }}
;
// For ZoomAx views, the tag is replaced with "ZoomAx#<image>" so that _lbl_click finds the image
// name at index 1.
if (mostCurrent._home._dbaction.equals("ZoomAx")) { 
_v.setTag((Object)(mostCurrent._home._dbaction+"#"+mostCurrent._home._dbimg));};
 break; }
case 3: {
// A header is added to the activity itself, not to the scroll panel, so it stays fixed. Its height
// becomes the scroll view's top, and keeping it in _header lets a rebuild remove it.
_hasheader = anywheresoftware.b4a.keywords.Common.True;
_v.Initialize(mostCurrent.activityBA,"lbl");
if (mostCurrent._home._dbpage.equals("slidemenu1")) { 
mostCurrent._slidemenupanel.AddView((android.view.View)(_v.getObject()),(int) (Double.parseDouble(mostCurrent._home._dbleft)),(int) (Double.parseDouble(mostCurrent._home._dbtop)),(int) (Double.parseDouble(mostCurrent._home._dbwidth)),(int) (Double.parseDouble(mostCurrent._home._dbheight)));
 }else {
mostCurrent._activity.AddView((android.view.View)(_v.getObject()),(int) (Double.parseDouble(mostCurrent._home._dbleft)),(int) (Double.parseDouble(mostCurrent._home._dbtop)),(int) (Double.parseDouble(mostCurrent._home._dbwidth)),(int) (Double.parseDouble(mostCurrent._home._dbheight)));
mostCurrent._header = _v;
 };
mostCurrent._mainscrollview.setTop((int) (Double.parseDouble(mostCurrent._home._dbheight)));
mostCurrent._code._setviewproperty(mostCurrent.activityBA,_v);
if (mostCurrent._home._dbaction.equals("ZoomAx")) { 
_v.setTag((Object)(mostCurrent._home._dbaction+"#"+mostCurrent._home._dbimg));};
 break; }
case 4: {
// The page row loads the page properties, which decide whether the slide menu icon shows and what
// background sound plays.
mostCurrent._dbmanager._get_page_properties(mostCurrent.activityBA,mostCurrent._home._dbpage);
if (mostCurrent._home._dbvisiblepane.equals("1")) { 
_hasslidemenu = (int) (1);}
else {
_hasslidemenu = (int) (0);};
if ((mostCurrent._home._dbpage.equals("slidemenu1") == false) && (mostCurrent._home._dbpage.equals("search1") == false)) { 
// For pages other than slidemenu1 and search1, the sound "asli" maps to home._mainsound and any
// other value is used as it is, "0" included.
if (mostCurrent._home._dbsnd.equals("0") == false) { 
if (mostCurrent._home._dbsnd.equals("asli")) { 
mostCurrent._pagesound = mostCurrent._home._mainsound;}
else {
mostCurrent._pagesound = mostCurrent._home._dbsnd;};
 }else {
mostCurrent._pagesound = mostCurrent._home._dbsnd;
 };
 };
anywheresoftware.b4a.keywords.Common.LogImpl("12752585",mostCurrent._home._dbpage+":"+_pagesound,0);
anywheresoftware.b4a.keywords.Common.LogImpl("12752586","HasSlideMenu"+BA.NumberToString(_hasslidemenu),0);
// The page color and background image go to the activity, or to the slide menu panel for
// slidemenu1. A background image of "0" means none.
if (mostCurrent._home._dbpage.equals("slidemenu1") == false) { 
mostCurrent._activity.setColor(mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbpagecolor));
if (mostCurrent._home._dbbackgroundimg.equals("0") == false) { 
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbbackgroundimg).getObject()));};
 }else {
mostCurrent._slidemenupanel.setColor(mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbpagecolor));
if (mostCurrent._home._dbbackgroundimg.equals("0") == false) { 
mostCurrent._slidemenupanel.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbbackgroundimg).getObject()));};
 };
_finalize = (int) (1);
 break; }
default: {
_finalize = (int) (1);
 break; }
}
;
return "";
}
public static String  _mp_complete() throws Exception{
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Raised when _mp finishes, and also called when a slide's sound fails to load. Apps other than
// appsaz advance automatically by running GoNext through _actiontag.
if ((mostCurrent._code._apptype).equals("appsaz") == false) { 
mostCurrent._actiontag = "GoNext#0";
_lbl_click();
 };
return "";
}
public static String  _mps_complete() throws Exception{
// When the stream ends, only the seek timer is stopped; the button images and _isplaying stay as
// they were.
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _mps_streamready() throws Exception{
// Raised once the stream can play: hides the loading dialog, starts playback, reads the duration
// through _jo and starts the seek timer.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_isplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._pauseimage.getObject()));
_mps.Play();
mostCurrent._duration = BA.ObjectToString(mostCurrent._jo.RunMethod("getDuration",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _play_click() throws Exception{
// Pauses or resumes whichever players are initialized and swaps the button image.
if (_isplaying) { 
if (_mp.IsInitialized()) { 
_mp.Pause();};
if (_mps.IsInitialized()) { 
_mps.Pause();};
_isplaying = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playimage.getObject()));
 }else {
if (_mp.IsInitialized()) { 
_mp.Play();};
if (_mps.IsInitialized()) { 
_mps.Play();};
_isplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._pauseimage.getObject()));
 };
return "";
}
public static String  _restartpage() throws Exception{
// The order matters: the toolbar is hidden and playback stopped, the scroll panel is emptied and
// the page rows are built again. Only then are the icons refreshed, since they depend on
// _hasslidemenu and _pagesound, which the page row sets.
_toolbartimer_tick();
_close_click();
mostCurrent._mainscrollview.getPanel().RemoveAllViews();
_getpageviews();
_showslidemenuicon();
_showbacksoundicon();
return "";
}
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
// Only changes made by the user move playback. For _mp, position = value × duration / 100, so a
// value of 25 on a 200000 duration gives 50000.
if (_userchanged && _mp.IsInitialized()) { 
_mp.setPosition((int) ((mostCurrent._seekbar1.getValue()*_mp.getDuration()/(double)100)));};
if (_userchanged && _mps.IsInitialized()) { 
// For the stream, the same product is formatted with no decimals and no grouping, then parsed
// back. A value of 50 with a duration of "180000" gives "90000", so 90000.
_mpsposition = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2((mostCurrent._seekbar1.getValue()*Double.parseDouble(mostCurrent._duration)/(double)100),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)));
mostCurrent._jo.RunMethod("setPosition",new Object[]{(Object)(_mpsposition)});
 };
return "";
}
public static String  _setanimation(String _animationin,String _animationout) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _p = "";
int _in = 0;
int _out = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Reads BA.packageName, looks up both names as fields of that package's R$anim class to get
// resource ids, and passes them to overridePendingTransition on the current activity. A name that
// does not exist throws.
_p = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_in = (int)(BA.ObjectToNumber(_r.GetStaticField(_p+".R$anim",_animationin)));
_out = (int)(BA.ObjectToNumber(_r.GetStaticField(_p+".R$anim",_animationout)));
_r.Target = _r.GetActivity(processBA);
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_in),(Object)(_out)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
public static String  _setbooktoolbarproperty() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
// The favorite icons from settings rows 7 and 11 are loaded once per process. The font and
// translate icons from rows 6, 5 and 8 are loaded on each call.
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","7");
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._favorite0.IsInitialized())) { 
mostCurrent._favorite0 = mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg);};
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","11");
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._favorite1.IsInitialized())) { 
mostCurrent._favorite1 = mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg);};
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","6");
mostCurrent._fontdown.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg).getObject()));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","5");
mostCurrent._fontup.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg).getObject()));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","8");
mostCurrent._translate.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg).getObject()));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","label","2");
// When settings label 2 has no image ("", "0" or "null"), the toolbar gets a ColorDrawable from
// the row's color, corner radius, border width and border color; otherwise it gets the image.
if ((mostCurrent._home._dbimg.equals("")) || (mostCurrent._home._dbimg.equals("0")) || (mostCurrent._home._dbimg.equals("null"))) { 
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize2(mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbcolor),(int)(Double.parseDouble(mostCurrent._home._dbcornerradius)),(int)(Double.parseDouble(mostCurrent._home._dbborder)),mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbbordercolor));
mostCurrent._booktoolbar.setBackground(_d.getObject());
 }else {
mostCurrent._booktoolbar.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg).getObject()));
 };
// On book pages with text, the toolbar slides up to 90% of the height and the 3000 ms timer is
// started to hide it.
if (mostCurrent._home._dbpage.contains("book") && mostCurrent._home._hasmatn) { 
if (anywheresoftware.b4a.keywords.Common.Not(_toolbartimer.IsInitialized())) { 
_toolbartimer.Initialize(processBA,"ToolbarTimer",(long) (3000));};
_toolbartimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._booktoolbar.SetLayoutAnimated((int) (100),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
 };
if (mostCurrent._home._dbfavorite.equals("0")) { 
mostCurrent._favorite.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._favorite0.getObject()));
 }else {
mostCurrent._favorite.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._favorite1.getObject()));
 };
return "";
}
public static String  _setplayerproperty() throws Exception{
// Settings rows 3 and 4 give the play and pause images, which are kept for the play button. Rows 1
// and 2 style the close and download buttons.
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","3");
mostCurrent._playimage = mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg);
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playimage.getObject()));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","4");
mostCurrent._pauseimage = mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg);
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","1");
mostCurrent._close.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg).getObject()));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","2");
mostCurrent._download.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg).getObject()));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","label","1");
if (mostCurrent._home._dbimg.equals("") == false && mostCurrent._home._dbimg.equals("0") == false) { 
mostCurrent._playerpanel.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg).getObject()));};
mostCurrent._playerpanel.setColor(mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbcolor));
// The translate button appears only when dbmanager reports translation rows for the page.
if (mostCurrent._dbmanager._hastarjome(mostCurrent.activityBA,mostCurrent._home._dbpage)) { 
mostCurrent._translate.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._translate.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _showbacksoundicon() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("14194305","ShowBackSoundIcon:"+_pagesound+"/OldPageSound:"+mostCurrent._home._oldpagesound,0);
// For a page with a sound, the button is shown. The sound is loaded into home._mpb only when it
// differs from the one last loaded, so an unchanged sound keeps playing across pages.
if (_pagesound.equals("0") == false && _pagesound.equals("") == false && (_pagesound.equals("null") == false)) { 
mostCurrent._backsound.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._backsound.BringToFront();
if ((_pagesound).equals(mostCurrent._home._oldpagesound) == false) { 
mostCurrent._home._mpb.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_pagesound);
anywheresoftware.b4a.keywords.Common.LogImpl("14194312","loaded...",0);
mostCurrent._home._oldpagesound = _pagesound;
if (mostCurrent._home._isplayingbacksound) { 
mostCurrent._home._mpb.Play();
mostCurrent._backsound.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playbacksound.getObject()));
 }else {
mostCurrent._backsound.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._pausebacksound.getObject()));
// Play followed by Pause leaves the new sound loaded but paused when the background sound is
// switched off.
mostCurrent._home._mpb.Play();
mostCurrent._home._mpb.Pause();
 };
_isplaying = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
// Without a page sound, the remembered name is cleared, so the next page with a sound loads it
// again. The player is paused and the button hidden.
mostCurrent._home._oldpagesound = "";
_isplaying = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._home._mpb.IsInitialized()) { 
mostCurrent._home._mpb.Pause();};
mostCurrent._backsound.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _showslidemenuicon() throws Exception{
// The slide menu panel is brought to the front after the icon, so an open menu covers it.
if (_hasslidemenu==1) { 
mostCurrent._slidemenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._slidemenu.BringToFront();
mostCurrent._slidemenupanel.BringToFront();
 }else {
mostCurrent._slidemenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _slidemenu_click() throws Exception{
// The closed menu sits with its left edge at 100% of the width and the open menu at 0; each move
// takes 300 ms and flips _isopenslider.
if (_isopenslider) { 
mostCurrent._slidemenupanel.SetLayoutAnimated((int) (300),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_isopenslider = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._slidemenupanel.SetLayoutAnimated((int) (300),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_isopenslider = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
public static String  _timer_tick() throws Exception{
if (_mp.IsInitialized()) { 
// Percentage = position / duration × 100, formatted with no decimals. For example 30000 of 120000
// gives 25.
mostCurrent._seekbar1.setValue((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(((double)(_mp.getPosition())/(double)_mp.getDuration()*100),(int) (1),(int) (0)))));};
if (_mps.IsInitialized()) { 
// The stream uses the same formula, with the position read through _jo and the duration parsed
// from _duration.
mostCurrent._seekbar1.setValue((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(((double)(BA.ObjectToNumber(mostCurrent._jo.RunMethod("getPosition",(Object[])(anywheresoftware.b4a.keywords.Common.Null))))/(double)Double.parseDouble(mostCurrent._duration)*100),(int) (1),(int) (0)))));};
return "";
}
public static String  _toolbartimer_tick() throws Exception{
// Runs only once per start: the timer is disabled and the toolbar slides to 100% of the height,
// just below the screen.
_toolbartimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._booktoolbar.SetLayoutAnimated((int) (100),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
public static String  _webview1_pagefinished(String _url) throws Exception{
// Hides the loading dialog that _makeview showed when it started loading the URL.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
}
