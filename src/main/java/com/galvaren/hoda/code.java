/*
 * Static helper routines shared by the app's screens. _setviewproperty styles one label from the
 * row fields that home publishes. It sets colours, shape, action tag, alignment, font and size,
 * adds search highlighting and stacks book-page views below home._maxbottom. _anime plays a button
 * animation as a resumable state machine, and the text-size helpers scale fonts from the device's
 * smallest screen width. The store, share and browser helpers build Android intents and fall back
 * to a web page when a store call throws. _process_globals must run before _setviewproperty,
 * because it creates the _myfont wrapper that the font cache fills.
 */
package com.galvaren.hoda;

import android.content.pm.PackageManager;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class code {
/**
 * Instance used as the reflection target in _shareapk, so that getApplicationPublicSourceDir can
 * be called on it.
 */
private static code mostCurrent = new code();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Name of the font file last loaded into _myfont; _setviewproperty compares against it to skip
 * reloading the same typeface for every view.
 */
public static String _oldfont = "";
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _myfont = null;
public static String _serverurl = "";
public static String _apptype = "";
/**
 * Set to 1 at the end of each _anime run; _setviewproperty sets the same-named flags in home, page
 * and search.
 */
public static int _finalize = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public com.galvaren.hoda.main _main = null;
public com.galvaren.hoda.starter _starter = null;
public com.galvaren.hoda.home _home = null;
public com.galvaren.hoda.page _page = null;
public com.galvaren.hoda.dbmanager _dbmanager = null;
public com.galvaren.hoda.fehrest _fehrest = null;
public com.galvaren.hoda.player _player = null;
public com.galvaren.hoda.search _search = null;
public com.galvaren.hoda.catalog _catalog = null;
public com.galvaren.hoda.information _information = null;

/**
 * Starts the animation and returns once the first Sleep is reached; the rest runs later on the
 * message loop, so the caller does not wait for it to end. The process-level BA is used when there
 * is one.
 */
public static void _anime(BA mostCurrent__ba,final anywheresoftware.b4a.objects.LabelWrapper _btn,String _anim) throws Exception{
ResumableSub_anime rsub = new ResumableSub_anime(null,mostCurrent__ba,_btn,_anim);
rsub.resume(mostCurrent__ba.processBA==null ? mostCurrent__ba:mostCurrent__ba.processBA, null);
}
/**
 * Each Sleep saves the next state and returns; the framework calls resume again after the delay,
 * so locals that must survive a pause live in fields.
 */
public static class ResumableSub_anime extends BA.ResumableSub {
public ResumableSub_anime(com.galvaren.hoda.code parent,BA mostCurrent__ba,final anywheresoftware.b4a.objects.LabelWrapper _btn,String _anim) {
this.parent = parent;
this.mostCurrent__ba = mostCurrent__ba;
this._btn = _btn;
this._anim = _anim;
}
code parent;
BA mostCurrent__ba;
final anywheresoftware.b4a.objects.LabelWrapper _btn;
String _anim;
/**
 * Position and size as they were before the animation; only the centerzoom, cornerzoom and
 * clickbutton cases restore from these, while the others compute from the view's current values.
 */
float _left = 0f;
float _top = 0f;
float _width = 0f;
float _height = 0f;
anywheresoftware.b4a.objects.B4XViewWrapper _b = null;
int _d = 0;
int _y = 0;
/**
 * Step and limit of the shake loop, kept in fields because the loop body pauses.
 */
int step25;
int limit25;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    // state machine: each Sleep returns and resumes at the next state
    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_left = 0f;
_top = 0f;
_width = 0f;
_height = 0f;
// Snapshot of the starting layout, read once before any animation changes it.
_left = (float) (_btn.getLeft());
_top = (float) (_btn.getTop());
_width = (float) (_btn.getWidth());
_height = (float) (_btn.getHeight());
if (true) break;

case 1:
this.state = 26;
// Maps the animation name to its first state; a name outside this list matches no case, so the
// state stays 26 and the run just sets _finalize and ends.
switch (BA.switchObjectToInt(_anim,"rotate","HStretch","WStretch","fade","shake","centerzoom","cornerzoom","clickbutton","blur","fadeborder")) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 7;
if (true) break;
}
case 3: {
this.state = 9;
if (true) break;
}
case 4: {
this.state = 11;
if (true) break;
}
case 5: {
this.state = 17;
if (true) break;
}
case 6: {
this.state = 19;
if (true) break;
}
case 7: {
this.state = 21;
if (true) break;
}
case 8: {
this.state = 23;
if (true) break;
}
case 9: {
this.state = 25;
if (true) break;
}
}
if (true) break;

