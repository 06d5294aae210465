/*
 * Shows a nested, expandable list on an Android activity, built from rows of the fehrest table
 * that belong to the page in home._dbpage. Top-level header rows (L2=0) are queried in
 * _activity_create, and _initializedata then nests titles, items and children beneath each one.
 * The lifecycle methods create an empty layout, poll until it has a size, create activityBA, and
 * raise globals, activity_create and activity_resume; those event names match the static
 * underscore methods below. State is shared through static fields: mostCurrent is the live
 * instance, rs1–rs4 are the nested query cursors, and the home module's _db* fields hold the style
 * and navigation values that the dbmanager calls load just before they are read. Taps and the back
 * key read "#"-joined entry data or the stored actionto and start the page, search or home
 * activity.
 */
package com.galvaren.hoda;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;

public class fehrest extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static handler below reaches
	 * views, modules and activityBA through it, so they rely on it being non-null while they run.
	 */
	public static fehrest mostCurrent;
	/**
	 * Reset to false on each onCreate; WaitForLayout sets it once the layout has a width, so
	 * afterFirstLayout runs at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first completed creation in the process; its value is passed to
	 * activity_create as the firsttime flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; a later onCreate finishes
     * that instance, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
	

/**
 * rs1 walks the header rows and rs2–rs4 walk the three nested levels in _initializedata; rs1 must
 * still sit on a header's row while that header's children are queried, because _initializedata
 * reads rs1's L1 column.
 */
public static SQL.ResultSetWrapper _rs1 = null;
public static SQL.ResultSetWrapper _rs2 = null;
public static SQL.ResultSetWrapper _rs3 = null;
public static SQL.ResultSetWrapper _rs4 = null;
/**
 * One query string reused by every query in this class; each query overwrites it before ExecQuery.
 */
public static String _strsql = "";
/**
 * Page id this list was opened for, copied from home._dbpage in activity_create; click handlers
 * later overwrite _dbpage, so _gotopage uses this copy as the BackPage target.
 */
public static String _fehrestpage = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public com.aghajari.rv.Amir_RecyclerView _recycler = null;
public com.aghajari.rvplugins2.Amir_RVExpandable _expandableadapter = null;
/**
 * Holds only the top-level header entries, in query order; position i in this list matches header
 * action number i+1 in dbmanager._getfehrestheaderaction.
 */
public anywheresoftware.b4a.objects.collections.List _listofheaders = null;
/**
 * Transparent label placed over the recycler's top edge with event prefix "Header", so taps on the
 * sticky header area raise header_click with this label as sender.
 */
