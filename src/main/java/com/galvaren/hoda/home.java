/*
 * Hosts the app's start screen on the BA runtime and builds it from database rows. onCreate sets
 * up a process-wide BA once, shows an empty BALayout, and then WaitForLayout polls every 5 ms
 * until the layout has a size. Only then does afterFirstLayout create the activity BA and raise
 * globals, activity_create and activity_resume, which read page1's rows through dbmanager and
 * place each view with _makeview. A click on a built view runs a resumable sub that waits for
 * code's animation flag and then dispatches the view's tag in _runaction. Static fields hold state
 * that outlives one instance: the current instance, the row being read, the sound players and the
 * slide menu state.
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

/**
 * Static members belong to the process and survive a rotation or restart of the activity; instance
 * members, such as the view wrappers, are rebuilt for each new instance by _globals.
 */
public class home extends Activity implements B4AActivity{
	/**
	 * The instance in front: set in onCreate and onResume and cleared in onPause. Static subs such
	 * as _globals and _makeview reach views through it, so they fail while it is null.
	 */
	public static home mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has been measured and cleared by every onCreate, so
	 * each new instance polls again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag, so it is true only for the first instance
	 * in the process; _activity_create initializes the background player only then.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Shared by all instances and created only when null, so it outlives any single activity.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so at most one older home stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

