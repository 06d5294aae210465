/*
 * Runs a search screen on Android, and, when _favoritepage is set, a favorites list on the same
 * screen. The lifecycle methods build a per-process BA runtime, wait until the root layout has a
 * size, and then raise the "globals", activity_create and activity_resume events, which reach the
 * static underscore methods below. Activity_create loads the layout and starts GetPageViews, which
 * builds the page's views from dbmanager entries one at a time through _makeview, then places the
 * result scroll view. _gosearch fills that view with one styled label per result, and _lbl_click
 * acts on a label's "action#argument" tag. All of these methods share the static fields, the views
 * reached through mostCurrent, and the style values they read from home's fields after each
 * dbmanager lookup.
 */
package com.galvaren.hoda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

@SuppressWarnings("all")
public class search extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. onCreate and onResume set it and onPause clears it, and
	 * every static underscore method reaches its views through it, so those methods need a live
	 * instance.
	 */
	public static search mostCurrent;
	/**
	 * Guards WaitForLayout so that afterFirstLayout runs once per onCreate; onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process, and is passed to
	 * that event as its firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, created by the first onCreate and kept for later instances; events,
	 * hooks and sub lookups all go through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is a different object.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Handshake between GetPageViews and _makeview. The loop sets it to 0 before each _makeview
     * call and then sleeps until it is non-zero again.
     */
    public static int _finalize = 0;
/**
 * When true, the screen shows favorites: _gosearch reads dbmanager._getfavorite, the header text
 * is changed, and the result view takes the place of the hidden main scroll view.
 */
public static boolean _favoritepage = false;
/**
 * Holds the search text while a result page is open; cleared when the Back key leaves this screen.
 */
public static String _searchtext = "";
/**
 * Lowest bottom edge, in pixels, among the visible views _makeview adds to the main scroll view;
 * used to size that panel and to place the result view below it.
 */
public static float _maxbottom = 0f;
/**
 * Search mode passed to dbmanager._search. Change-search tags set it to "fehrest", "matn" or
 * "all", and _globals starts it at "fehrest"; in "fehrest" mode the page line is left out of
 * result rows.
 */
public static String _searchmethod = "";
public anywheresoftware.b4a.objects.ScrollViewWrapper _mainscrollview = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _searchscrollview = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtsearch = null;
/**
 * The three search-type labels; _makeview replaces them with the labels built for buttons 2, 3 and
 * 1, and the change-search click restyles them.
 */
public anywheresoftware.b4a.objects.LabelWrapper _searchtype1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _searchtype2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _searchtype3 = null;
public com.galvaren.hoda.main _main = null;
public com.galvaren.hoda.starter _starter = null;
public com.galvaren.hoda.home _home = null;
public com.galvaren.hoda.page _page = null;
public com.galvaren.hoda.dbmanager _dbmanager = null;
public com.galvaren.hoda.code _code = null;
public com.galvaren.hoda.fehrest _fehrest = null;
public com.galvaren.hoda.player _player = null;
public com.galvaren.hoda.catalog _catalog = null;
public com.galvaren.hoda.information _information = null;

