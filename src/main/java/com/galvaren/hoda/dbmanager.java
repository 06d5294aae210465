/*
 * Keeps one SQLite database and uses it to read and edit screen layouts stored in a "views" table
 * and a multi-level "fehrest" table, for use by the app's other modules. process_globals must run
 * first to create the connection and cursor wrappers. copy_db copies the database out of the
 * assets, and initsql then opens that copy. Nearly every method builds its statement in the shared
 * _strsql and reads through the shared _rs cursor, so two of these calls must not run at the same
 * time. Results come back either as Lists of "#"-joined strings or by writing into fields of the
 * home module through mostCurrent.
 */
package com.galvaren.hoda;

import anywheresoftware.b4a.BA;

public class dbmanager {
/**
 * Static methods reach the other modules only through this single instance's fields, which are
 * declared null here.
 */
private static dbmanager mostCurrent = new dbmanager();
/**
 * The one connection for every method: process_globals creates it, initsql opens it and close_sql
 * closes it.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Main cursor, reused by almost every query and closed by each method before it returns.
 */
public static anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
public static anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs1 = null;
/**
 * _rs1 to _rs4 serve as inner cursors: each nested loop in showmobiletreeview and search has its
 * own, so the outer loop's position is kept.
 */
public static anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs2 = null;
public static anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs3 = null;
public static anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs4 = null;
/**
 * Holds the last statement built; get_viewdata writes it to the log when a read fails.
 */
public static String _strsql = "";
/**
 * Top offset passed to each tree item and used for the final panel height in showmobiletreeview,
 * which resets it to 0.
 */
public static float _ph = 0f;
/**
 * Raw position or size column read in get_viewdata before it is scaled to the screen.
 */
public static double _d = 0;
/**
 * Title found for the current match in search.
 */
public static String _temp = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public com.galvaren.hoda.main _main = null;
public com.galvaren.hoda.starter _starter = null;
public com.galvaren.hoda.home _home = null;
public com.galvaren.hoda.page _page = null;
public com.galvaren.hoda.code _code = null;
public com.galvaren.hoda.fehrest _fehrest = null;
public com.galvaren.hoda.player _player = null;
public com.galvaren.hoda.search _search = null;
public com.galvaren.hoda.catalog _catalog = null;
public com.galvaren.hoda.information _information = null;
/**
 * Always throws, because a code module has no object to hand out.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Needs at least one "pageN" row; with none, reading the empty cursor throws and the caller gets
 * the exception. The new page gets three rows (page, button, label), each with viewid 0.
 */
public static int  _add_page(anywheresoftware.b4a.BA ba) throws Exception{
// the new page number follows the highest existing "pageN", compared as a number
_strsql = "Select page from views where page like '%page%' order by cast(replace(page,'page','') as integer) desc limit 1";
_rs.setObject(_sql1.ExecQuery(_strsql));
_rs.NextRow();
// Example: "page12" becomes "12", then 12.0 + 1 gives "13", so the new rows are named "page13".
String _page = BA.NumberToString(Double.parseDouble(_rs.GetString("page").replace("page",""))+1);
_rs.Close();
_strsql = "INSERT INTO views(page,type,viewid) VALUES('page"+_page+"', 'page', '0')";
_sql1.ExecNonQuery(_strsql);
_strsql = "INSERT INTO views(page,type,viewid) VALUES('page"+_page+"', 'button', '0')";
_sql1.ExecNonQuery(_strsql);
_strsql = "INSERT INTO views(page,type,viewid) VALUES('page"+_page+"', 'label', '0')";
_sql1.ExecNonQuery(_strsql);
// Returns the new page's number, 13 in the example above.
return (int) (Double.parseDouble(_page));
}
/**
 * Gives the new view the next viewid for its page and type, one above the current highest, and
 * stores the position and size strings unchanged. For example, labels 1 to 4 on page3 make the new
 * label 5.
 */
public static int  _add_view(anywheresoftware.b4a.BA ba,String _page,String _type,String _left,String _top,String _width,String _height) throws Exception{
int _viewid = 0;
_viewid = 0;
try {
_strsql = "Select viewid from views where (page = '"+_page+"' AND type='"+_type+"') order by viewid desc limit 1";
_rs.setObject(_sql1.ExecQuery(_strsql));
_rs.NextRow();
_viewid = (int) (_rs.GetInt("viewid")+1);
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
// When the page has no view of this type, reading the empty cursor throws, so the first view of a
// type gets viewid 1.
_viewid = (int) (1);
 };
// Runs after both the try and the catch paths, so the cursor is closed either way.
_rs.Close();
_strsql = "INSERT INTO views(page,type,viewid,left,top,width,height) VALUES('"+_page+"', '"+_type+"', '"+BA.NumberToString(_viewid)+"', '"+_left+"', '"+_top+"', '"+_width+"', '"+_height+"')";
_sql1.ExecNonQuery(_strsql);
return _viewid;
}
public static String  _close_sql(anywheresoftware.b4a.BA ba) throws Exception{
_sql1.Close();
return "";
}
public static String  _copy_db(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _al = null;
String _f = "";
// copies the bundled ".khooshe" database from the assets once per app version
if (anywheresoftware.b4a.keywords.Common.Not( anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),anywheresoftware.b4a.keywords.Common.Application.getPackageName()+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode())))) {
// Runs only when no file exists yet under the name made from the package name plus the version
// code. A new version code therefore gets a fresh copy, and nothing here deletes older files.
_al = new anywheresoftware.b4a.objects.collections.List();
_al = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirAssets());
{
final anywheresoftware.b4a.BA.IterableList files = _al;
final int fileCount = files.getSize()
;int index = 0;
;
for (; index < fileCount;index++){
_f = BA.ObjectToString(files.Get(index));
// Only the first asset whose name contains ".khooshe" is copied; the break stops the search there.
if (_f.contains(".khooshe")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("14521993","copy_db:"+_f+"-"+anywheresoftware.b4a.keywords.Common.Application.getPackageName()+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()),0);
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_f,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),anywheresoftware.b4a.keywords.Common.Application.getPackageName()+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()));
break;
 };
 }
};
 };