    /**
     * Sets up the window and an empty layout, then starts polling for the first layout. The BA
     * runtime and the app's subs are not run here.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA and loads its subs by reflection
		// on this class. A later instance reuses processBA and finishes a paused older instance
		// instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galvaren.hoda", "com.galvaren.hoda.home");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (home).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout clears the flag after
        // activity_create.
        processBA.setActivityPaused(true);
		// requestFeature must come before setContentView, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The old activity BA is dropped here; afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is handed to the starter helper; only when the call returns true is the first poll
        // posted here after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Runs once the layout has a size. It builds the activity BA, resets the view id counter, sets
	 * up the process and activity globals and raises activity_create and then activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll was pending; the stale one does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galvaren.hoda", "com.galvaren.hoda.home");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from zero for the views of this new layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (home) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create runs app code, during which onPause can clear
		// mostCurrent.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (home) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    /**
     * Polls every 5 ms while the layout width is still 0, and stops once afterFirstLayout is set
     * or no instance is current.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, so the layout keeps those pixel
			// sizes.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The list is created on the first item.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    /**
     * Returns the class, the form StartActivity takes as a target, as _runaction does with page
     * and player.
     */
    public static Class<?> getObject() {
		return home.class;
	}
    /**
     * Null until the first key press; the sub lookup then happens once and is cached.
     */
    private Boolean onKeySubExist = null;
	/**
	 * A back press is posted to run after the current event and reported as handled, so Android
	 * does not finish the activity itself. Other keys run the sub at once and reach super only
	 * when the sub returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
    /**
     * runDirectly raises activity_keypress. A null or true result counts as handled; a false
     * result for back finishes the activity, and a false result for any other key is not handled.
     * Example: _activity_keypress returns true for back and false for other keys, so a volume key
     * falls through to super.onKeyDown.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
	/**
	 * Skips instances that never reached afterFirstLayout (no _activity) or are no longer current.
	 * It raises activity_pause with isFinishing as UserClosed and then clears mostCurrent. An
	 * instance paused without finishing is remembered so the next onCreate can finish it.
	 */
	@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (home) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	/**
	 * Releases the remembered instance.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
	/**
	 * The resume event is posted only when activityBA exists. A fresh instance has none until
	 * afterFirstLayout, which raises its first resume itself.
	 */
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the activity weakly, and skips the event if another instance became current before the
     * message ran.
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
            BA.LogInfo("** Activity (home) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Raises the "globals" sub, which is _globals below.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Name of the page whose rows are read. _createslidemenu switches it to slidemenu1 for a while,
 * and _runaction sets it to the target page before starting page or search.
 */
public static String _dbpage = "";
/**
 * These _db strings are read right after calls to dbmanager's _get_viewdata or
 * _get_page_properties, so they act as the row those calls load; here only type, id and the third
 * field are set, from the split row.
 */
public static String _dbviewtype = "";
public static String _dbviewid = "";
public static String _dbimg = "";
public static String _dbborder = "";
public static String _dbcornerradius = "";
public static String _dbcolor = "";
public static String _dbtextcolor = "";
public static String _dbbordercolor = "";
public static String _dbtext = "";
public static String _dbaligment = "";
public static String _dbleft = "";
public static String _dbtop = "";
public static String _dbwidth = "";
public static String _dbheight = "";
public static String _dbtarjome = "";
public static String _dbaction = "";
public static String _dbactionto = "";
public static String _dbfont = "";
public static String _dbfontsize = "";
public static String _dbanimation = "";
public static String _dbsnd = "";
public static String _dbbackgroundimg = "";
public static String _dbfavorite = "";
public static String _dbpagecolor = "";
public static String _dbvisiblepane = "";
public static String _dbtransition = "";
/**
 * _finalize is the handshake flag of the page builder: code._setviewproperty sets it to 1 when a view
 * is done.
 */
public static int _finalize = 0;
/**
 * Reset to 0 at each page build and then used as the scroll panel's height.
 */
public static float _maxbottom = 0f;
/**
 * When true, _getpageviews adds 10% of the screen height to the scroll panel.
 */
public static boolean _hasmatn = false;
public static int _fontsizechange = 0;
/** The background sound player, shared by home, page and catalog. */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mpb = null;
/**
 * Toggled by _backsound_click and reset to false whenever a new sound is loaded into _mpb.
 */
public static boolean _isplayingbacksound = false;
/** The sound of page1, which a page whose snd is "asli" plays. */
public static String _mainsound = "";
/**
 * Name of the file last loaded into _mpb, so the same sound is not loaded again and keeps its
 * position.
 */
public static String _oldpagesound = "";
/**
 * Set by back or ExitApp; _activity_resume acts on it and clears it.
 */
public static boolean _shouldiclose = false;
/**
 * _mp plays a file from assets and _mps a stream from a URL; _runaction stops both before it
 * starts either, so only one plays at a time.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public static anywheresoftware.b4a.audio.MediaPlayerStreamWrapper _mps = null;
/**
 * One-second tick that moves the seek bar while a sound plays.
 */
public static anywheresoftware.b4a.objects.Timer _timer = null;
public static boolean _isplaying = false;
/**
 * The stream's duration as a string, read in _mps_streamready; the seek bar maths parses it back
 * to a number.
 */
public static String _duration = "";
public static int _mpsposition = 0;
/**
 * 1 when the page row's visiblepane is "1", else 0.
 */
public static int _hasslidemenu = 0;
public static boolean _isopenslider = false;
public static boolean _hasheader = false;
public static String _pagesound = "";
/**
 * Holds _dbpage while _createslidemenu builds slidemenu1.
 */
public static String _originalpage = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _mainscrollview = null;
public anywheresoftware.b4a.objects.PanelWrapper _playerpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _play = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _download = null;
public anywheresoftware.b4a.objects.LabelWrapper _close = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _playimage = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pauseimage = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _playbacksound = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pausebacksound = null;
public anywheresoftware.b4j.object.JavaObject _jo = null;
public anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _pr = null;
public anywheresoftware.b4a.objects.PanelWrapper _slidemenupanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _slidemenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _backsound = null;
public anywheresoftware.b4a.objects.LabelWrapper _header = null;
public com.salvadorjhai.widgets.TouchImageViewWrapper _zoomimage = null;
public com.galvaren.hoda.main _main = null;
public com.galvaren.hoda.starter _starter = null;
public com.galvaren.hoda.page _page = null;
public com.galvaren.hoda.dbmanager _dbmanager = null;
public com.galvaren.hoda.code _code = null;
public com.galvaren.hoda.fehrest _fehrest = null;
public com.galvaren.hoda.player _player = null;
public com.galvaren.hoda.search _search = null;
public com.galvaren.hoda.catalog _catalog = null;
public com.galvaren.hoda.information _information = null;
/**
 * Resets the process-level statics and creates fresh player and timer wrappers, which stay
 * uninitialized until their Initialize calls.
 */
public static String  _process_globals() throws Exception{
_dbpage = "";
_finalize = (int) (0);
_maxbottom = 0f;
_hasmatn = false;
_fontsizechange = (int) (0);
_mpb = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_isplayingbacksound = false;
_mainsound = "";
_oldpagesound = "";
_shouldiclose = false;
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mps = new anywheresoftware.b4a.audio.MediaPlayerStreamWrapper();
_timer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Runs through initializeGlobals for each new instance. It creates new view and bitmap wrappers on
 * mostCurrent and also resets some statics, such as _isplaying, _isopenslider and _pagesound, once
 * per instance rather than once per process.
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
mostCurrent._playbacksound = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._pausebacksound = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_isplaying = false;
mostCurrent._jo = new anywheresoftware.b4j.object.JavaObject();
_duration = "";
mostCurrent._pr = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_mpsposition = (int) (0);
_hasslidemenu = (int) (0);
_originalpage = "";
mostCurrent._slidemenupanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._slidemenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._backsound = new anywheresoftware.b4a.objects.ImageViewWrapper();
_isopenslider = false;
_pagesound = "";
mostCurrent._header = new anywheresoftware.b4a.objects.LabelWrapper();
_hasheader = false;
mostCurrent._zoomimage = new com.salvadorjhai.widgets.TouchImageViewWrapper();
return "";
}
/**
 * home shows page1 from the database, the way page builds its pages, with the slide menu and the
 * background sound button.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout must be loaded before _getpageviews, which adds views to _mainscrollview and the
// activity.
mostCurrent._activity.LoadLayout("dhome",mostCurrent.activityBA);
// The background player is initialized only once per process, so it keeps playing across
// instances.
if (_firsttime) { 
_mpb.Initialize2(processBA,"mpb");};
_dbpage = "page1";
_getpageviews();
// Set to a 1000 ms interval but left disabled until a sound starts.
_timer.Initialize(processBA,"timer",(long) (1000));
// The slide menu and the background sound button exist only when code's _apptype is "appsaz".
if ((mostCurrent._code._apptype).equals("appsaz")) { 
_createslidemenu();
_showslidemenuicon();
_createbacksoundbutton();
_showbacksoundicon();
 };
return "";
}
/** page's ExitApp sets _shouldiclose; home closes the app when it comes back. */
public static String  _activity_resume() throws Exception{
// Reset on each resume, because the page and search paths change _dbpage before they leave.
_dbpage = "page1";
// Stops the player and the background sound before finishing, so neither outlives the activity.
if (_shouldiclose) { 
_shouldiclose = false;
_close_click();
if (_mpb.IsInitialized()) { 
_mpb.Stop();};
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Stops and hides the player panel on every pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_close_click();
return "";
}
/**
 * Back closes the zoom image, then an open slide menu, and then the app.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back always returns true, so HandleKeyDelayed treats it as handled and does not finish on its
// own. Other keys return false and fall through to the system.
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._zoomimage.IsInitialized() && mostCurrent._zoomimage.getVisible()) { 
mostCurrent._zoomimage.setImageBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._zoomimage.setVisible(false);
 }else if (_isopenslider) { 
_slidemenu_click();
 }else {
// Goes through the same close path that _activity_resume takes for ExitApp.
_shouldiclose = true;
_activity_resume();
 };
return true;
 };
return false;
}
/**
 * For an ordinary page this clears the header, the flags, _maxbottom and the scroll view's top
 * first. A slidemenu1 build skips these resets and the panel sizing, so the main page's state
 * stays intact.
 */
public static String  _getpageviews() throws Exception{
anywheresoftware.b4a.objects.collections.List _listviews = null;
String[] _tmparray = null;
if ((_dbpage).equals("slidemenu1") == false) { 
_hasmatn = false;
_hasheader = false;
if (mostCurrent._header.IsInitialized()) { 
mostCurrent._header.RemoveView();};
_maxbottom = (float) (0);
mostCurrent._mainscrollview.setTop((int) (0));
 };
_listviews = mostCurrent._dbmanager._get_page_views(mostCurrent.activityBA,_dbpage);
for (int _x = 0; _x < _listviews.getSize(); _x++) {
// Each row must hold at least three "#" fields, and field 1 must parse as a number.
_tmparray = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_listviews.Get(_x)));
_dbviewtype = _tmparray[(int) (0)];
_dbviewid = _tmparray[(int) (1)];
_dbtarjome = _tmparray[(int) (2)];
// Builds views with a positive id, and the page row only with id "0". Example: "label#5#x" and
// "page#0#x" are built, while "button#0#x" is skipped.
if (Double.parseDouble(_dbviewid)>0 || (_dbviewid.equals("0") && _dbviewtype.equals("page"))) { 
_makeview();
 };
 }
if ((_dbpage).equals("slidemenu1") == false) { 
_setplayerproperty();
// The panel height is _maxbottom plus the header's height when there is a header. Example:
// _maxbottom 900 and a header 60 high give 960, and _hasmatn then adds 10% of the screen height.
mostCurrent._mainscrollview.getPanel().setHeight((int) (_maxbottom));
if (_hasheader) { 
mostCurrent._mainscrollview.getPanel().setHeight((int) (mostCurrent._mainscrollview.getPanel().getHeight()+mostCurrent._header.getHeight()));};
if (_hasmatn) { 
mostCurrent._mainscrollview.getPanel().setHeight((int) (mostCurrent._mainscrollview.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));};
 };
return "";
}
/**
 * Builds one view of the current row, as page's _makeview does; the page row of page1 gives the
 * main sound.
 */
public static String  _makeview() throws Exception{
// Loads the row's properties into the _db fields before branching on its type.
anywheresoftware.b4a.objects.LabelWrapper _v = null;
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,_dbpage,_dbviewtype,_dbviewid);
_v = new anywheresoftware.b4a.objects.LabelWrapper();
// Button, label, image and header rows all become labels with event prefix "lbl", so every click
// reaches _lbl_click. A type outside the list gives -1 and nothing is built.
switch (BA.switchObjectToInt(_dbviewtype,"button","label","image","header","page")) {
case 0: 
case 1: 
case 2: 
case 3: {
_v.Initialize(mostCurrent.activityBA,"lbl");
// slidemenu1 views go into the slide menu panel. A header sits on the activity above the scroll
// view, which is moved down by the header's height. All other views go inside the scroll panel.
if (_dbpage.equals("slidemenu1")) { 
mostCurrent._slidemenupanel.AddView((android.view.View)(_v.getObject()),(int) (Double.parseDouble(_dbleft)),(int) (Double.parseDouble(_dbtop)),(int) (Double.parseDouble(_dbwidth)),(int) (Double.parseDouble(_dbheight)));
 }else if (_dbviewtype.equals("header")) { 
_hasheader = true;
mostCurrent._activity.AddView((android.view.View)(_v.getObject()),(int) (Double.parseDouble(_dbleft)),(int) (Double.parseDouble(_dbtop)),(int) (Double.parseDouble(_dbwidth)),(int) (Double.parseDouble(_dbheight)));
mostCurrent._header = _v;
mostCurrent._mainscrollview.setTop((int) (Double.parseDouble(_dbheight)));
 }else {
mostCurrent._mainscrollview.getPanel().AddView((android.view.View)(_v.getObject()),(int) (Double.parseDouble(_dbleft)),(int) (Double.parseDouble(_dbtop)),(int) (Double.parseDouble(_dbwidth)),(int) (Double.parseDouble(_dbheight)));
 };
mostCurrent._code._setviewproperty(mostCurrent.activityBA,_v);
// For ZoomAx the tag is overwritten after the properties are set, so _runaction's case 9 receives
// the image file as action[1].
if (_dbaction.equals("ZoomAx")) { 
_v.setTag((Object)(_dbaction+"#"+_dbimg));};
 break; }
// The page row sets page-wide properties: slide menu use, sound, color and background.
case 4: {
mostCurrent._dbmanager._get_page_properties(mostCurrent.activityBA,_dbpage);
if (_dbvisiblepane.equals("1")) { 
_hasslidemenu = (int) (1);}
else {
_hasslidemenu = (int) (0);};
// Only page1 sets the main sound and the background sound.
if (_dbpage.equals("page1")) { 
_mainsound = _dbsnd;
_pagesound = _dbsnd;
 };
if (_dbpage.equals("slidemenu1") == false) { 
mostCurrent._activity.setColor(mostCurrent._code._int2rgb(mostCurrent.activityBA,_dbpagecolor));
// A background image of "0" means none.
if (_dbbackgroundimg.equals("0") == false) { 
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbbackgroundimg).getObject()));};
 }else {
mostCurrent._slidemenupanel.setColor(mostCurrent._code._int2rgb(mostCurrent.activityBA,_dbpagecolor));
if (_dbbackgroundimg.equals("0") == false) { 
mostCurrent._slidemenupanel.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbbackgroundimg).getObject()));};
 };