/**
 * Calls main's initializeProcessGlobals by reflection, naming the class from the package; any
 * failure is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
       
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in a process creates processBA, loads its subs and sets the
        // device scale. A later instance instead finishes a stale earlier instance that is still
        // alive.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.galvaren.hoda", "com.galvaren.hoda.search");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (search).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The title feature has to be requested before setContentView, which follows.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Drops the old activity runtime; afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted after 5 ms only when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once the root layout has a measured size. It returns at once for an instance that is no
	 * longer current, then builds the activity runtime and raises "globals", activity_create and
	 * resume, in that order, so the globals exist before create uses them.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galvaren.hoda", "com.galvaren.hoda.search");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create is also announced to the shell, and the activity wrapper is
        // rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galvaren.hoda.search", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before the activity globals so that fields from main are ready
        // first.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (search) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can run code that changes mostCurrent; resume is raised only if this
		// instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (search) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is invalidated through reflection, so it is rebuilt
        // with any items added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items in the order they are added; onCreateOptionsMenu turns each one into a
	 * menu entry.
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
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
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
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which places the item on the
				        // action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, and a click raises that name plus
			// "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action-bar home button raises activity_actionbarhomeclick and consumes the selection;
    // other items go to the default handling.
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
       // The focus event is raised only when a handler sub exists.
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
    public static Class<?> getObject() {
		return search.class;
	}
    /**
     * Each instance asks once whether a key handler sub exists and caches the answer in these
     * fields.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key. On API 18 and above, Back is posted to the
        // handler and reported as consumed at once, so activity_keypress runs after the key
        // dispatch returns; other keys are handled directly.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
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
        /**
         * A null or true result from activity_keypress consumes the key. A false result on Back
         * finishes the activity. Otherwise it returns false and the system handles the key. Here
         * _activity_keypress returns true for Back and false for every other key.
         */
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
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same scheme as onKeyDown but without the delayed Back path. A null or true result from
        // activity_keyup consumes the key.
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // Returns early when create has not finished, since _activity is still null, and when this
        // instance is stale. Otherwise it dismisses message boxes, raises activity_pause with
        // isFinishing as UserClosed, clears mostCurrent, and remembers itself in previousOne if it
        // is not finishing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (search) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // While the first create is still waiting for layout, afterFirstLayout raises resume
        // itself, so no message is posted here.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume that is dropped when another instance has become current, or none is, by the
     * time it runs.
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
            BA.LogInfo("** Activity (search) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    /**
     * Polls every 5 ms until the layout width is non-zero, then sets the layout params to the
     * measured pixel size, sets the flag, and calls afterFirstLayout on the current instance.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // retry until the layout has been measured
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
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to processBA first; the hook receives only the request and result codes,
		// not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        // Raising "globals" runs _globals, which creates fresh view wrappers and resets the screen
        // fields.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, carrying its name and whether it
        // was granted, in the order the arrays give.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
        
    }

/**
 * The resumable sub gets a null parent, so it reaches the instance only through mostCurrent.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Two states: state 0 loads the layout, sets home's page to "search1", runs GetPageViews and
 * sleeps 200 ms; state 1 runs after the sleep and adjusts the edit box. GetPageViews removes the
 * views this layout loaded and loads "dhome" in their place.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.galvaren.hoda.search parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.galvaren.hoda.search parent;
boolean _firsttime;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
mostCurrent._activity.LoadLayout("search",mostCurrent.activityBA);
mostCurrent._edtsearch.Initialize(mostCurrent.activityBA,"edtSearch");
mostCurrent._home._dbpage = "search1";
// GetPageViews can pause on Sleep(0), so part of its work may still be queued when this sub
// sleeps.
_getpageviews();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,200);
this.state = 1;
return;
case 1:
this.state = -1;
mostCurrent._edtsearch.BringToFront();
mostCurrent._edtsearch.RequestFocus();
mostCurrent._edtsearch.setHintColor(anywheresoftware.b4a.keywords.constants.Colors.LightGray);
// Doubling the box height and moving the result view down by the new height while shortening it by
// the same amount keeps the result view's bottom fixed. For example, a box of 40 becomes 80, and a
// view at top 300 with height 500 becomes top 380 with height 420, still ending at 800.
mostCurrent._edtsearch.setHeight((int) (mostCurrent._edtsearch.getHeight()*2));
mostCurrent._searchscrollview.setTop((int) (mostCurrent._searchscrollview.getTop()+mostCurrent._edtsearch.getHeight()));
mostCurrent._searchscrollview.setHeight((int) (mostCurrent._searchscrollview.getHeight()-mostCurrent._edtsearch.getHeight()));
if (true) break;

            }
        }
    }
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back reloads the "search1" page properties, sets home's page to its action target, clears the
// saved text, finishes, and returns true so the key counts as handled. Any other key returns
// false.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._dbmanager._get_page_properties(mostCurrent.activityBA,"search1");
mostCurrent._home._dbpage = mostCurrent._home._dbactionto;
_searchtext = "";
mostCurrent._activity.Finish();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _edtsearch_textchanged(String _old,String _new) throws Exception{
// Each edit clears the result rows. Text with CRLF is cleaned and searched. Setting the cleaned
// text raises this event again, and that nested call only clears the rows; the search runs after
// it returns.
mostCurrent._searchscrollview.getPanel().RemoveAllViews();
// a new line in the text starts the search
if (_new.contains(anywheresoftware.b4a.keywords.Common.CRLF)) { 
mostCurrent._edtsearch.setText(BA.ObjectToCharSequence(_new.replace(anywheresoftware.b4a.keywords.Common.CRLF,"")));
_gosearch();
 };
return "";
}

public static void _getpageviews() throws Exception{
ResumableSub_GetPageViews rsub = new ResumableSub_GetPageViews(null);
rsub.resume(processBA, null);
}
/**
 * Loop in states: 29 tests the index, 8 splits an entry, 9 filters it, 11 calls _makeview, 12 and
 * 14 wait on _finalize, and 30 moves to the next index. States 17 to 28 then size the main panel,
 * place the result view and apply the favorites layout.
 */