// The flag is set whether or not a copy happened; initsql sets it the same way.
mostCurrent._main._finalize = (int) (1);
return "";
}
/**
 * Returns True even when no row matched.
 */
public static boolean  _delete_view(anywheresoftware.b4a.BA ba,String _page,String _type,String _viewid) throws Exception{
_strsql = "DELETE FROM views where (page = '"+_page+"' AND type='"+_type+"' AND viewid='"+_viewid+"')";
_sql1.ExecNonQuery(_strsql);
return anywheresoftware.b4a.keywords.Common.True;
}
public static int  _duplicate_view(anywheresoftware.b4a.BA ba,String _page,String _type) throws Exception{
int _viewid = 0;
// the template view of page0 is copied through the tmp table with a new id and viewid
_strsql = "insert into tmp SELECT * FROM views WHERE (page = 'page0' AND type='"+_type+"' AND viewid=0)";
_sql1.ExecNonQuery(_strsql);
// Example: if the highest id in views is 200 and page3's highest label viewid is 4, the copy gets
// id 201, page "page3" and viewid 5.
_strsql = "UPDATE tmp SET id=(select max(id) from views)+1,page='"+_page+"',viewid=(select max(viewid) from views where type='"+_type+"' AND page='"+_page+"')+1";
_sql1.ExecNonQuery(_strsql);
_strsql = "INSERT INTO views Select * FROM tmp";
_sql1.ExecNonQuery(_strsql);
// Emptying tmp keeps it ready for the next copy.
_strsql = "delete from tmp";
_sql1.ExecNonQuery(_strsql);
_viewid = 0;
try {
// Reads back the highest viewid of this page and type, which is the copy's viewid from the update
// above, and falls back to 1 if the read fails.
_strsql = "Select viewid from views where (page = '"+_page+"' AND type='"+_type+"') order by viewid desc limit 1";
_rs.setObject(_sql1.ExecQuery(_strsql));
_rs.NextRow();
_viewid = _rs.GetInt("viewid");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_viewid = (int) (1);
 };
_rs.Close();
return _viewid;
}
/**
 * Lists the page's non-header views with viewid above 0, ordered by position. Each entry is
 * "viewid#text#img#border#borderradius#actionto#" and keeps the trailing "#".
 */