_finalize = (int) (1);
 break; }
}
;
return "";
}
/**
 * Runs the action of page1's clicked view as page's lbl_click does, except that gotopage opens page
 * above home, with page1 as the target's BackPage.
 */
public static void  _lbl_click() throws Exception{
// The resumable sub runs at once and returns at its first Sleep, which resumes it later.
ResumableSub_lbl_click rsub = new ResumableSub_lbl_click();
rsub.resume(processBA, null);
}
/**
 * State 0 reads the sender's tag and starts its animation. State 1 polls code._finalize every 100
 * ms until the animation sets it. State 2 runs the action and closes an open slide menu. State -1
 * ends. The fields keep _send and _action across the sleeps.
 */
public static class ResumableSub_lbl_click extends BA.ResumableSub {
anywheresoftware.b4a.objects.LabelWrapper _send = null;
String[] _action = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{
    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 2;
_send = new anywheresoftware.b4a.objects.LabelWrapper();
_send.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// A search button's tag is rewritten so it opens the search activity through case 2 instead of
// page.
if ((_send.getTag()).equals((Object)("gotopage#search1"))) { 
_send.setTag((Object)("ShowSearchPage"));};
// The tag reads action#argument#field2#animation. Example: "gotopage#page3#fade#x" gives action
// gotopage, target page3, field 2 "fade" (kept as _dbtransition) and animation "x".
_action = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_send.getTag()));
// Field 3 names the click animation; the action waits until the animation is over.
if (_action.length>3 && (_action[(int) (3)]).equals("null") == false) { 
mostCurrent._code._finalize = (int) (0);
mostCurrent._code._anime(mostCurrent.activityBA,_send,_action[(int) (3)]);
this.state = 1;
 };