public static class ResumableSub_GetPageViews extends BA.ResumableSub {
public ResumableSub_GetPageViews(com.galvaren.hoda.search parent) {
this.parent = parent;
}
com.galvaren.hoda.search parent;
anywheresoftware.b4a.objects.collections.List _listviews = null;
String[] _tmparray = null;
int _x = 0;
/**
 * Step and limit of the loop over indices 0 to size minus 1. An empty list gives a limit of -1, so
 * the body never runs.
 */
int step13;
int limit13;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Removes every view, including those from the "search" layout, then loads the "dhome" layout that
// the later steps fill.
parent.mostCurrent._activity.RemoveAllViews();
parent.mostCurrent._activity.LoadLayout("dhome",mostCurrent.activityBA);
parent._maxbottom = (float) (0);
parent.mostCurrent._mainscrollview.setTop((int) (0));
_listviews = new anywheresoftware.b4a.objects.collections.List();
_tmparray = new String[(int) (0)];
java.util.Arrays.fill(_tmparray,"");
if (true) break;

case 1:
this.state = 17;
// A page name containing "fehrest" finishes this screen and opens the fehrest activity. The flow
// still goes on to state 17, so the sizing steps run as well.
if (parent.mostCurrent._home._dbpage.contains("fehrest")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 17;
parent.mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(parent.mostCurrent._fehrest.getObject()));
 if (true) break;

case 5:
this.state = 6;
_listviews.Initialize();
// The list returned here replaces the one just initialized; each entry has the form "type#id".
_listviews = parent.mostCurrent._dbmanager._get_page_views(parent.mostCurrent.activityBA,parent.mostCurrent._home._dbpage);
if (true) break;

case 6:
this.state = 16;
step13 = 1;
limit13 = (int) (_listviews.getSize()-1);
_x = (int) (0) ;
this.state = 29;
if (true) break;

case 8:
this.state = 9;
// Field 0 is the view type and field 1 is the id. Both are stored on home, where _makeview reads
// them.
_tmparray = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_listviews.Get(_x)));
parent.mostCurrent._home._dbviewtype = _tmparray[(int) (0)];
parent.mostCurrent._home._dbviewid = _tmparray[(int) (1)];
 if (true) break;

case 9:
this.state = 12;
// Since && binds tighter than ||, an entry passes when its id is above 0, or when its id is "0"
// and its type is "page". For example, "button#4" and "page#0" pass, and "label#0" is skipped. An
// id that is not a number makes parseDouble throw.
if (Double.parseDouble(parent.mostCurrent._home._dbviewid)>0 || parent.mostCurrent._home._dbviewid.equals(BA.NumberToString(0)) && parent.mostCurrent._home._dbviewtype.equals("page")) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent._finalize = (int) (0);
_makeview();
 if (true) break;

case 12:
// wait until MakeView has finished the current view
this.state = 15;
if (parent._finalize==0) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 12;
// Sleep(0) returns from resume and lets queued messages run. The sub comes back at state 31, which
// sends it to state 12 to test the flag again.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 31;
return;