public static anywheresoftware.b4a.objects.collections.List  _get_catalog_list(anywheresoftware.b4a.BA ba,String _page) throws Exception{
anywheresoftware.b4a.objects.collections.List _retlist = null;
_retlist = new anywheresoftware.b4a.objects.collections.List();
_retlist.Initialize();
_strsql = "Select * from views where type<>'header' and viewid>0 and page='"+_page+"' ORDER BY position ";
_rs.setObject(_sql1.ExecQuery(_strsql));
while (_rs.NextRow()) {
_retlist.Add(_rs.GetString("viewid")+"#"+_rs.GetString("text")+"#"+_rs.GetString("img")+"#"+_rs.GetString("border")+"#"+_rs.GetString("borderradius")+"#"+_rs.GetString("actionto")+"#");
 }
;
_rs.Close();
return _retlist;
}
/**
 * Copies the page's own row (type 'page', viewid 0) into home fields, with column p1 going to
 * _dbtransition. If that row is missing, the read throws; only _dbactionto is then cleared, and
 * the other fields keep their earlier values.
 */
public static String  _get_page_properties(anywheresoftware.b4a.BA ba,String _page) throws Exception{
_strsql = "Select * from views where viewid=0 and type='page' and  page='"+_page+"'";
_rs.setObject(_sql1.ExecQuery(_strsql));
try {
_rs.NextRow();
mostCurrent._home._dbbackgroundimg = _rs.GetString("img");
mostCurrent._home._dbsnd = _rs.GetString("snd");
mostCurrent._home._dbactionto = _rs.GetString("actionto");
mostCurrent._home._dbfavorite = _rs.GetString("favorite");
mostCurrent._home._dbpagecolor = _rs.GetString("pagecolor");
mostCurrent._home._dbvisiblepane = _rs.GetString("visiblepane");
mostCurrent._home._dbtransition = _rs.GetString("p1");
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("14718606",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
mostCurrent._home._dbactionto = "";
 };
_rs.Close();
return "";
}
/**
 * Returns one "type#viewid#tarjome" entry per view of the page, ordered by position.
 */
public static anywheresoftware.b4a.objects.collections.List  _get_page_views(anywheresoftware.b4a.BA ba,String _page) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_strsql = "Select type,viewid,tarjome from views where page='"+_page+"' ORDER BY position asc";
_rs.setObject(_sql1.ExecQuery(_strsql));
while (_rs.NextRow()) {
_l.Add(_rs.GetString("type")+"#"+_rs.GetString("viewid")+"#"+_rs.GetString("tarjome"));
 }
;
_rs.Close();
return _l;
}
/**
 * Grouping gives one entry per page name. The sort is by text, so "page10" comes before "page2".
 */
public static anywheresoftware.b4a.objects.collections.List  _get_pages(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_strsql = "Select * from views group by page order by page ASC";
_rs.setObject(_sql1.ExecQuery(_strsql));
while (_rs.NextRow()) {
_l.Add(_rs.GetString("page"));
 }
;
_rs.Close();
return _l;
}
/**
 * Loads one view's row into home fields and returns nothing else. When no row matches, the cursor
 * is just closed and every field keeps its previous value; any failure is logged and swallowed.
 */