break;
case 1:
// Example: an animation that takes 350 ms keeps this state sleeping about four times before the
// action runs.
if (mostCurrent._code._finalize==0) { 
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
return;
 };
this.state = 2;
break;
case 2:
this.state = -1;
_runaction(_action);
// Whatever the action, an open slide menu closes after it.
if (_isopenslider) { 
_slidemenu_click();};
break;
}
}
}
}
/**
 * Dispatches on action[0]; names outside the list do nothing. Most cases read action[1], and
 * gotopage also reads action[2].
 */
public static String  _runaction(String[] _action) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.phone.Phone.PhoneIntents _p = null;
switch (BA.switchObjectToInt(_action[(int) (0)],"gotopage","GotoLastPageVisited","ShowSearchPage","ShowFavoritePage","playsound","openlink","showmsg","showtoast","slidemenu","ZoomAx","ExitApp")) {
case 0: {
mostCurrent._dbmanager._update_view(mostCurrent.activityBA,"action='BackPage' , actionto='page1'",_action[(int) (1)],"page","0");
_dbpage = _action[(int) (1)];
_dbtransition = _action[(int) (2)];
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._page.getObject()));
 break; }
case 1: {
// The last visited page is read from the preferences, and an empty value opens nothing. Any
// exception is stored in processBA and not thrown.
try {
_dbpage = mostCurrent._pr.GetString("LastPageVisited");
if (_dbpage.equals("") == false) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._page.getObject()));};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 break; }
// Search and favorites both open page search1; _favoritepage tells the search activity which one
// was asked for.
case 2: 
case 3: {
mostCurrent._dbmanager._update_view(mostCurrent.activityBA,"action='BackPage' , actionto='page1'","search1","page","0");
_dbpage = "search1";
mostCurrent._search._favoritepage = _action[(int) (0)].equals("ShowFavoritePage");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("search"));
 break; }