case 15:
this.state = 30;
 if (true) break;

case 16:
this.state = 17;
 if (true) break;

case 17:
this.state = 18;
// The panel ends a gap of 5% of the screen width below the lowest view. For example, _maxbottom
// 600 on a 720 px wide screen gives 600 + 36 = 636.
parent.mostCurrent._mainscrollview.getPanel().setHeight((int) (parent._maxbottom+anywheresoftware.b4a.keywords.Common.PerXToCurrent(5f,mostCurrent.activityBA)));
// The result scroll view's inner panel starts 1000 dip tall; _gosearch later sets it to the height
// of its rows.
parent.mostCurrent._searchscrollview.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent(1000));
if (true) break;

case 18:
this.state = 23;
// For example, on a 720x1280 screen with _maxbottom 600, the normal result view gets top 636 and
// height 1280 - 600 - 36 = 644. The favorites view starts at _maxbottom with height 680.
if (anywheresoftware.b4a.keywords.Common.Not(parent._favoritepage)) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
// The result scroll view starts just below the page views plus the same 5% gap. Its height is the
// screen height minus _maxbottom and that gap, so it ends at the foot of the screen.
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._searchscrollview.getObject()),(int) (0),(int) (parent._maxbottom+anywheresoftware.b4a.keywords.Common.PerXToCurrent(5f,mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f,mostCurrent.activityBA)-parent._maxbottom-anywheresoftware.b4a.keywords.Common.PerXToCurrent(5f,mostCurrent.activityBA)));
 if (true) break;

case 22:
this.state = 23;
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._searchscrollview.getObject()),(int) (0),(int) (parent._maxbottom),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f,mostCurrent.activityBA)-parent._maxbottom));
 if (true) break;

case 23:
this.state = 28;
if (parent._favoritepage) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
this.state = 28;
// On the favorites screen the result view moves up to the main scroll view's top, the main view is
// hidden, and the favorites are listed at once.
parent.mostCurrent._searchscrollview.setTop(parent.mostCurrent._mainscrollview.getTop());
parent.mostCurrent._mainscrollview.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gosearch();
 if (true) break;

case 27:
this.state = 28;
parent.mostCurrent._mainscrollview.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 28:
this.state = -1;
if (true) break;

case 29:
this.state = 16;
if (step13 > 0 && _x <= limit13 || step13 < 0 && _x >= limit13) { 
this.state = 8;
}if (true) break;

case 30:
this.state = 29;
_x = ((int)(0 + _x + step13)) ;
if (true) break;

case 31:
this.state = 12;
 if (true) break;
}
}
}
}
/**
 * Shows a progress dialog and fetches the result strings. In each string, "#" separates the text,
 * two tag parts and a page name. It then adds one label per string to the result panel, stacking
 * rows at _y, and sets the panel height to the total. With no results it clears the rows and shows
 * a toast.
 */