// rotate: turns to 90 degrees over 100 ms, then to -90 over 200 ms, then back to 0 over 100 ms.
// Each Sleep matches the animation length, so the steps run one after another.
case 3:
this.state = 26;
_b = new anywheresoftware.b4a.objects.B4XViewWrapper();
_b.setObject((android.view.View)(_btn.getObject()));
_b.SetRotationAnimated((int) (100),(float) (90));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent__ba,this,(int) (100));
this.state = 27;
return;
case 27:
this.state = 26;
;
_b.SetRotationAnimated((int) (200),(float) (-90));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent__ba,this,(int) (200));
this.state = 28;
return;
case 28:
this.state = 26;
;
_b.SetRotationAnimated((int) (100),(float) (0));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent__ba,this,(int) (100));
this.state = 29;
return;
case 29:
this.state = 26;
;
 if (true) break;

// HStretch: doubles the width around the centre, then halves it from the centre using the values
// read after the pause. Left 100 and width 80 become left 60 and width 160, then left 60+40=100
// and width 80.
case 5:
this.state = 26;
_btn.SetLayoutAnimated((int) (150),(int) (_btn.getLeft()-_btn.getWidth()/(double)2),_btn.getTop(),(int) (_btn.getWidth()*2),_btn.getHeight());
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent__ba,this,(int) (150));
this.state = 30;
return;
case 30:
this.state = 26;
;
_btn.SetLayoutAnimated((int) (150),(int) (_btn.getLeft()+_btn.getWidth()/(double)4),_btn.getTop(),(int) (_btn.getWidth()/(double)2),_btn.getHeight());
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent__ba,this,(int) (150));
this.state = 31;
return;
case 31:
this.state = 26;
;
 if (true) break;

// WStretch: the same doubling and halving as HStretch, applied to top and height.
case 7:
this.state = 26;
_btn.SetLayoutAnimated((int) (150),_btn.getLeft(),(int) (_btn.getTop()-_btn.getHeight()/(double)2),_btn.getWidth(),_btn.getHeight()*2);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent__ba,this,(int) (150));
this.state = 32;
return;
case 32:
this.state = 26;
;
_btn.SetLayoutAnimated((int) (150),_btn.getLeft(),(int) (_btn.getTop()+_btn.getHeight()/(double)4),_btn.getWidth(),(int) (_btn.getHeight()/(double)2));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent__ba,this,(int) (150));
this.state = 33;
return;
case 33:
this.state = 26;
;
 if (true) break;

// fade: hides the view over 150 ms, then shows it again over 100 ms.
case 9:
this.state = 26;
_btn.SetVisibleAnimated((int) (150),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent__ba,this,(int) (150));
this.state = 34;
return;
case 34:
this.state = 26;
;
_btn.SetVisibleAnimated((int) (100),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent__ba,this,(int) (100));
this.state = 35;
return;
case 35:
this.state = 26;
;
 if (true) break;

// shake: each move lasts 20 ms.
case 11:
this.state = 12;
_d = (int) (20);
if (true) break;

case 12:
// shake: three rounds, counting down from 3 to 1
this.state = 15;
step25 = -1;
limit25 = (int) (1);
_y = (int) (3) ;
this.state = 36;
if (true) break;

case 14:
this.state = 37;
// One round moves left 3 dip, right 3, right 3 and left 3. That is a net move of zero, so after
// three rounds the view is back where it started.
_btn.SetLayoutAnimated(_d,(int) (_btn.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),_btn.getTop(),_btn.getWidth(),_btn.getHeight());
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent__ba,this,_d);
this.state = 38;
return;
case 38:
this.state = 37;
;
_btn.SetLayoutAnimated(_d,(int) (_btn.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),_btn.getTop(),_btn.getWidth(),_btn.getHeight());
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent__ba,this,_d);
this.state = 39;
return;
case 39:
this.state = 37;
;
_btn.SetLayoutAnimated(_d,(int) (_btn.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),_btn.getTop(),_btn.getWidth(),_btn.getHeight());
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent__ba,this,_d);
this.state = 40;
return;
case 40:
this.state = 37;
;
_btn.SetLayoutAnimated(_d,(int) (_btn.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),_btn.getTop(),_btn.getWidth(),_btn.getHeight());
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent__ba,this,_d);
this.state = 41;
return;
case 41:
this.state = 37;
;
 if (true) break;

case 15:
this.state = 26;
;
 if (true) break;