case 4: {
// The player panel slides up into the bottom tenth of the screen (top at 90% of the height), and
// both players are stopped before the new sound starts.
mostCurrent._playerpanel.setVisible(true);
mostCurrent._playerpanel.SetLayoutAnimated((int) (100),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._download.setVisible(false);
if (_mp.IsInitialized()) { 
_mp.Stop();};
if (_mps.IsInitialized()) { 
_mps.Stop();};
if (_action[(int) (1)].contains("mp4")) { 
mostCurrent._player._play = _action[(int) (1)];
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._player.getObject()));
 }else if (_action[(int) (1)].contains("http")) { 
// The timer waits for StreamReady. _jo wraps _mps for the setPosition and getPosition calls, the
// download button keeps the URL, and the progress dialog stays up until _mps_streamready hides it.
_timer.setEnabled(false);
_mps.Initialize(processBA,"mps");
mostCurrent._jo.setObject((java.lang.Object)(_mps));
_mps.Load(processBA,_action[(int) (1)]);
mostCurrent._download.setVisible(true);
mostCurrent._download.setTag((Object)(_action[(int) (1)]));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت..."));
 }else {
// An asset sound starts at once, with the timer on and the play button showing its pause image.
_mp.Initialize2(processBA,"mp");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_action[(int) (1)]);
_mp.Play();
_timer.setEnabled(true);
_isplaying = true;
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._pauseimage.getObject()));
 };
 break; }