public static String  _gosearch() throws Exception{
anywheresoftware.b4a.objects.collections.List _searchres = null;
anywheresoftware.b4a.objects.collections.List _pageres = null;
float _y = 0f;
String[] _searchbuffer = null;
int _i = 0;
String _x = "";
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String[] _s = null;
String[] _fields = null;
String _textsearch = "";
String _subtxt = "";
String _word = "";
String _pagefa = " ";
int _start = 0;
int _end = 0;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال جستجو..."));
_y = (float) (0);
_searchres = new anywheresoftware.b4a.objects.collections.List();
_pageres = new anywheresoftware.b4a.objects.collections.List();
// Favorites ignore the search text. Text that still has a space after trimming is searched with
// mode 1 and then mode 0, with the second list appended; a single word uses mode 1 only.
if (_favoritepage) { 
_searchres = mostCurrent._dbmanager._getfavorite(mostCurrent.activityBA);
 }else {
if (mostCurrent._edtsearch.getText().trim().contains(" ")) { 
_searchres = mostCurrent._dbmanager._search(mostCurrent.activityBA,_searchmethod,mostCurrent._edtsearch.getText().trim(),(int) (1));
_searchres.AddAll(mostCurrent._dbmanager._search(mostCurrent.activityBA,_searchmethod,mostCurrent._edtsearch.getText().trim(),(int) (0)));
 }else {
_searchres = mostCurrent._dbmanager._search(mostCurrent.activityBA,_searchmethod,mostCurrent._edtsearch.getText().trim(),(int) (1));
 };
 };
// the words of the search text
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("#",mostCurrent._edtsearch.getText().replace(" ","#"));
anywheresoftware.b4a.keywords.Common.LogImpl("110354705","s.lengh:"+BA.NumberToString(_s.length),0);
_textsearch = "";
anywheresoftware.b4a.keywords.Common.LogImpl("110354707","textsearch:"+_textsearch,0);
if (_searchres.getSize()>0) { 
_searchbuffer = new String[(int) (0)];
java.util.Arrays.fill(_searchbuffer,"");
mostCurrent._searchscrollview.getPanel().RemoveAllViews();
{
final int step37 = 1;
final int limit37 = (int) (_searchres.getSize()-1);
for (_i = (int) (0) ; (step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37); _i = ((int)(0 + _i + step37)) ) {
_x = BA.ObjectToString(_searchres.Get(_i));
anywheresoftware.b4a.keywords.Common.LogImpl("110354714","x:"+_x,0);
// Result strings containing "#null" get no row.
if (!(_x.contains("#null"))) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_fields = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_x);
_lbl.Initialize(mostCurrent.activityBA,"lbl");
// Each label is added at the current _y with a 10 dip placeholder height; its real height is set
// further down.
mostCurrent._searchscrollview.getPanel().AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (_y),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
// Even indices take button 5's style and odd ones button 6's, so rows alternate. Each call loads
// that "search1" button's values into home's fields before the label is styled.
if (_i%2==0) { 
mostCurrent._home._dbviewid = BA.NumberToString(5);
 }else {
mostCurrent._home._dbviewid = BA.NumberToString(6);
 };
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"search1","button",mostCurrent._home._dbviewid);
_lbl.setText(BA.ObjectToCharSequence(_fields[(int) (0)]));
// the whole search text, or else the first of its words found in the label
_subtxt = mostCurrent._edtsearch.getText().trim();
if (!_lbl.getText().contains(_subtxt)) { 
_subtxt = _s[(int) (0)];
 };
if (!_lbl.getText().contains(_subtxt)) { 
_subtxt = _s[(int) (1)];
 };
if (!_lbl.getText().contains(_subtxt)) { 
_subtxt = _s[(int) (2)];
 };
if (!_lbl.getText().contains(_subtxt)) { 
_subtxt = _s[(int) (3)];
 };
anywheresoftware.b4a.keywords.Common.LogImpl("110354733","lbl.text:"+_lbl.getText(),0);
_lbl.setTextColor(mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbtextcolor));
// Labels longer than 50 characters are cut to a window of 30 characters that starts 15 before the
// match, or up to the end of a longer match. For example, a match at index 40 keeps 25 to 55, with
// "..." added on both sides. The window is clamped to the start and end of the text.
if (_lbl.getText().length()>50) { 
_start = (int) (_lbl.getText().indexOf(_subtxt.trim())-15);
_end = (int) (anywheresoftware.b4a.keywords.Common.Max(_start+30,_start+15+_subtxt.trim().length()));
if (_start<0) { 
_start = (int) (0);};
if (_end>_lbl.getText().length()) { 
_end = _lbl.getText().length();};
_lbl.setText(BA.ObjectToCharSequence("..."+_lbl.getText().substring(_start,_end)+"..."));
 };
// The page line is "-", then field 3, then CRLF, unless the mode is "fehrest". A missing field 3
// throws, the error is recorded, and the line falls back to " ", which means no page line.
_pagefa = " ";
try {
if (anywheresoftware.b4a.keywords.Common.Not(_searchmethod.equals("fehrest"))) { 
_pagefa = "-"+_fields[(int) (3)]+anywheresoftware.b4a.keywords.Common.CRLF;
 };
 } 
       catch (Exception e109) {
			processBA.setLastException(e109);_pagefa = " ";
 };
// show the matched word in red
_word = _subtxt.trim();
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// Four parts make up the text: the page line, the text before the first match, the match in red,
// and the rest; all parts except the match use the label's own color.
_cs.Initialize().Color(_lbl.getTextColor()).Append(BA.ObjectToCharSequence(_pagefa)).Color(_lbl.getTextColor()).Append(BA.ObjectToCharSequence(_lbl.getText().substring(0,_lbl.getText().indexOf(_word)))).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(_word)).Color(_lbl.getTextColor()).Append(BA.ObjectToCharSequence(_lbl.getText().substring(_lbl.getText().indexOf(_word)+_word.length(),_lbl.getText().length()))).PopAll();
_lbl.setText(BA.ObjectToCharSequence(_cs.getObject()));
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._home._dbfont));
// The stored height is applied and _gettextsize then adjusts the label for the font size.
// home._dbheight is then overwritten with the label's resulting height, which advances _y at the
// end of the row.
_lbl.setHeight((int) (Double.parseDouble(mostCurrent._home._dbheight)));
mostCurrent._code._gettextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject()))),(float) (Double.parseDouble(mostCurrent._home._dbfontsize)));
mostCurrent._home._dbheight = BA.NumberToString(_lbl.getHeight());
// A row with a page line spans two heights. For example, with height 60 and the row at 0, _y first
// becomes 60 and the label grows to 120, and the later step moves _y to 120.
if (!_pagefa.equals(" ")) { 
_y = (float) (_y+_lbl.getHeight());
_lbl.setHeight((int) (_lbl.getHeight()*2));
 };
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbcolor),(int)(Double.parseDouble(mostCurrent._home._dbcornerradius)),(int)(Double.parseDouble(mostCurrent._home._dbborder)),mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbbordercolor));
_lbl.setBackground(_cd.getObject());
// A background image is loaded from assets only when the name is non-empty and is neither "0" nor
// "null".
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._home._dbimg).equals("")) && anywheresoftware.b4a.keywords.Common.Not((mostCurrent._home._dbimg.equals(BA.NumberToString(0)))) && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._home._dbimg.equals("null"))) { 
_lbl.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg).getObject()));
 };
