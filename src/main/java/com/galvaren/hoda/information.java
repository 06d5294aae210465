/*
 * Code module with no behaviour of its own: getObject always throws, its module reference fields
 * start null and are never set here, and _process_globals has nothing to reset.
 */
package com.galvaren.hoda;

public class information {
private static information mostCurrent = new information();
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public com.galvaren.hoda.main _main = null;
public com.galvaren.hoda.starter _starter = null;
public com.galvaren.hoda.home _home = null;
public com.galvaren.hoda.page _page = null;
public com.galvaren.hoda.dbmanager _dbmanager = null;
public com.galvaren.hoda.code _code = null;
public com.galvaren.hoda.fehrest _fehrest = null;
public com.galvaren.hoda.player _player = null;
public com.galvaren.hoda.search _search = null;
public com.galvaren.hoda.catalog _catalog = null;
/**
 * Called once per process from main.initializeProcessGlobals, and only returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