public static String  _get_viewdata(anywheresoftware.b4a.BA ba,String _page,String _type,String _viewid) throws Exception{
try {
_strsql = "SELECT * FROM views  WHERE page='"+_page+"' AND type='"+_type+"' AND viewid='"+_viewid+"'";
_rs.setObject(_sql1.ExecQuery(_strsql));
if (anywheresoftware.b4a.keywords.Common.Not(_rs.NextRow())) { 
_rs.Close();
 }else {
// A 'page' row supplies only its background image.
switch (BA.switchObjectToInt(_type,"page")) {
case 0: 
mostCurrent._home._dbimg = _rs.GetString("img");
 break;
default: 
// Other types are loaded only for viewid above 0 or on a page whose name contains "fehrest". A
// non-numeric viewid throws here and ends up in the logging catch.
if ((Double.parseDouble(_viewid)>0 || _page.contains("fehrest"))) { 
mostCurrent._home._dbimg = _rs.GetString("img");
mostCurrent._home._dbborder = _rs.GetString("border");
mostCurrent._home._dbcornerradius = _rs.GetString("borderradius");
mostCurrent._home._dbcolor = _rs.GetString("color");
mostCurrent._home._dbtextcolor = _rs.GetString("textcolor");
mostCurrent._home._dbbordercolor = _rs.GetString("bordercolor");
mostCurrent._home._dbtext = _rs.GetString("text");
mostCurrent._home._dbaligment = _rs.GetString("alignment");
// stored positions and sizes are percentages of the screen
_d = _rs.GetDouble("left");
mostCurrent._home._dbleft = BA.NumberToString(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_d,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False))*(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)100));
_d = _rs.GetDouble("top");
// Top and height use one percent of the screen height in the same way.
mostCurrent._home._dbtop = BA.NumberToString(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_d,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False))*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)100);
_d = _rs.GetDouble("width");
mostCurrent._home._dbwidth = BA.NumberToString(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_d,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False))*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)100);
_d = _rs.GetDouble("height");
mostCurrent._home._dbheight = BA.NumberToString(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2(_d,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False))*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)/(double)100);
mostCurrent._home._dbtarjome = _rs.GetString("tarjome");
mostCurrent._home._dbaction = _rs.GetString("action");
mostCurrent._home._dbactionto = _rs.GetString("actionto");
// The stored font name has no extension, so ".ttf" is appended.
mostCurrent._home._dbfont = _rs.GetString("font")+".ttf";
mostCurrent._home._dbfontsize = _rs.GetString("fontsize");
// The stored size is scaled by 1.9; for example "10" becomes 19.0.
mostCurrent._home._dbfontsize = BA.NumberToString(Double.parseDouble(mostCurrent._home._dbfontsize)*1.9);
// Column p2 holds the animation value.
mostCurrent._home._dbanimation = _rs.GetString("p2");
mostCurrent._home._dbsnd = _rs.GetString("snd");
 };
 break;
}
;
_rs.Close();
 };
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("14849705",_strsql+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Works in two passes: it first collects every page marked favorite='1', then looks up a title for
 * each. Each entry is "title#gotopage#page".
 */
public static anywheresoftware.b4a.objects.collections.List  _getfavorite(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.collections.List _l2 = null;
int _k = 0;
_l = new anywheresoftware.b4a.objects.collections.List();
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l2.Initialize();
_strsql = "Select page,favorite from views where favorite='1'";
_rs.setObject(_sql1.ExecQuery(_strsql));
while (_rs.NextRow()) {
_l.Add(_rs.GetString("page"));
 }
;
_rs.Close();
{
final int step = 1;
final int limit = (int) (_l.getSize()-1);
_k = (int) (0) ;
for (;_k <= limit ;_k = _k + step ) {
// the page title comes from its header, else from its first longer text
_strsql = "Select page,text,type,viewid from views where type='header' and viewid>0 and length(text)>1 and page='"+BA.ObjectToString(_l.Get(_k))+"'";
// The cursor is closed before being reused for the next page's query.
_rs.Close();
_rs.setObject(_sql1.ExecQuery(_strsql));
if (_rs.NextRow()) { 
_l2.Add(_rs.GetString("text")+"#gotopage#"+_rs.GetString("page"));
 }else {
// Falls back to the first non-header text longer than five characters. If there is none, reading
// the empty cursor throws and the exception reaches the caller.
_strsql = "Select page,text,type from views where type<>'header' and length(text)>5 and page='"+BA.ObjectToString(_l.Get(_k))+"'";
_rs.Close();
_rs.setObject(_sql1.ExecQuery(_strsql));
_rs.NextRow();
_l2.Add(_rs.GetString("text")+"#gotopage#"+_rs.GetString("page"));
 };
 }
};
_rs.Close();
return _l2;
}
/**
 * Looks up the top-level entries with L1 equal to level on the page. Exactly one row gives
 * "action#actionto". More than one row gives "NoAction", and so does no row, because the read then
 * throws into the catch.
 */
public static String  _getfehrestheaderaction(anywheresoftware.b4a.BA ba,String _page,int _level) throws Exception{
String _retvalue = "";
_retvalue = "";
try {
_strsql = "SELECT * FROM fehrest  WHERE fehrestpage='"+_page+"' AND L1="+BA.NumberToString(_level);
_rs.setObject(_sql1.ExecQuery(_strsql));
_rs.NextRow();
if (_rs.getRowCount()>1) { 
_retvalue = "NoAction";
 }else {
_retvalue = _rs.GetString("action")+"#"+_rs.GetString("actionto");
 };
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_retvalue = "NoAction";
 };
_rs.Close();
return _retvalue;
}
/**
 * True when at least one view on the page has tarjome='1'.
 */
public static boolean  _hastarjome(anywheresoftware.b4a.BA ba,String _page) throws Exception{
boolean _retvalue = false;
_retvalue = false;
_strsql = "SELECT * FROM views  WHERE page='"+_page+"' AND tarjome='1'";
_rs.setObject(_sql1.ExecQuery(_strsql));
if (anywheresoftware.b4a.keywords.Common.Not(_rs.NextRow())) { 
_rs.Close();
_retvalue = anywheresoftware.b4a.keywords.Common.False;
 }else {
_rs.Close();
_retvalue = anywheresoftware.b4a.keywords.Common.True;
 };
return _retvalue;
}
public static String  _initsql(anywheresoftware.b4a.BA ba) throws Exception{
// The mere presence of this asset switches the app type in the code module.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"khbook.khsh")) { 
mostCurrent._code._apptype = "khooshehbook";
 };
// Opens the file that copy_db copies; the third argument lets it create an empty database when
// that file is missing.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),anywheresoftware.b4a.keywords.Common.Application.getPackageName()+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()),anywheresoftware.b4a.keywords.Common.True);
// LIKE tells case apart, as search does when it finds the word in a result's text.
_sql1.ExecNonQuery("PRAGMA case_sensitive_like = true");
// Sets the same flag as copy_db.
mostCurrent._main._finalize = (int) (1);
return "";
}
/**
 * Must run before any other method here, since all of them use these wrappers.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs1 = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs2 = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs3 = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs4 = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_strsql = "";
_ph = 0f;
_d = 0;
_temp = "";
return "";
}
/**
 * Returns the rest of the first line that starts with key plus "=", or "" when no line matches.
 * Example: key "ver" reads "3" from "ver=3" but does not match "version=3".
 */