// centerzoom: grows to 1.5 times its size, shifting left and top by a third of the width. Width 90
// gives a shift of 30 and a width of 135. The view then returns to the saved layout.
case 17:
this.state = 26;
_btn.SetLayoutAnimated((int) (300),(int) (_btn.getLeft()-_btn.getWidth()/(double)3),(int) (_btn.getTop()-_btn.getWidth()/(double)3),(int) (_btn.getWidth()*1.5),(int) (_btn.getHeight()*1.5));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent__ba,this,(int) (300));
this.state = 42;
return;
case 42:
this.state = 26;
;
_btn.SetLayoutAnimated((int) (300),(int) (_left),(int) (_top),(int) (_width),(int) (_height));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent__ba,this,(int) (300));
this.state = 43;
return;
case 43:
this.state = 26;
;
 if (true) break;

// cornerzoom: grows to 1.5 times its size with the top-left corner fixed, then returns to the
// saved layout.
case 19:
this.state = 26;
_btn.SetLayoutAnimated((int) (300),_btn.getLeft(),_btn.getTop(),(int) (_btn.getWidth()*1.5),(int) (_btn.getHeight()*1.5));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent__ba,this,(int) (300));
this.state = 44;
return;
case 44:
this.state = 26;
;
_btn.SetLayoutAnimated((int) (300),(int) (_left),(int) (_top),(int) (_width),(int) (_height));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent__ba,this,(int) (300));
this.state = 45;
return;
case 45:
this.state = 26;
;
 if (true) break;

// clickbutton: a 5% pulse over 100 ms, moving left by 5% of the width and down by 5% of the
// height, then a return to the saved layout.
case 21:
this.state = 26;
_btn.SetLayoutAnimated((int) (100),(int) (_btn.getLeft()-_btn.getWidth()*0.05),(int) (_btn.getTop()+_btn.getHeight()*0.05),(int) (_btn.getWidth()*1.05),(int) (_btn.getHeight()*1.05));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent__ba,this,(int) (100));
this.state = 46;
return;
case 46:
this.state = 26;
;
_btn.SetLayoutAnimated((int) (100),(int) (_left),(int) (_top),(int) (_width),(int) (_height));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent__ba,this,(int) (100));
this.state = 47;
return;
case 47:
this.state = 26;
;
 if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
 if (true) break;

// Common exit for every animation path; the flag is static, so the null parent passed by _anime is
// never dereferenced.
case 26:
this.state = -1;
;
parent._finalize = (int) (1);
if (true) break;

// Loop test: with step -1 the body runs while _y >= 1, so _y takes the values 3, 2 and 1.
case 36:
this.state = 15;
if (step25 > 0 && _y <= limit25 || step25 < 0 && _y >= limit25) this.state = 14;
if (true) break;

// Loop increment, followed by a return to the test.
case 37:
this.state = 36;
_y = ((int)(0 + _y + step25));
if (true) break;
}
}
}
}
/**
 * Measures the label's wrapped text height, reads its line height, applies line spacing, and
 * scales the height by the ratio of new to old line height. A measured 300 px with lines going
 * from 30 to 33 px gives 330. The view's line spacing stays changed afterwards.
 */