// Alignment values other than CENTER, RIGHT and LEFT leave the label's gravity as it is.
switch (BA.switchObjectToInt(mostCurrent._home._dbaligment,"CENTER","RIGHT","LEFT")) {
case 0: {
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 break; }
case 1: {
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
 break; }
case 2: {
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
 break; }
}
;
_y = (float) (_y+Double.parseDouble(mostCurrent._home._dbheight));
try {
// The tag "field1#field2" is read by _lbl_click as action#argument. If either field is missing,
// the exception is recorded and the label gets no tag.
_lbl.setTag((Object)(_fields[(int) (1)]+"#"+_fields[(int) (2)]));
 } 
       catch (Exception e170) {
			processBA.setLastException(e170);};
 };
 }
};
mostCurrent._searchscrollview.getPanel().setHeight((int) (_y));
 }else {
mostCurrent._searchscrollview.getPanel().RemoveAllViews();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("یافت نشد"),anywheresoftware.b4a.keywords.Common.False);
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._mainscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._searchscrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_maxbottom = 0f;
// New screens start in "fehrest" mode, so the page line is left out until another mode is chosen.
_searchmethod = "fehrest";
mostCurrent._edtsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._searchtype1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._searchtype2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._searchtype3 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _lbl_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String[] _s = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the label that was clicked; its tag is split on "#" into the action and its argument.
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// the tag holds "action#argument"
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_lbl.getTag()));
anywheresoftware.b4a.keywords.Common.LogImpl("110223620",BA.ObjectToString(_lbl.getTag()),0);
// "gotopage" saves the text, passes an update that sets action BackPage and actionto search1 for
// the target page to dbmanager, makes that page current, and starts the "page" activity by name.
// "changesearch" switches the mode, and "search" reruns the current search.
switch (BA.switchObjectToInt(_s[(int) (0)],"gotopage","changesearch","search")) {
case 0: {
_searchtext = mostCurrent._edtsearch.getText().trim();
mostCurrent._dbmanager._update_view(mostCurrent.activityBA,"action='BackPage' , actionto='search1'",_s[(int) (1)],"page","0");
mostCurrent._home._dbpage = _s[(int) (1)];
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("page"));
 break; }