public static String  _readsetting(anywheresoftware.b4a.BA ba,String _key) throws Exception{
String _retvalue = "";
anywheresoftware.b4a.objects.collections.List _infolist = null;
int _f = 0;
String _tmp = "";
_retvalue = "";
_infolist = new anywheresoftware.b4a.objects.collections.List();
// settings are "key=value" lines in the info.dng asset
_infolist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"info.dng");
{
final int step = 1;
final int limit = (int) (_infolist.getSize()-1);
_f = (int) (0) ;
for (;_f <= limit ;_f = _f + step ) {
_tmp = BA.ObjectToString(_infolist.Get(_f));
if (_tmp.startsWith(_key+"=")) { 
// replace removes every "key=" in the line, not only the leading one.
_retvalue = _tmp.replace(_key+"=","");
break;
 };
 }
};
return _retvalue;
}
public static anywheresoftware.b4a.objects.collections.List  _search(anywheresoftware.b4a.BA ba,String _sourcepage,String _key,int _serchtype) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
String _qu = "";
String[] _sl = null;
// quotes are doubled so the key stays inside the SQL string literals
_key = _key.replace("'","''");
_qu = "";
// Spaces become "#" before splitting, so "red apple" gives ["red", "apple"].
_sl = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_key.replace(" ","#"));
// search type 0 matches the separate words of a two or three word key
if (_serchtype==0) { 
if (_sl.length==2) { 
// Each word must appear, but the whole phrase must not. So "apple is red" matches "red apple",
// while "red apple pie" does not.
_qu = "(text like '%"+_sl[(int) (0)]+"%' and text like '%"+_sl[(int) (1)]+"%' and text not like '%"+_key+"%' )";
 };
if (_sl.length==3) { 
_qu = "(text like '%"+_sl[(int) (0)]+"%' and text like '%"+_sl[(int) (1)]+"%' and text like '%"+_sl[(int) (2)]+"%' and text not like '%"+_key+"%' )";
 };
 }else {
// Any other search type matches the whole key as one substring.
_qu = "text like '%"+_key+"%'";
 };
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
// The "fehrest" and "all" sources search short texts that have a gotopage action, then the fehrest
// titles; the titles are always matched against the whole key.
if ((_sourcepage.equals("fehrest") || _sourcepage.equals("all"))) { 
_strsql = "Select text,action,actionto,viewid from views where viewid<>'0' and page<>'search1' and page<>'setting0' and page<>'webview0' and length(text)<50 and action='gotopage' and "+_qu;
_rs.setObject(_sql1.ExecQuery(_strsql));
while (_rs.NextRow()) {
_l.Add(_rs.GetString("text")+"#"+_rs.GetString("action")+"#"+_rs.GetString("actionto"));
 }
;
_strsql = "Select titr,action,actionto from fehrest where  titr like '%"+_key+"%'";
_rs.setObject(_sql1.ExecQuery(_strsql));
while (_rs.NextRow()) {
_l.Add(_rs.GetString("titr")+"#"+_rs.GetString("action")+"#"+_rs.GetString("actionto"));
 }
;
 };