public static float  _heightwithlinespacing(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.LabelWrapper _view,float _extra) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
float _heightpadding = 0f;
float _oldlineheight = 0f;
float _newlineheight = 0f;
float _newheight = 0f;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_heightpadding = 0f;
_heightpadding = (float) (new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_view.getObject()),BA.ObjectToCharSequence(_view.getText())));
_r.Target /*Object*/ =_view.getObject();
_oldlineheight = (float) (BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
_r.Target /*Object*/ =_view.getObject();
// TextView.setLineSpacing(add, mult): the extra pixel is the additive part and _extra is the
// multiplier.
_r.RunMethod3("setLineSpacing",BA.NumberToString(1),"java.lang.float",BA.NumberToString(_extra),"java.lang.float");
_r.Target /*Object*/ =_view.getObject();
_newlineheight = (float) (BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
// scale the measured text height by the change in line height
_newheight = (float) ((_newlineheight*_heightpadding)/(double)_oldlineheight);
return _newheight;
}
/**
 * Builds a content URI for dir/filename through the support library FileProvider. The authority is
 * the package name plus ".provider", which must match a provider the app declares. The URI is what
 * _shareapk hands to other apps.
 */
public static Object  _createfileprovideruri(anywheresoftware.b4a.BA ba,String _dir,String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _fileprovider = null;
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _file = null;
_fileprovider = new anywheresoftware.b4j.object.JavaObject();
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(ba.processBA == null ? ba : ba.processBA);
_fileprovider.InitializeStatic("android.support.v4.content.FileProvider");
_file = new anywheresoftware.b4j.object.JavaObject();
_file.InitializeNewInstance("java.io.File",new Object[]{_dir,_filename});
return _fileprovider.RunMethod("getUriForFile",new Object[]{_context.getObject(),(Object)(anywheresoftware.b4a.keywords.B4AApplication.getPackageName()+".provider"),_file.getObject()});
}
/**
 * Opens the developer's page in the store named by _target, with "googel" and "shamim" taken as
 * they stand. An unknown name does nothing. Any exception is recorded and falls back to opening
 * the developer web page. The result is always "".
 */
public static String  _getmahsol(anywheresoftware.b4a.BA ba,String _target) throws Exception{
anywheresoftware.b4a.ariagplib.AriaMarkets _markets = null;
anywheresoftware.b4a.phone.Phone.PhoneIntents _p = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_markets = new anywheresoftware.b4a.ariagplib.AriaMarkets();
try { switch (BA.switchObjectToInt(_target,"bazar","myket","cando","parshub","iranapps","googel","shamim")) {
case 0: {
_markets.Cafebazaar_SafheToseDahande("YOUR_DEVELOPER_ID");
 break; }
case 1: {
_markets.Myket_SafheToseDahande("acmedev.acmeapp");
 break; }
case 2: {
_markets.Cando_SafheToseDahande("acmedev");
 break; }
case 3: {
_markets.ParsHub_SafheToseDahande("acmedev");
 break; }
case 4: {
_markets.IranApps_SafheToseDahande("acmedev.acmeapp");
 break; }
case 5: {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_jo = new anywheresoftware.b4j.object.JavaObject();
String _uri = "";
_uri = "https://play.google.com/store/apps/developer?id=AcmeDev";
// A VIEW intent pinned to the com.android.vending package, so that no other app handles it.
_intent.Initialize("android.intent.action.VIEW",_uri);
_jo.setObject((java.lang.Object)(_intent.getObject()));
_jo.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_intent.getObject()));
 break; }
case 6: {
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_p.OpenBrowser("http://acmedev.example/")));
 break; }
}
;
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_p.OpenBrowser("http://acmedev.example/")));
 };
return "";
}
/**
 * Opens the app's rating or review page in the chosen store. The dispatch and fallback work as in
 * _getmahsol. This list names "iranapps" before "parshub", but each name still reaches its own
 * store call.
 */
public static String  _getmnazar(anywheresoftware.b4a.BA ba,String _target) throws Exception{
anywheresoftware.b4a.ariagplib.AriaMarkets _markets = null;
anywheresoftware.b4a.phone.Phone.PhoneIntents _p = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_markets = new anywheresoftware.b4a.ariagplib.AriaMarkets();
try { switch (BA.switchObjectToInt(_target,"bazar","myket","cando","iranapps","parshub","googel","shamim")) {
case 0: {
_markets.Cafebazaar_SafheNazar(anywheresoftware.b4a.keywords.B4AApplication.getPackageName());
 break; }
case 1: {
_markets.Myket_SafheNazarDehi("acmedev.acmeapp");
 break; }
case 2: {
_markets.Cando_SafheNazar("acmedev");
 break; }
case 3: {
_markets.IranApps_SafheNazarDehi("acmedev.acmeapp",5);
 break; }
case 4: {
_markets.ParsHub_SafheNazarDehi("acmedev.acmeapp");
 break; }
case 5: {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_jo = new anywheresoftware.b4j.object.JavaObject();
String _uri = "";
_uri = "market://details?id="+anywheresoftware.b4a.keywords.B4AApplication.getPackageName();
_intent.Initialize("android.intent.action.VIEW",_uri);
_jo.setObject((java.lang.Object)(_intent.getObject()));
_jo.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_intent.getObject()));
 break; }
case 6: {
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_p.OpenBrowser("http://t.me/acmeadmin")));
 break; }
}
;
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_p.OpenBrowser("http://acmedev.example/")));
 };
return "";
}
/**
 * Opens _packagename's page in the chosen store, through the same dispatch and browser fallback as
 * _getmahsol.
 */