public anywheresoftware.b4a.objects.LabelWrapper _headerclickableview = null;
public anywheresoftware.b4a.objects.collections.List _list = null;
public com.aghajari.rvplugins2.Amir_RVEItem _firstheadertag = null;
public main _main = null;
public starter _starter = null;
public home _home = null;
public page _page = null;
public dbmanager _dbmanager = null;
public code _code = null;
public player _player = null;
public search _search = null;
public catalog _catalog = null;
public information _information = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
        mostCurrent = this; 		//Create event must be the current activity
        
		// processBA is null only on the first creation in the process; later creations instead
		// finish a stale paused instance so only one stays alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galvaren.hoda", "com.galvaren.hoda.fehrest");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (fehrest).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);

		if (!includeTitle) {
        	// The window feature must be requested before setContentView, which follows.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Any earlier activityBA reference is dropped until afterFirstLayout builds a new one for
        // this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The poll is posted only when startFromActivity returns true; the first check runs 5 ms
        // later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Checks every 5 ms until the layout has a nonzero width, pins its layout parameters to the
	 * measured size, and then runs afterFirstLayout exactly once; it stops if no instance is
	 * current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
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
	/**
	 * A stale instance returns at once. Otherwise the order matters: process globals, then globals
	 * (which create the recycler and lists), then activity_create (which uses them), then resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galvaren.hoda", "com.galvaren.hoda.fehrest");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this activity creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galvaren.hoda.fehrest", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (fehrest) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity and finish this one; if this instance is no
		// longer current, resume is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (fehrest) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is rebuilt through reflection so items added during create
        // appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * The list is created on the first add; onCreateOptionsMenu turns each entry into a menu item.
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
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; the calls go through reflection.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
       if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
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
			// Each item raises "<eventname>_click" with the event name lowercased, e.g. "Save"
			// becomes save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is consumed here and raised as activity_actionbarhomeclick.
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
       // The focus event is raised only when a handler for it exists.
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
		return fehrest.class;
	}
	/**
	 * Null means not checked yet; each is looked up once per instance and then cached.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later a back press is posted and consumed at once, so its result is
			// not returned here; HandleKeyDelayed finishes the activity if the handler returns
			// false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
		 * A null or true result means the key was handled; false on back finishes the activity;
		 * false on any other key returns false so onKeyDown falls through to default handling.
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
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Returning null or true from activity_keyup consumes the release; false passes it to the
		// default handling.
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
		// setIntent makes later getIntent calls return this latest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early when create has not completed (_activity is still null) or when this
        // instance is stale, so pause is never raised for an instance that did not raise create.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (fehrest) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During first creation resume is raised by afterFirstLayout instead, so it is posted here
        // only on later resumes.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises resume only if that same instance is still current when
     * the message runs; a pause or a newer instance in between drops it.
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
            BA.LogInfo("** Activity (fehrest) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // Only the request and result codes go to the hook; the intent goes through
        // processBA.onActivityResult.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // One event is raised per permission, in the order of the request.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
 * rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
}
public static String  _activity_create(boolean _firsttime) throws Exception{
float _headerheight = 0f;
int _i = 0;
com.aghajari.rvplugins2.Amir_RVEItem _header = null;
// The page id is captured once so later changes to home._dbpage do not change this list's own
// page.
_fehrestpage = mostCurrent._home._dbpage;
// A list-mode recycler is built and added to fill the whole activity, 100% of width and height.
mostCurrent._recycler.Initializer(mostCurrent.activityBA,"Amir").ListView().Build();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._recycler.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Page properties are loaded before home._dbpagecolor and _dbbackgroundimg are read below.
mostCurrent._dbmanager._get_page_properties(mostCurrent.activityBA,mostCurrent._home._dbpage);
// A failure while applying the color or background is recorded with setLastException and creation
// continues.
try {
mostCurrent._activity.setColor(mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbpagecolor));
// A background image name of "0" means no image.
if ((mostCurrent._home._dbbackgroundimg.equals("0")) == false) { 
mostCurrent._activity.SetBackgroundImageNew(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbbackgroundimg).getObject());
 };
 } 
       catch (Exception e29) {
			processBA.setLastException(e29);
 };
mostCurrent._list.Initialize();
mostCurrent._listofheaders.Initialize();
// The L1 view data is loaded first so _dbheight holds the header height parsed next.
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,mostCurrent._home._dbpage,"L1","0");
_headerheight = (float)(Double.parseDouble(mostCurrent._home._dbheight));
// Header rows are those with L2=0 for this page.
_strsql = "Select * from fehrest where L2=0  and fehrestpage='"+mostCurrent._home._dbpage+"'";
_rs1.setObject(mostCurrent._dbmanager._sql1.ExecQuery(_strsql));
_i = (int) (0);
while (_rs1.NextRow()) {
_header = new com.aghajari.rvplugins2.Amir_RVEItem();
// The data string is "titr#actionto#index", e.g. "A#page3#0" for the first row;
// _header_oncreateviewholder parses the index from the third part. The children come from
// _initializedata while rs1 is still on this row, and the titr passed last is the tag that the
// sticky header displays.
_header.Initializer(processBA,"Header",_rs1.GetString("titr")+"#"+_rs1.GetString("actionto")+"#"+BA.NumberToString(_i),(Object)(_rs1.GetString("titr"))).Expandable(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_headerheight),anywheresoftware.b4a.keywords.Common.True,(java.util.List)(_initializedata(_rs1.GetString("titr")).getObject()));
// Each header goes both into the adapter list and into the header-only list that header_click
// searches.
mostCurrent._list.Add((Object)(_header));
mostCurrent._listofheaders.Add((Object)(_header));
_i = (int) (_i+1);
 }
;
_rs1.Close();
// The adapter uses event prefix "Header" and takes the sticky header label from _createheader,
// which also places the click overlay.
mostCurrent._expandableadapter.Initialize((java.util.List)(mostCurrent._list.getObject()),processBA,"Header",(android.view.View)(_createheader()));
mostCurrent._recycler.setAdapter((android.support.v7.widget.RecyclerView.Adapter)(mostCurrent._expandableadapter.getObject()));
// The sticky header decorator needs the adapter set on the recycler first.
mostCurrent._expandableadapter.SetStickyHeaderItemDecorator(mostCurrent._recycler.getObject());
mostCurrent._recycler.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// The page properties are reloaded so _dbactionto holds this page's back target before it is
// tested.
mostCurrent._dbmanager._get_page_properties(mostCurrent.activityBA,mostCurrent._home._dbpage);
anywheresoftware.b4a.keywords.Common.LogImpl("18585219","back:"+mostCurrent._home._dbpage+"/"+mostCurrent._home._dbactionto,0);
// An actionto that is empty, "null" or "page1" goes back to home; "search1" opens the search
// screen and any other value opens that page.
if ((mostCurrent._home._dbactionto!= null && (mostCurrent._home._dbactionto.equals("") == false && mostCurrent._home._dbactionto.equals("null") == false && mostCurrent._home._dbactionto.equals("page1") == false))) { 
mostCurrent._home._dbpage = mostCurrent._home._dbactionto;
if (mostCurrent._home._dbpage.equals("search1")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._search.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._page.getObject()));
 };
// This activity finishes after the next activity is started, so the back press does not return to
// it.
mostCurrent._activity.Finish();
 }else {
mostCurrent._home._dbpage = "page1";
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._home.getObject()));
 };
 }else {
// Keys other than back return False, so runDirectly reports them unhandled and onKeyDown passes
// them to the default handling.
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
// Back always returns True, so runDirectly does not finish the activity a second time.
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
// A transition name longer than two characters is used as both the enter and the exit animation;
// errors, such as an unknown name, are recorded and the pause continues.
if ((mostCurrent._home._dbtransition.length()>2)) { 
_setanimation(mostCurrent._home._dbtransition,mostCurrent._home._dbtransition);
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);};
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _childitem_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _vh,com.aghajari.rvplugins2.Amir_RVEItem _item,int _index,Object _data) throws Exception{
return "";
}
/**
 * Builds a child row: a 60dip label showing the text before the first "#", styled with the L4
 * level values, which _setviewproperty then resizes to the loaded height.
 */
public static String  _childitem_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _vh,com.aghajari.rvplugins2.Amir_RVEItem _item,Object _data) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_vh.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_lbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_data))[(int) (0)]));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,mostCurrent._home._dbpage,"L4","0");
_setviewproperty(_lbl);
return "";
}
/**
 * The child data is "titr#actionto"; a target containing page, book or search becomes home._dbpage
 * and is opened. Any exception, such as data with no "#", is recorded and the tap does nothing.
 */