_rs.Close();
// The "matn" and "all" sources search texts longer than 50 characters outside the search, setting
// and webview pages.
if ((_sourcepage.equals("matn") || _sourcepage.equals("all"))) { 
_strsql = "Select text,page,viewid from views where viewid<>'0' and page<>'search1' and page<>'setting0' and page<>'webview0' and length(text)>50 and "+_qu;
anywheresoftware.b4a.keywords.Common.LogImpl("15505052",_strsql,0);
_rs.setObject(_sql1.ExecQuery(_strsql));
while (_rs.NextRow()) {
// the title of the found page is its first header or label text longer than two characters
_strsql = "Select text from views where (((type='header' and viewid='1') or (type='label' and viewid='1')) and  page='"+_rs.GetString("page")+"') order by type asc";
anywheresoftware.b4a.keywords.Common.LogImpl("15505057",_strsql,0);
_rs1.setObject(_sql1.ExecQuery(_strsql));
_temp = "";
while (_rs1.NextRow()) {
_temp = _rs1.GetString("text");
if (_temp.length()>2) { 
break;};
 }
;
_rs1.Close();
// These entries carry a fourth field, the page title, unlike the three-field entries above.
_l.Add(_rs.GetString("text")+"#gotopage#"+_rs.GetString("page")+"#"+_temp);
 }
;
 };
// _rs1 gets a cursor only when the inner loop ran, hence the check before closing it.
if (_rs1.IsInitialized()) { 
_rs1.Close();};
_rs.Close();
return _l;
}
public static String  _setfavorite(anywheresoftware.b4a.BA ba,String _page,int _fav) throws Exception{
// Marks or unmarks the page's own row, which getfavorite finds through favorite='1'; pass 1 to
// mark and 0 to unmark.
_strsql = "Update views Set favorite='"+BA.NumberToString(_fav)+"' where page='"+_page+"' AND type='page' AND viewid='0'";
anywheresoftware.b4a.keywords.Common.LogImpl("15308418",_strsql,0);
_sql1.ExecNonQuery(_strsql);
return "";
}
/**
 * Adds one button per fehrest entry of home's current page, depth first: each L1 entry, then its
 * L2 children by L2, their L3 children, and their L4 children. Each button shows titr, carries
 * "action#actionto" as its tag and raises "mobiletreeitem" events.
 */