public static String  _getopenapp(anywheresoftware.b4a.BA ba,String _target,String _packagename) throws Exception{
anywheresoftware.b4a.ariagplib.AriaMarkets _markets = null;
anywheresoftware.b4a.phone.Phone.PhoneIntents _p = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_markets = new anywheresoftware.b4a.ariagplib.AriaMarkets();
try { switch (BA.switchObjectToInt(_target,"bazar","myket","cando","parshub","iranapps","googel","shamim")) {
case 0: {
_markets.Cafebazaar_SafheBarname(_packagename);
 break; }
case 1: {
_markets.Myket_SafheBarname(_packagename);
 break; }
case 2: {
_markets.Cando_SafheBarname(_packagename);
 break; }
case 3: {
_markets.ParsHub_SafheBarname(_packagename);
 break; }
case 4: {
_markets.IranApps_SafheBarname(_packagename);
 break; }
case 5: {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_jo = new anywheresoftware.b4j.object.JavaObject();
String _uri = "";
_uri = "market://details?id="+_packagename;
_intent.Initialize("android.intent.action.VIEW",_uri);
_jo.setObject((java.lang.Object)(_intent.getObject()));
_jo.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_intent.getObject()));
 break; }
case 6: {
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_p.OpenBrowser("http://acmedev.example/")));
 break; }
}
;
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_p.OpenBrowser("http://acmedev.example/")));
 };
return "";
}
/**
 * For "bazar", sends a text share through a chooser, with a store link built from the package
 * name. Any other value shares the app's own APK through _shareapk, named after the app label plus
 * ".apk". _selected must not be null, because equals is called on it.
 */
public static String  _getsheir(anywheresoftware.b4a.BA ba,String _selected) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
String _text = "";
if ((_selected).equals("bazar")) { 
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_text = "\u062a\u0642\u0648\u06cc\u0645 \u0646\u0645\u0648\u0646\u0647\n"+"\u06cc\u06a9 \u062a\u0642\u0648\u06cc\u0645 \u0628\u0627 \u0627\u0645\u06a9\u0627\u0646\u0627\u062a \u0632\u06cc\u0627\u062f \u0648 \u062d\u0631\u0641\u0647 \u0627\u06cc\n"+"http://cafebazaar.ir/app/"+anywheresoftware.b4a.keywords.B4AApplication.getPackageName()+"/?l=fa";
_in.Initialize("android.intent.action.SEND","");
_in.SetType("text/plain");
_in.PutExtra("android.intent.extra.TEXT",(Object)(_text));
_in.WrapAsIntentChooser("\u0627\u0634\u062a\u0631\u0627\u06a9 \u0628\u06af\u0630\u0627\u0631\u064a\u062f");
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_in.getObject()));
 }else {
_shareapk(ba,anywheresoftware.b4a.keywords.B4AApplication.getPackageName(),anywheresoftware.b4a.keywords.B4AApplication.getLabelName()+".apk");
 };
return "";
}
/**
 * Buckets _tabletsize: 720 dp or more gives 10, 600 to 719 gives 7, and anything smaller gives -1.
 * For example 800 gives 10, 640 gives 7 and 360 gives -1. The size is queried up to twice per
 * call.
 */
public static int  _gettabletinch(anywheresoftware.b4a.BA ba) throws Exception{
if (_tabletsize(ba)>=720) { 
return (int) (10);
 }else 
{ 
if (_tabletsize(ba)>=600) { 
return (int) (7);
 }else {
return (int) (-1);
 }}
}
/**
 * Sets the text size in dip, scaled by 1.5 on 7-inch tablets and by 2 on 10-inch ones; a
 * default of 14 becomes 21 or 28.
 */
public static String  _gettextsize(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _textviewcomponent,float _defaultsize) throws Exception{
float _f = 0f;
anywheresoftware.b4j.object.JavaObject _jo = null;
_f = (float) (1);
// A result of -1 for phones matches neither test, so the factor stays 1.
if (_gettabletinch(ba)==7) { 
_f = (float) (1.5);
 }else 
{ 
if (_gettabletinch(ba)==10) { 
_f = (float) (2);
 }}
;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_textviewcomponent.getObject()));
_jo.RunMethod("setTextSize",new Object[]{(Object)(android.util.TypedValue.COMPLEX_UNIT_DIP),(Object)(_f*_defaultsize)});
return "";
}
/**
 * Colours the first occurrence of search._searchtext in red and keeps the label's colour for the
 * rest. When there is no match the label is left unchanged. Only one occurrence is marked, even if
 * the text has several.
 */
public static String  _highlighttext(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.LabelWrapper _l) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _csb = null;
String _searchtext = search._searchtext;
if (_l.getText().indexOf(_searchtext) < 0) {
return "";
}
_csb = new anywheresoftware.b4a.objects.CSBuilder();
// The text is split at the match into before, match and after, and each part is appended with its
// colour.
_csb.Initialize().Color(_l.getTextColor()).Append(BA.ObjectToCharSequence(_l.getText().substring((int) (0),_l.getText().indexOf(_searchtext)))).Color(anywheresoftware.b4a.keywords.constants.Colors.Red).Append(BA.ObjectToCharSequence(_searchtext)).Color(_l.getTextColor()).Append(BA.ObjectToCharSequence(_l.getText().substring((int) (_l.getText().indexOf(_searchtext)+_searchtext.length()),_l.getText().length()))).PopAll();
_l.setText(BA.ObjectToCharSequence(_csb.getObject()));
return "";
}
/**
 * Returns a rich string with every occurrence of each search word given an orange background;
 * _text itself is not modified.
 */