public static String  _childitem_onitemclick(anywheresoftware.b4a.objects.PanelWrapper _vh,com.aghajari.rvplugins2.Amir_RVEItem _item,Object _data) throws Exception{
String[] _r = null;
try {
_r = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_data));
anywheresoftware.b4a.keywords.Common.LogImpl("18192003","child:"+_r[(int) (1)],0);
if ((_r[(int) (1)].contains("page") || _r[(int) (1)].contains("book") || _r[(int) (1)].contains("search"))) { 
mostCurrent._home._dbpage = _r[(int) (1)];
_gotopage();
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);};
return "";
}
/**
 * Returns the sticky header label, sized to the L1 height, and adds the clickable overlay at the
 * recycler's top-left with the recycler's width and the same height.
 */
public static Object  _createheader() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label = null;
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(mostCurrent.activityBA,"");
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,mostCurrent._home._dbpage,"L1","0");
_label.setHeight((int)(Double.parseDouble(mostCurrent._home._dbheight)));
mostCurrent._headerclickableview.Initialize(mostCurrent.activityBA,"Header");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._headerclickableview.getObject()),mostCurrent._recycler.getLeft(),mostCurrent._recycler.getTop(),mostCurrent._recycler.getWidth(),_label.getHeight());
if (true) return (Object)(_label.getObject());
return null;
}
/**
 * Gives each created instance new recycler, adapter and list objects and clears the page id.
 */