case 5: {
// "tel:" links go out as a VIEW intent and anything else opens in the browser, both trimmed.
if (_action[(int) (1)].startsWith("tel:")) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_action[(int) (1)].trim());
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 }else {
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_p.OpenBrowser(_action[(int) (1)].trim())));
 };
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_action[(int) (1)]),BA.ObjectToCharSequence("پیام"),mostCurrent.activityBA);
 break; }
case 7: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_action[(int) (1)]),true);
 break; }
case 8: {
_slidemenu_click();
 break; }
// The zoom view is created once, full screen over a semi-transparent black, and later reused with
// a new bitmap.
case 9: {
if (mostCurrent._zoomimage.IsInitialized() == false) { 
mostCurrent._zoomimage.Initialize(mostCurrent.activityBA);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._zoomimage.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._zoomimage.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
mostCurrent._zoomimage.setScaleType(4);
 };
mostCurrent._zoomimage.setImageBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_action[(int) (1)]).getObject()));
mostCurrent._zoomimage.setVisible(true);
mostCurrent._zoomimage.BringToFront();
 break; }
// Uses the same close path as the back key.
case 10: {
_shouldiclose = true;
_activity_resume();
 break; }
}
;
return "";
}
/**
 * Toggles _mpb; the button shows _playbacksound while playing and _pausebacksound while paused.
 */
public static String  _backsound_click() throws Exception{
if (_isplayingbacksound) { 
_mpb.Pause();
mostCurrent._backsound.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._pausebacksound.getObject()));
_isplayingbacksound = false;
 }else {
_mpb.Play();
mostCurrent._backsound.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playbacksound.getObject()));
_isplayingbacksound = true;
 };
return "";
}
/**
 * The two images come from rows 12 and 13 of setting0; _showbacksoundicon then sets the one that
 * matches the playing state.
 */
public static String  _createbacksoundbutton() throws Exception{
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","12");
mostCurrent._playbacksound = mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbimg);
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","13");
mostCurrent._pausebacksound = mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbimg);
mostCurrent._backsound.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playbacksound.getObject()));
return "";
}
/** Builds page slidemenu1 into slidemenupanel, which waits off screen until the menu opens. */
public static String  _createslidemenu() throws Exception{
// Restoring _dbpage afterwards keeps page1 as the page that resume and the actions work from.
_originalpage = _dbpage;
_dbpage = "slidemenu1";
_getpageviews();
_dbpage = _originalpage;
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","10");
mostCurrent._slidemenu.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbimg).getObject()));
return "";
}
/** Loads page1's sound into the background player, ready at its start, and shows its button. */
public static String  _showbacksoundicon() throws Exception{
// A sound of "0", "" or "null" means none, and the button is hidden.
if (_pagesound.equals("0") == false && _pagesound.equals("") == false && _pagesound.equals("null") == false) { 
mostCurrent._backsound.setVisible(true);
mostCurrent._backsound.BringToFront();
// A different file reloads _mpb and counts as paused. The same file keeps its position and its
// playing state.
if ((_pagesound).equals(_oldpagesound) == false) { 
_mpb.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_pagesound);
_oldpagesound = _pagesound;
_isplayingbacksound = false;
 };
if (_isplayingbacksound) { 
mostCurrent._backsound.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playbacksound.getObject()));
 }else {
mostCurrent._backsound.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._pausebacksound.getObject()));
 };
 }else {
mostCurrent._backsound.setVisible(false);
 };
return "";
}
/**
 * The panel is brought to the front after the icon, so an open menu covers the icon.
 */
public static String  _showslidemenuicon() throws Exception{
if (_hasslidemenu==1) { 
mostCurrent._slidemenu.setVisible(true);
mostCurrent._slidemenu.BringToFront();
mostCurrent._slidemenupanel.BringToFront();
 }else {
mostCurrent._slidemenu.setVisible(false);
 };
return "";
}
/**
 * Closed means the panel sits just past the right edge (x at 100% of the width), and open means x
 * is 0; the slide takes 300 ms.
 */