public static anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString  _highlighttextinstring(anywheresoftware.b4a.BA ba,String _text,String _searchtext) throws Exception{
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _str1 = null;
String[] _allsearchs = null;
int _y = 0;
int _i = 0;
int _x = 0;
_str1 = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_str1.Initialize(BA.ObjectToCharSequence(_text));
// each space-separated word is highlighted on its own
_allsearchs = anywheresoftware.b4a.keywords.Regex.Split("#",_searchtext.replace(" ","#"));
{
final int step10 = 1;
final int limit10 = (int) (_allsearchs.length-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
_y = (int) (0);
{
final int step12 = 1;
final int limit12 = (int) (1000);
_x = (int) (0) ;
// At most 1001 matches per word are marked before moving on to the next word.
for (;_x <= limit12 ;_x = _x + step12 ) {
_y = _text.indexOf(_allsearchs[_i],_y);
if (_y>-1) { 
_str1.BackColor(anywheresoftware.b4a.keywords.constants.Colors.RGB((int) (255),(int) (194),(int) (108)),_y,_y+_allsearchs[_i].length());
anywheresoftware.b4a.keywords.Common.LogImpl("16029327","BackColor:"+_text.substring(_y,(int) (_y+_allsearchs[_i].length())),0);
// The next search starts one character past the end of this match. With "ab" found at 4, the
// search resumes at 7.
_y = (int) (_y+_allsearchs[_i].length()+1);
 }else {
if (true) break;
 };
 }
};
 }
};
return _str1;
}
public static int  _int2rgb(anywheresoftware.b4a.BA ba,String _colorchar) throws Exception{
String[] _s = null;
int _colorint = 0;
// colorChar is "A#R#G#B"
_s = anywheresoftware.b4a.keywords.Regex.Split("#",_colorchar);
// Each part is parsed as a double and truncated, so "128.7" becomes 128; fewer than four parts
// throws an array index error. "255#0#0#255" gives opaque blue.
_colorint = anywheresoftware.b4a.keywords.constants.Colors.ARGB((int) (Double.parseDouble(_s[(int) (0)])),(int) (Double.parseDouble(_s[(int) (1)])),(int) (Double.parseDouble(_s[(int) (2)])),(int) (Double.parseDouble(_s[(int) (3)])));
return _colorint;
}
/**
 * Loads dir/filename as a bitmap. "info.dng" and "temp.dng" are replaced by null.png from the same
 * directory. A missing file loads null.png from the assets instead.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _loadbitmapp(anywheresoftware.b4a.BA ba,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpx = null;
if (anywheresoftware.b4a.objects.streams.File.Exists(_dir,_filename)) { 
if ((_filename).equals("info.dng") || (_filename).equals("temp.dng")) { 
_bmpx = anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,"null.png");
 }else {
_bmpx = anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,_filename);
 };
 }else {
_bmpx = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"null.png");
 };
return _bmpx;
}
public static String  _open_web(anywheresoftware.b4a.BA ba,String _url) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _b = null;
_b = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_b.OpenBrowser(_url)));
return "";
}
/**
 * Resets the module's statics; the fresh TypefaceWrapper is filled later by _setviewproperty.
 */
public static String  _process_globals() throws Exception{
_oldfont = "";
_myfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_serverurl = "http://acmedev.example/member/appsaz/";
_apptype = "appsaz";
_finalize = 0;
return "";
}
/**
 * Applies the current row's fields from home to _view, then records the final height back in
 * home._dbheight and adds it to dbmanager._ph. The numeric fields are parsed with
 * Double.parseDouble, so a non-numeric height, size, radius or border throws.
 */
public static String  _setviewproperty(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.LabelWrapper _view) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _r = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _textviewcomponent = null;
_view.setTextColor(_int2rgb(ba,home._dbtextcolor));
if (home._dbpage.contains("fehrest")==anywheresoftware.b4a.keywords.Common.False) { 
_view.setText(BA.ObjectToCharSequence(home._dbtext));
 };
// A plain fill when both radius and border are "0"; otherwise a rounded, bordered ColorDrawable.
if ((home._dbcornerradius).equals("0") && (home._dbborder).equals("0")) { 
_view.setColor(_int2rgb(ba,home._dbcolor));
 }else {
_r = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_r.Initialize2(_int2rgb(ba,home._dbcolor),(int) (Double.parseDouble(home._dbcornerradius)),(int) (Double.parseDouble(home._dbborder)),_int2rgb(ba,home._dbbordercolor));
_view.setBackground((android.graphics.drawable.Drawable)(_r.getObject()));
 };