public static String  _globals() throws Exception{
mostCurrent._recycler = new com.aghajari.rv.Amir_RecyclerView();
mostCurrent._expandableadapter = new com.aghajari.rvplugins2.Amir_RVExpandable();
mostCurrent._listofheaders = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._headerclickableview = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._list = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._firstheadertag = new com.aghajari.rvplugins2.Amir_RVEItem();
_fehrestpage = "";
return "";
}
public static String  _gotopage() throws Exception{
// Stores this fehrest page as the BackPage target of the new page before starting the page
// activity (the search activity for search1).
mostCurrent._dbmanager._update_view(mostCurrent.activityBA,"action='BackPage' , actionto='"+_fehrestpage+"'",mostCurrent._home._dbpage,"page","0");
if (mostCurrent._home._dbpage.equals("search1")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._search.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._page.getObject()));
 };
return "";
}
/**
 * Handles taps from both the sticky overlay and the in-list header labels; the sender tells them
 * apart.
 */
public static String  _header_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
com.aghajari.rvplugins2.Amir_RVEItem _item = null;
String _action = "";
String _tag = "";
int _headerpos = 0;
int _i = 0;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// On each click the overlay label gets the action of the header that is sticky now, or that
// header's item when its action is "NoAction".
if (_lbl.getObject() == mostCurrent._headerclickableview.getObject()) { 
_headerpos = mostCurrent._expandableadapter.getCurrentStickyPosition();
_item = mostCurrent._expandableadapter.GetItemData(_headerpos);
// The sticky item's index among the headers, plus one, is the action number passed to dbmanager.
_i = mostCurrent._listofheaders.getObject().indexOf(_item);
_action = mostCurrent._dbmanager._getfehrestheaderaction(mostCurrent.activityBA,mostCurrent._home._dbpage,(int) (_i+1));
if ((_action.equals("NoAction") == false)) { 
_lbl.setTag((Object)(_action));
 }else {
_lbl.setTag((Object)(_item));
 };
 };
anywheresoftware.b4a.keywords.Common.LogImpl("17536652",BA.ObjectToString(_lbl.getTag()),0);
_tag = BA.ObjectToString(_lbl.getTag());
// A tag such as "gotopage#page7" sets home._dbpage to "page7" and opens it.
if (_tag.contains("gotopage#")) { 
mostCurrent._home._dbpage = _tag.replace("gotopage#","");
_gotopage();
 };
// an action tag toggles whichever header is currently sticky
if (((_lbl.getTag()== null || (_lbl.getTag() instanceof com.aghajari.rvplugins2.Amir_RVEItem == false)) && _lbl.getTag()!= null)) { 
_headerpos = mostCurrent._expandableadapter.getCurrentStickyPosition();
final int limit35 = (int) (mostCurrent._listofheaders.getSize()-1);
for (_i = (int) (0) ; _i <= limit35; _i++) {
_item = (com.aghajari.rvplugins2.Amir_RVEItem)(mostCurrent._listofheaders.Get(_i));
if ((_headerpos==mostCurrent._expandableadapter.GetItemAdapterPositionByTag(_item.getTag()))) { 
if ((_item.getIsExpanded())) { 
_item.CollapseView();
 }else {
_item.ExpandView();
 };
return "";
 };
 }
return "";
 };
// The remaining case is an entry tag, which is expanded or collapsed directly.
_item = (com.aghajari.rvplugins2.Amir_RVEItem)(_lbl.getTag());
if (_item.getIsExpanded()) { 
_item.CollapseView();
 }else {
_item.ExpandView();
 };
