/*
 * Service whose creation sets up the process. The first onCreate builds the process BA and runs
 * the process globals through main, and service_create then makes the internal shared folder and
 * stores its path in _shared.
 */
package com.galvaren.hoda;

import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

public class starter extends android.app.Service{
	static starter mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Later onCreate calls in the same process reuse the BA and skip the process globals.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.galvaren.hoda", "com.galvaren.hoda.starter");
            processBA.loadHtSubs(this.getClass());
            main.initializeProcessGlobals();
        }
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
    }
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// With START_NOT_STICKY, Android does not recreate the service after killing it unless it
		// is started again.
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
	}
	@Override
	public IBinder onBind(Intent intent) {
		// Null refuses every client that tries to bind.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/** The folder that code._shareapk empties and fills with the APK it shares. */
public static String _shared = "";
public com.galvaren.hoda.main _main = null;
public com.galvaren.hoda.home _home = null;
public com.galvaren.hoda.page _page = null;
public com.galvaren.hoda.dbmanager _dbmanager = null;
public com.galvaren.hoda.code _code = null;
public com.galvaren.hoda.fehrest _fehrest = null;
public com.galvaren.hoda.player _player = null;
public com.galvaren.hoda.search _search = null;
public com.galvaren.hoda.catalog _catalog = null;
public com.galvaren.hoda.information _information = null;
public static String  _process_globals() throws Exception{
_shared = "";
return "";
}
public static String  _service_create() throws Exception{
// MakeDir comes before Combine so that the path stored in _shared names a folder that exists.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shared");
_shared = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shared");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
}