// The later assignments replace this tag. playsound ends as "action#sound", gotopage as
// "action#target#transition", and any other action keeps "action#target#0#animation".
_view.setTag((Object)(home._dbaction+"#"+home._dbactionto+"#0#"+home._dbanimation));
if ((home._dbaction).equals("playsound")) { 
_view.setTag((Object)(home._dbaction+"#"+home._dbsnd+"#0#"+home._dbanimation));
 };
if ((home._dbaction).equals("gotopage")) { 
_view.setTag((Object)(home._dbaction+"#"+home._dbactionto+"#"+home._dbtransition+"#"+home._dbanimation));
 };
if ((home._dbaction).equals("playsound")) { 
_view.setTag((Object)(home._dbaction+"#"+home._dbsnd));
 };
if ((home._dbaction).equals("gotopage")) { 
_view.setTag((Object)(home._dbaction+"#"+home._dbactionto+"#"+home._dbtransition));
 };
switch (BA.switchObjectToInt(home._dbaligment,"CENTER","RIGHT","LEFT")) {
case 0: {
_view.setGravity(anywheresoftware.b4a.keywords.constants.Gravity.CENTER);
 break; }
case 1: {
_view.setGravity(anywheresoftware.b4a.keywords.Bit.Or(anywheresoftware.b4a.keywords.constants.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.constants.Gravity.RIGHT));
 break; }
case 2: {
_view.setGravity(anywheresoftware.b4a.keywords.Bit.Or(anywheresoftware.b4a.keywords.constants.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.constants.Gravity.LEFT));
 break; }
}
;
_view.setHeight((int) (Double.parseDouble(home._dbheight)));
// the typeface is only reloaded when the font changes
if (home._dbfont.equals(_oldfont)==anywheresoftware.b4a.keywords.Common.False) { 
_myfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(home._dbfont)));
_oldfont = home._dbfont;
 };
_view.setTypeface((android.graphics.Typeface)(_myfont.getObject()));
// The size is the row's size plus the user's home._fontsizechange. Views that go on to
// _gettextsize get that size replaced by the tablet-scaled row size, without the change.
_view.setTextSize((float) (Double.parseDouble(home._dbfontsize)+home._fontsizechange));
// book pages: non-header views are stacked below the lowest view so far
if (home._dbpage.contains("book") && (home._dbviewtype).equals("header") == false) { 
_view.setText(BA.ObjectToCharSequence(_view.getText().trim()));
// body text gets search highlighting, a measured height and selectable text
if ((home._dbviewtype).equals("label") && !(home._dbtext.length()<=40 && home._dbimg.length()>=2)) { 
if ((search._searchtext).equals("") == false) { 
_view.setText(BA.ObjectToCharSequence(_highlighttextinstring(ba,_view.getText(),search._searchtext).getObject()));
 };
_view.setHeight((int) (_heightwithlinespacing(ba,_view,(float) (1))));
home._hasmatn = anywheresoftware.b4a.keywords.Common.True;
_textisselectable(ba,_view,anywheresoftware.b4a.keywords.Common.True);
 }else {
_textviewcomponent = (anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(View) _view.getObject());
_gettextsize(ba,_textviewcomponent,(float) (Double.parseDouble(home._dbfontsize)));
 };
// Places the view at the running bottom of the page content, so consecutive views stack
// vertically.
_view.setTop((int) (home._maxbottom));
 }else {
_textviewcomponent = (anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(),(View) _view.getObject());
_gettextsize(ba,_textviewcomponent,(float) (Double.parseDouble(home._dbfontsize)));
// Headers keep at least their configured height after text sizing.
if ((home._dbviewtype).equals("header")) { 
if (_view.getHeight()<Double.parseDouble(home._dbheight)) { 
_view.setHeight((int) (Double.parseDouble(home._dbheight)));
 };
 };
 };
// Headers never raise home._maxbottom, so the next view can sit beside or over them instead of
// below.
if (_view.getTop()+_view.getHeight()>home._maxbottom) { 
if ((home._dbviewtype).equals("header") == false) { 
home._maxbottom = (float) (_view.getTop()+_view.getHeight());
 };
 };
home._dbheight = BA.NumberToString(_view.getHeight());
// A value of "0" or "" means no background image.
if ((home._dbimg).equals("0") == false) { 
if ((home._dbimg).equals("") == false) { 
_view.SetBackgroundImageNew((android.graphics.Bitmap)(_loadbitmapp(ba,anywheresoftware.b4a.objects.streams.File.getDirAssets(),home._dbimg).getObject()));
 };
 };