anywheresoftware.b4a.keywords.Common.LogImpl("17536663","hi"+BA.ObjectToString(_lbl.getTag()),0);
return "";
}
/**
 * Maps a list position to the adapter position of its header through the item's header section; if
 * the lookup throws, the exception is recorded and 0 is returned.
 */
public static int  _header_getheaderpositionforitem(int _itemposition) throws Exception{
int _position = 0;
com.aghajari.rvplugins2.Amir_RVEItem _item = null;
_position = (int) (0);
try {
_item = mostCurrent._expandableadapter.GetItemData(_itemposition);
_position = mostCurrent._expandableadapter.GetItemAdapterPositionByTag(_item.getHeaderSection());
 } 
       catch (Exception e30) {
			processBA.setLastException(e30);};
return _position;
}
/**
 * The sticky header shows the tag of the header at the given position, which is the titr text
 * given in activity_create.
 */
public static String  _header_onbindheaderviewholder(Object _componentprt,int _itemposition) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_componentprt));
_lbl.setText(BA.ObjectToCharSequence(mostCurrent._expandableadapter.GetItemData(_itemposition).getTag()));
return "";
}
public static String  _header_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _vh,com.aghajari.rvplugins2.Amir_RVEItem _item,int _index,Object _data) throws Exception{
return "";
}
/**
 * Builds a header row: a 100dip label with event prefix "Header", so tapping it raises
 * header_click. Its text and index come from the "titr#actionto#index" data, and it is styled with
 * the L1 level values.
 */
public static String  _header_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _vh,com.aghajari.rvplugins2.Amir_RVEItem _item,Object _data) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
String[] _r = null;
int _i = 0;
String _action = "";
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"Header");
_vh.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.setObject((android.widget.TextView)(_vh.GetView((int) (0)).getObject()));
_r = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_data));
_i = (int)(Double.parseDouble(_r[(int) (2)]));
_label.setText(BA.ObjectToCharSequence(_r[(int) (0)]));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,mostCurrent._home._dbpage,"L1","0");
_setviewproperty(_label);
// The header's action uses index+1; a "NoAction" result makes the label's tag the entry, so a tap
// toggles it, and any other result stores the action string for header_click.
_action = mostCurrent._dbmanager._getfehrestheaderaction(mostCurrent.activityBA,mostCurrent._home._dbpage,(int) (_i+1));
if (_action.equals("NoAction")) { 
_label.setTag((Object)(_item));
// Header 0 is remembered as the first header's item.
if (_i==0) { 
mostCurrent._firstheadertag = _item;
 };
 }else {
_label.setTag((Object)(_action));
 };
return "";
}
/**
 * Builds the subtree of the header that rs1 is on. The heights for levels L2, L3 and L4 are loaded
 * first, because each get_viewdata call overwrites _dbheight. The three nested queries are ordered
 * by L2, L3 and L4 and build Title entries that hold Item entries, which hold ChildItem entries.
 */