case 1: {
// All three type labels are reset to button 3's style with fixed texts and tags. The clicked label
// then takes button 2's style, marking it as the selected mode, and its text and tag are set again
// to match that mode.
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"search1","button","3");
mostCurrent._code._setviewproperty(mostCurrent.activityBA,mostCurrent._searchtype1);
mostCurrent._searchtype1.setText(BA.ObjectToCharSequence("فهرست"));
mostCurrent._searchtype1.setTag((Object)("changesearch#fehrest"));
mostCurrent._code._setviewproperty(mostCurrent.activityBA,mostCurrent._searchtype2);
mostCurrent._searchtype2.setText(BA.ObjectToCharSequence("متن"));
mostCurrent._searchtype2.setTag((Object)("changesearch#matn"));
mostCurrent._code._setviewproperty(mostCurrent.activityBA,mostCurrent._searchtype3);
mostCurrent._searchtype3.setText(BA.ObjectToCharSequence("همه"));
mostCurrent._searchtype3.setTag((Object)("changesearch#all"));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,"search1","button","2");
mostCurrent._code._setviewproperty(mostCurrent.activityBA,_lbl);
_searchmethod = _s[(int) (1)];
if (_searchmethod.equals("matn")) { 
_lbl.setText(BA.ObjectToCharSequence("متن"));
_lbl.setTag((Object)("changesearch#matn"));
 };
if (_searchmethod.equals("fehrest")) { 
_lbl.setText(BA.ObjectToCharSequence("فهرست"));
_lbl.setTag((Object)("changesearch#fehrest"));
 };
if (_searchmethod.equals("all")) { 
_lbl.setText(BA.ObjectToCharSequence("همه"));
_lbl.setTag((Object)("changesearch#all"));
 };
try {
// The search reruns only when the box is not empty; any exception is recorded rather than thrown.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._edtsearch.getText().equals(""))) { 
_gosearch();
 };
 } 
       catch (Exception e87) {
			processBA.setLastException(e87);};
 break; }
case 2: {
try {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._edtsearch.getText().equals(""))) { 
_gosearch();
 };
 } 
       catch (Exception e93) {
			processBA.setLastException(e93);};
 break; }
}
;
return "";
}
/**
 * Loads the style values for the current page, type and id. Buttons, labels and images become
 * labels on the main scroll view panel at the stored position and size. A header becomes a label
 * on the activity with the main scroll view moved below it. A page entry sets the activity's color
 * and background image.
 */
public static String  _makeview() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,mostCurrent._home._dbpage,mostCurrent._home._dbviewtype,mostCurrent._home._dbviewid);
anywheresoftware.b4a.keywords.Common.LogImpl("110158082","page:"+mostCurrent._home._dbviewtype+mostCurrent._home._dbviewid,0);
switch (BA.switchObjectToInt(mostCurrent._home._dbviewtype,"button","label","image","header","page")) {
case 0: 
case 1: 
case 2: {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"lbl");
mostCurrent._mainscrollview.getPanel().AddView((android.view.View)(_lbl.getObject()),(int) (Double.parseDouble(mostCurrent._home._dbleft)),(int) (Double.parseDouble(mostCurrent._home._dbtop)),(int) (Double.parseDouble(mostCurrent._home._dbwidth)),(int) (Double.parseDouble(mostCurrent._home._dbheight)));
mostCurrent._code._setviewproperty(mostCurrent.activityBA,_lbl);
// button 4 marks the place of the search box
if (mostCurrent._home._dbviewtype.equals("button") && mostCurrent._home._dbviewid.equals(BA.NumberToString(4))) { 
mostCurrent._mainscrollview.getPanel().AddView((android.view.View)(mostCurrent._edtsearch.getObject()),(int) (Double.parseDouble(mostCurrent._home._dbleft)),(int) (Double.parseDouble(mostCurrent._home._dbtop)),(int) (Double.parseDouble(mostCurrent._home._dbwidth)),(int) (Double.parseDouble(mostCurrent._home._dbheight)));
// The placeholder label's text is blanked; the edit box, added after it at the same bounds, takes
// the input and gets the row's color, size, alignment and font.
_lbl.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtsearch.setHint("کلمه مد نظر را وارد کنید");
mostCurrent._edtsearch.setTextColor(mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbtextcolor));
mostCurrent._edtsearch.setTextSize((float) (Double.parseDouble(mostCurrent._home._dbfontsize)));
switch (BA.switchObjectToInt(mostCurrent._home._dbaligment,"CENTER","RIGHT","LEFT")) {
case 0: {
mostCurrent._edtsearch.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 break; }
case 1: {
mostCurrent._edtsearch.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
 break; }
case 2: {
mostCurrent._edtsearch.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
 break; }
}
;
mostCurrent._edtsearch.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._home._dbfont));
 };