public static String  _slidemenu_click() throws Exception{
if (_isopenslider) { 
mostCurrent._slidemenupanel.SetLayoutAnimated((int) (300),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_isopenslider = false;
 }else {
mostCurrent._slidemenupanel.SetLayoutAnimated((int) (300),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_isopenslider = true;
 };
return "";
}
/**
 * Rows 3 and 4 of setting0 give the play and pause images, row 1 the close image and row 2 the
 * download image. Label row 1 gives the panel's background image and color.
 */
public static String  _setplayerproperty() throws Exception{
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","3");
mostCurrent._playimage = mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbimg);
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playimage.getObject()));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","4");
mostCurrent._pauseimage = mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbimg);
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","1");
mostCurrent._close.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbimg).getObject()));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","button","2");
mostCurrent._download.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbimg).getObject()));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"setting0","label","1");
// An empty or "0" image leaves the panel without a background image.
if (_dbimg.equals("") == false && _dbimg.equals("0") == false) { 
mostCurrent._playerpanel.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbimg).getObject()));};
mostCurrent._playerpanel.setColor(mostCurrent._code._int2rgb(mostCurrent.activityBA,_dbcolor));
return "";
}
/**
 * Acts on whichever player is initialized and flips the play button image to match.
 */
public static String  _play_click() throws Exception{
if (_isplaying) { 
if (_mp.IsInitialized()) { 
_mp.Pause();};
if (_mps.IsInitialized()) { 
_mps.Pause();};
_isplaying = false;
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playimage.getObject()));
 }else {
if (_mp.IsInitialized()) { 
_mp.Play();};
if (_mps.IsInitialized()) { 
_mps.Play();};
_isplaying = true;
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._pauseimage.getObject()));
 };
return "";
}
/**
 * Stops both players and the timer and slides the panel below the screen (top at 100% of the
 * height).
 */
public static String  _close_click() throws Exception{
if (_mp.IsInitialized()) { 
_mp.Stop();};
if (_mps.IsInitialized()) { 
_mps.Stop();};
_isplaying = false;
_timer.setEnabled(false);
mostCurrent._playerpanel.SetLayoutAnimated((int) (100),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._playimage.getObject()));
return "";
}
/**
 * Opens the stream URL that _runaction stored in the button's tag.
 */
public static String  _download_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _p = null;
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_p.OpenBrowser(BA.ObjectToString(mostCurrent._download.getTag()))));
return "";
}
/**
 * The seek bar runs from 0 to 100. Example: a value of 25 with an _mp duration of 200000 gives
 * position 50000. For the stream, the product is formatted with no decimals and no grouping,
 * parsed back to an int and passed through _jo.
 */
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
if (_userchanged && _mp.IsInitialized()) { 
_mp.setPosition((int) ((_value*_mp.getDuration()/(double)100)));};
if (_userchanged && _mps.IsInitialized()) { 
_mpsposition = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2((_value*Double.parseDouble(_duration)/(double)100),(int) (1),(int) (0),(int) (0),false)));
mostCurrent._jo.RunMethod("setPosition",new Object[]{(Object)(_mpsposition)});
 };
return "";
}
/**
 * The bar value is position/duration*100, rounded to an integer. Example: position 30000 of 120000
 * gives 25.
 */
public static String  _timer_tick() throws Exception{
if (_mp.IsInitialized()) { 
mostCurrent._seekbar1.setValue((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(((double)(_mp.getPosition())/(double)_mp.getDuration()*100),(int) (1),(int) (0)))));};
if (_mps.IsInitialized()) { 
mostCurrent._seekbar1.setValue((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(((double)(BA.ObjectToNumber(mostCurrent._jo.RunMethod("getPosition",(Object[])(anywheresoftware.b4a.keywords.Common.Null))))/(double)Double.parseDouble(_duration)*100),(int) (1),(int) (0)))));};
return "";
}
/**
 * Completion only stops the timer; _isplaying and the bar stay as they were.
 */
public static String  _mp_complete() throws Exception{
_timer.setEnabled(false);
return "";
}
public static String  _mps_complete() throws Exception{
_timer.setEnabled(false);
return "";
}
/**
 * The duration is read before the timer starts, because _timer_tick parses _duration.
 */
public static String  _mps_streamready() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_isplaying = true;
mostCurrent._play.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._pauseimage.getObject()));
_mps.Play();
_duration = BA.ObjectToString(mostCurrent._jo.RunMethod("getDuration",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_timer.setEnabled(true);
return "";
}
}