public static anywheresoftware.b4a.objects.collections.List  _initializedata(Object _titr) throws Exception{
float _titleheight = 0f;
float _itemheight = 0f;
float _childheight = 0f;
anywheresoftware.b4a.objects.collections.List _titles = null;
anywheresoftware.b4a.objects.collections.List _items = null;
anywheresoftware.b4a.objects.collections.List _childs = null;
com.aghajari.rvplugins2.Amir_RVEItem _node1 = null;
com.aghajari.rvplugins2.Amir_RVEItem _node2 = null;
com.aghajari.rvplugins2.Amir_RVEItem _child = null;
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,mostCurrent._home._dbpage,"L2","0");
_titleheight = (float)(Double.parseDouble(mostCurrent._home._dbheight));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,mostCurrent._home._dbpage,"L3","0");
_itemheight = (float)(Double.parseDouble(mostCurrent._home._dbheight));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,mostCurrent._home._dbpage,"L4","0");
_childheight = (float)(Double.parseDouble(mostCurrent._home._dbheight));
_titles = new anywheresoftware.b4a.objects.collections.List();
_titles.Initialize();
// For example, a header row with L1='2' yields the rows with L2>0, L3=0 and L1='2' as its titles.
_strsql = "Select * from fehrest where L2>0 and L3=0 and fehrestpage='"+mostCurrent._home._dbpage+"' and L1='"+_rs1.GetString("L1")+"' order by L2";
_rs2.setObject(mostCurrent._dbmanager._sql1.ExecQuery(_strsql));
while (_rs2.NextRow()) {
_items = new anywheresoftware.b4a.objects.collections.List();
_items.Initialize();
_strsql = "Select * from fehrest where  L3>0 and L4=0 and fehrestpage='"+mostCurrent._home._dbpage+"' and L1='"+_rs1.GetString("L1")+"' and L2='"+_rs2.GetString("L2")+"' order by L3";
_rs3.setObject(mostCurrent._dbmanager._sql1.ExecQuery(_strsql));
while (_rs3.NextRow()) {
_childs = new anywheresoftware.b4a.objects.collections.List();
_childs.Initialize();
_strsql = "Select * from fehrest where  L4>0 and fehrestpage='"+mostCurrent._home._dbpage+"' and L1='"+_rs1.GetString("L1")+"' and L2='"+_rs2.GetString("L2")+"' and L3='"+_rs3.GetString("L3")+"' order by L4";
_rs4.setObject(mostCurrent._dbmanager._sql1.ExecQuery(_strsql));
while (_rs4.NextRow()) {
_child = new com.aghajari.rvplugins2.Amir_RVEItem();
// Each entry keeps the header's titr as its tag, and its data is "titr#actionto", which the click
// handlers split.
_child.Initializer(processBA,"ChildItem",_rs4.GetString("titr")+"#"+_rs4.GetString("actionto"),_titr).Default(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_childheight));
_childs.Add((Object)(_child));
 }
;
_node2 = new com.aghajari.rvplugins2.Amir_RVEItem();
_node2.Initializer(processBA,"Item",_rs3.GetString("titr")+"#"+_rs3.GetString("actionto"),_titr).Expandable(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_itemheight),anywheresoftware.b4a.keywords.Common.False,(java.util.List)(_childs.getObject()));
_items.Add((Object)(_node2));
// rs4 is closed once per item and rs3 once per title, so each cursor can be reused by the next
// loop pass.
_rs4.Close();
 }
;
_node1 = new com.aghajari.rvplugins2.Amir_RVEItem();
_node1.Initializer(processBA,"Title",_rs2.GetString("titr")+"#"+_rs2.GetString("actionto"),_titr).Expandable(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_titleheight),anywheresoftware.b4a.keywords.Common.False,(java.util.List)(_items.getObject()));
_titles.Add((Object)(_node1));
_rs3.Close();
 }
;
_rs2.Close();
if (true) return _titles;
return null;
}
public static String  _item_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _vh,com.aghajari.rvplugins2.Amir_RVEItem _item,int _index,Object _data) throws Exception{
return "";
}
/**
 * Builds an item row: an 80dip label showing the text before the first "#", styled with the L3
 * level values.
 */
public static String  _item_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _vh,com.aghajari.rvplugins2.Amir_RVEItem _item,Object _data) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_vh.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_lbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_data))[(int) (0)]));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,mostCurrent._home._dbpage,"L3","0");
_setviewproperty(_lbl);
return "";
}
/**
 * Same navigation rule as a child tap: a target containing page, book or search is opened, and
 * errors are recorded without navigating.
 */
public static String  _item_onitemclick(anywheresoftware.b4a.objects.PanelWrapper _vh,com.aghajari.rvplugins2.Amir_RVEItem _item,Object _data) throws Exception{
String[] _r = null;
try {
_r = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_data));
anywheresoftware.b4a.keywords.Common.LogImpl("17995395","item:"+_r[(int) (1)],0);
if ((_r[(int) (1)].contains("page") || _r[(int) (1)].contains("book") || _r[(int) (1)].contains("search"))) { 
mostCurrent._home._dbpage = _r[(int) (1)];
_gotopage();
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);};
return "";
}
/**
 * Creates the four cursor wrappers once per process; activity_create and _initializedata reuse
 * them.
 */