home._finalize = (int) (1);
page._finalize = (int) (1);
search._finalize = (int) (1);
dbmanager._ph = (float) (dbmanager._ph+Double.parseDouble(home._dbheight));
return "";
}
/**
 * Deletes every file in starter._shared, copies the installed APK of _apkpackage there as
 * _apkname, and offers it through a SEND chooser with a FileProvider URI. The read-grant flag lets
 * the receiving app open that URI.
 */
public static String  _shareapk(anywheresoftware.b4a.BA ba,String _apkpackage,String _apkname) throws Exception{
BA.IterableList _files = null;
String _filename = "";
anywheresoftware.b4j.object.JavaObject _context = null;
String _sourcefile = "";
anywheresoftware.b4a.objects.IntentWrapper _i = null;
// clear the shared folder before copying the apk into it
_files = anywheresoftware.b4a.objects.streams.File.ListFiles(starter._shared);
{
final int step2 = 1;
final int limit2 = (int) (_files.getSize()-1);
for (int _index = (int) (0) ;_index <= limit2 ;_index = _index + step2 ) {
_filename = BA.ObjectToString(_files.Get(_index));
anywheresoftware.b4a.objects.streams.File.Delete(starter._shared,_filename);
 }
};
_context = new anywheresoftware.b4j.object.JavaObject();
_context.setObject((java.lang.Object)(mostCurrent));
// Reflection call to getApplicationPublicSourceDir on the module instance, which returns the APK
// path.
_sourcefile = BA.ObjectToString(_context.RunMethod("getApplicationPublicSourceDir",new Object[]{(Object)(_apkpackage)}));
anywheresoftware.b4a.objects.streams.File.Copy(_sourcefile,"",starter._shared,_apkname);
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.SetType("application/*");
_i.PutExtra("android.intent.extra.STREAM",(Object)(_createfileprovideruri(ba,starter._shared,_apkname)));
_i.WrapAsIntentChooser("");
_i.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(_i.getObject()));
return "";
}
/**
 * Shows a toast of the given duration. When the platform returns a view for it, that view gets a
 * background of _color with 20 dip rounded corners.
 */
public static String  _showcustomtoast(anywheresoftware.b4a.BA ba,Object _text,boolean _longduration,int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _t = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _r = null;
int _d = 0;
_d = android.widget.Toast.LENGTH_SHORT;
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(ba.processBA == null ? ba : ba.processBA);
if (_longduration) { 
_d = android.widget.Toast.LENGTH_LONG;};
_t = new anywheresoftware.b4j.object.JavaObject();
_t.setObject((java.lang.Object)(_t.InitializeStatic("android.widget.Toast").RunMethod("makeText",new Object[]{_context.getObject(),_text,(Object)(_d)})));
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// getView returns null for text toasts on newer Android versions; the toast then shows in the
// system's own look.
_cv.setObject((android.view.View)(_t.RunMethod("getView",(Object[]) anywheresoftware.b4a.keywords.Common.Null)));
_r = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_r.Initialize(_color,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
if (_cv.IsInitialized()) { 
_cv.setBackground((android.graphics.drawable.Drawable)(_r.getObject()));};
_t.RunMethod("show",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Reads Configuration.smallestScreenWidthDp, the shorter screen side in dp, which does not change
 * with rotation.
 */
public static int  _tabletsize(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _config = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(ba.processBA == null ? ba : ba.processBA);
_config = _jo.RunMethodJO("getResources",(Object[]) anywheresoftware.b4a.keywords.Common.Null).RunMethodJO("getConfiguration",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
return (int) (BA.ObjectToNumber(_config.GetField("smallestScreenWidthDp")));
}
/**
 * Turns text selection on or off on the label through TextView.setTextIsSelectable.
 */
public static String  _textisselectable(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,boolean _set) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_lbl.getObject()));
_jo.RunMethod("setTextIsSelectable",new Object[]{(Object)(_set)});
return "";
}
/**
 * Called by reflection from _shareapk on the module's own instance. It returns "" when the package is not
 * installed.
 */
public String getApplicationPublicSourceDir(String packageName) {
    String publicSourceDir;
    try {
        // Flags 0 request only the basic ApplicationInfo, which is enough for the APK path.
        publicSourceDir = BA.applicationContext.getPackageManager().getApplicationInfo(packageName, 0).publicSourceDir;
    } catch (PackageManager.NameNotFoundException e) {
        BA.Log("Not found");
        publicSourceDir = "";
    }
    return publicSourceDir;
}
}