public static String  _showmobiletreeview(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _label = null;
// Cleared first, since get_viewdata leaves a field unchanged when its row is missing.
mostCurrent._home._dbheight = BA.NumberToString(0);
_get_viewdata(ba,mostCurrent._home._dbpage,"header","1");
anywheresoftware.b4a.keywords.Common.LogImpl("15439503","hi",0);
_ph = 0f;
// the table of contents has up to four levels L1..L4, each level nested in the one above
_strsql = "Select * from fehrest where L2=0  and fehrestpage='"+mostCurrent._home._dbpage+"'";
_rs1.setObject(_sql1.ExecQuery(_strsql));
while (_rs1.NextRow()) {
// Loads the style stored for view type "L1", viewid 0, into home fields; _setviewproperty then
// applies it to the new button.
_get_viewdata(ba,mostCurrent._home._dbpage,"L1","0");
_label = new anywheresoftware.b4a.objects.ButtonWrapper();
_label.Initialize(ba,"mobiletreeitem");
_panel.AddView((android.view.View)(_label.getObject()),(int) (0),(int) (_ph*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (0));
_label.setText(BA.ObjectToCharSequence(_rs1.GetString("titr")));
anywheresoftware.b4a.keywords.Common.LogImpl("15439513","0:"+_label.getText(),0);
_label.setTag(_rs1.GetString("action")+"#"+_rs1.GetString("actionto"));
mostCurrent._code._setviewproperty(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_label.getObject()))));
// Children are matched by the parent's L1 value, and L3=0 keeps deeper entries out of this level.
_strsql = "Select * from fehrest where L2>0 and L3=0 and fehrestpage='"+mostCurrent._home._dbpage+"' and L1='"+_rs1.GetString("L1")+"' order by L2";
_rs2.setObject(_sql1.ExecQuery(_strsql));
while (_rs2.NextRow()) {
_get_viewdata(ba,mostCurrent._home._dbpage,"L2","0");
_label = new anywheresoftware.b4a.objects.ButtonWrapper();
_label.Initialize(ba,"mobiletreeitem");
_panel.AddView((android.view.View)(_label.getObject()),(int) (0),(int) (_ph),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (0));
_label.setText(BA.ObjectToCharSequence(_rs2.GetString("titr")));
anywheresoftware.b4a.keywords.Common.LogImpl("15439526","1:"+_label.getText(),0);
_label.setTag(_rs2.GetString("action")+"#"+_rs2.GetString("actionto"));
mostCurrent._code._setviewproperty(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_label.getObject()))));
_strsql = "Select * from fehrest where  L3>0 and L4=0 and fehrestpage='"+mostCurrent._home._dbpage+"' and L1='"+_rs1.GetString("L1")+"' and L2='"+_rs2.GetString("L2")+"' order by L3";
_rs3.setObject(_sql1.ExecQuery(_strsql));
while (_rs3.NextRow()) {
_get_viewdata(ba,mostCurrent._home._dbpage,"L3","0");
_label = new anywheresoftware.b4a.objects.ButtonWrapper();
_label.Initialize(ba,"mobiletreeitem");
_panel.AddView((android.view.View)(_label.getObject()),(int) (0),(int) (_ph+0f),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (0));
_label.setText(BA.ObjectToCharSequence(_rs3.GetString("titr")));
anywheresoftware.b4a.keywords.Common.LogImpl("15439539","2:"+_label.getText(),0);
_label.setTag(_rs3.GetString("action")+"#"+_rs3.GetString("actionto"));
mostCurrent._code._setviewproperty(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_label.getObject()))));
_strsql = "Select * from fehrest where  L4>0 and fehrestpage='"+mostCurrent._home._dbpage+"' and L1='"+_rs1.GetString("L1")+"' and L2='"+_rs2.GetString("L2")+"' and L3='"+_rs3.GetString("L3")+"' order by L4";
_rs4.setObject(_sql1.ExecQuery(_strsql));
// The L4 style is loaded once, before the loop, and shared by all its buttons.
_get_viewdata(ba,mostCurrent._home._dbpage,"L4","0");
while (_rs4.NextRow()) {
_label = new anywheresoftware.b4a.objects.ButtonWrapper();
_label.Initialize(ba,"mobiletreeitem");
_panel.AddView((android.view.View)(_label.getObject()),(int) (0),(int) (_ph+0f),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (0));
_label.setText(BA.ObjectToCharSequence(_rs4.GetString("titr")));
anywheresoftware.b4a.keywords.Common.LogImpl("15439552","3:"+_label.getText(),0);
_label.setTag(_rs4.GetString("action")+"#"+_rs4.GetString("actionto"));
mostCurrent._code._setviewproperty(ba,(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_label.getObject()))));
 }
;
_rs4.Close();
 }
;
_rs3.Close();
 }
;
_rs2.Close();
 }
;
_rs1.Close();
// The panel's height is taken from the final offset.
_panel.setHeight((int) (_ph));
return "";
}
public static String  _update_view(anywheresoftware.b4a.BA ba,String _field,String _page,String _type,String _viewid) throws Exception{
// field is a ready SET clause such as "name='value'"
_strsql = "Update views Set "+_field+" where page='"+_page+"' AND type='"+_type+"' AND viewid='"+_viewid+"'";
_sql1.ExecNonQuery(_strsql);
return "";
}
}