public static String  _process_globals() throws Exception{
_rs1 = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs2 = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs3 = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs4 = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_strsql = "";
return "";
}
/**
 * Looks up the two animation resource ids by name through the package's R$anim class and applies
 * them to the current activity through overridePendingTransition; an unknown name throws to the
 * caller.
 */
public static String  _setanimation(String _in,String _out) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
String _pkg = "";
int _inid = 0;
int _outid = 0;
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pkg = BA.ObjectToString(_rf.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_inid = (int)(BA.ObjectToNumber(_rf.GetStaticField(_pkg+".R$anim",_in)));
_outid = (int)(BA.ObjectToNumber(_rf.GetStaticField(_pkg+".R$anim",_out)));
_rf.Target = _rf.GetActivity(processBA);
_rf.RunMethod4("overridePendingTransition",new Object[]{(Object)(_inid),(Object)(_outid)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
/**
 * Applies the style values last loaded into home's _db* fields, so callers must run get_viewdata
 * for the right level just before. Only CENTER, RIGHT and LEFT are handled; RIGHT and LEFT also
 * add three leading spaces to the text.
 */
public static String  _setviewproperty(anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_lbl.setTextColor(mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbtextcolor));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbcolor),(int)(Double.parseDouble(mostCurrent._home._dbcornerradius)),(int)(Double.parseDouble(mostCurrent._home._dbborder)),mostCurrent._code._int2rgb(mostCurrent.activityBA,mostCurrent._home._dbbordercolor));
_lbl.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
switch (BA.switchObjectToInt(mostCurrent._home._dbaligment,"CENTER","RIGHT","LEFT")) {
case 0:
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 break;
case 1:
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbl.setText(BA.ObjectToCharSequence("   "+BA.ObjectToString(_lbl.getText())));
 break;
case 2:
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbl.setText(BA.ObjectToCharSequence("   "+BA.ObjectToString(_lbl.getText())));
 break;
}
;
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._home._dbfont));
// The text size is applied through code._gettextsize using the parsed _dbfontsize.
mostCurrent._code._gettextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject()))),(float)(Double.parseDouble(mostCurrent._home._dbfontsize)));
// The loaded height replaces the fixed dip height that the view holder used.
_lbl.setHeight((int)(Double.parseDouble(mostCurrent._home._dbheight)));
// An image name of "0" or "" means no background image.
if ((mostCurrent._home._dbimg.equals("0") == false && mostCurrent._home._dbimg.equals("") == false)) { 
_lbl.SetBackgroundImageNew(mostCurrent._code._loadbitmapp(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._home._dbimg).getObject());
 };
return "";
}
public static String  _title_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _vh,com.aghajari.rvplugins2.Amir_RVEItem _item,int _index,Object _data) throws Exception{
return "";
}
/**
 * Builds a title row: a 90dip label showing the text before the first "#", styled with the L2
 * level values.
 */
public static String  _title_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _vh,com.aghajari.rvplugins2.Amir_RVEItem _item,Object _data) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_vh.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
_lbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_data))[(int) (0)]));
mostCurrent._dbmanager._get_viewdata(mostCurrent.activityBA,mostCurrent._home._dbpage,"L2","0");
_setviewproperty(_lbl);
return "";
}
/**
 * Same navigation rule as item and child taps; a title whose target has no page, book or search
 * does nothing.
 */
public static String  _title_onitemclick(anywheresoftware.b4a.objects.PanelWrapper _vh,com.aghajari.rvplugins2.Amir_RVEItem _item,Object _data) throws Exception{
String[] _r = null;
try {
_r = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_data));
anywheresoftware.b4a.keywords.Common.LogImpl("17798787","title:"+_r[(int) (1)],0);
if ((_r[(int) (1)].contains("page") || _r[(int) (1)].contains("book") || _r[(int) (1)].contains("search"))) { 
mostCurrent._home._dbpage = _r[(int) (1)];
_gotopage();
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);};
return "";
}
}