// buttons 5 and 6 only hold the styles of the result rows
if (mostCurrent._home._dbviewtype.equals("button") && (mostCurrent._home._dbviewid.equals(BA.NumberToString(5)) || mostCurrent._home._dbviewid.equals(BA.NumberToString(6)))) { 
_lbl.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
// For example, a view at top 500 with height 100 raises _maxbottom to 600 when that is lower than
// any view before it.
if (_lbl.getTop()+_lbl.getHeight()>_maxbottom) { 
_maxbottom = (float) (_lbl.getTop()+_lbl.getHeight());
 };
 };
// Buttons 2, 3 and 1 become the three search-type labels that the change-search click restyles.
if (mostCurrent._home._dbviewtype.equals("button") && mostCurrent._home._dbviewid.equals(BA.NumberToString(2))) { 
mostCurrent._searchtype1 = _lbl;
 };
if (mostCurrent._home._dbviewtype.equals("button") && mostCurrent._home._dbviewid.equals(BA.NumberToString(3))) { 
mostCurrent._searchtype2 = _lbl;
 };
if (mostCurrent._home._dbviewtype.equals("button") && mostCurrent._home._dbviewid.equals(BA.NumberToString(1))) { 
mostCurrent._searchtype3 = _lbl;
 };
_finalize = (int) (1);
 break; }
case 3: {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"lbl");
mostCurrent._activity.AddView((android.view.View)(_lbl.getObject()),(int) (Double.parseDouble(mostCurrent._home._dbleft)),(int) (Double.parseDouble(mostCurrent._home._dbtop)),(int) (Double.parseDouble(mostCurrent._home._dbwidth)),(int) (Double.parseDouble(mostCurrent._home._dbheight)));
// Moves the main scroll view down by the header's height so the page views start below the header.
mostCurrent._mainscrollview.setTop((int) (Double.parseDouble(mostCurrent._home._dbheight)));
mostCurrent._code._setviewproperty(mostCurrent.activityBA,_lbl);
if (_favoritepage) { 
// On the favorites screen, two fixed phrases in the header text are replaced with another fixed
// phrase.
_lbl.setText(BA.ObjectToCharSequence(_lbl.getText().replace("جستجو","علاقمندی ها").replace("جست و جو","علاقمندی ها")));
 };
 break; }
case 4: {
mostCurrent._dbmanager._get_page_properties(mostCurrent.activityBA,mostCurrent._home._dbpage);
try {
_finalize = (int) (1);
mostCurrent._activity.setColor(mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbpagecolor));
// The background image is loaded unless the stored name is "0"; any failure while setting color or
// image is recorded.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._home._dbimg.equals(BA.NumberToString(0)))) { 
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg).getObject()));};
 } 
       catch (Exception e294) {
			processBA.setLastException(e294);};
 break; }
default: {
// Types not matched above add no view but still set the flag so that GetPageViews moves on.
_finalize = (int) (1);
 break; }
}
;
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process and resets the handshake flag, the favorites switch and the saved text.
_finalize = (int) (0);
_favoritepage = anywheresoftware.b4a.keywords.Common.False;
_searchtext = "";
return "";
}
}
