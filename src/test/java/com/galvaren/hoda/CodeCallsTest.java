/*
 * Robolectric tests that start the app through AppHost, take home's activity BA and call the code
 * module's methods directly. Intents that no activity of the app handles land in host.external,
 * and started() reads them one call at a time. Toasts are read through ShadowToast, and labels and
 * text views are checked after each call.
 */
package com.galvaren.hoda;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.*;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

/** The code module's store, share, web, toast, highlight and text size calls, made from the started app. */
@RunWith(RobolectricTestRunner.class)
public class CodeCallsTest {
	AppHost host;
	BA ba;

	@Before
	public void start() {
		// AppHost.start resets the static state of the app's modules and runs the launch from
		// main, so each test starts a clean process.
		host = AppHost.start();
		// home is current after start because main finishes itself; its BA is passed to every code
		// call.
		ba = home.mostCurrent.activityBA;
	}

	/** The one intent the app started since the last look. */
	Intent started() {
		// Clearing first means the assertion counts only the intents from the call just made;
		// run(0) still idles the looper for one 20 ms step.
		host.external.clear();
		host.run(0);
		assertEquals(1, host.external.size());
		return host.external.get(0);
	}

	/** That intent opens the URI in the app of that package (any app when null). */
	void opened(String pkg, String uri) {
		Intent i = started();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(pkg, i.getPackage());
		// getDataString compares the whole URI as text.
		assertEquals(uri, i.getDataString());
	}

	@Test
	public void getmahsolOpensTheDeveloperPage() throws Exception {
		// Each of the three store names leads to its own package and URI; the last has no package,
		// so whichever app handles the URI may open it.
		code._getmahsol(ba, "myket");
		opened("ir.mservices.market", "myket://developer/acmedev.acmeapp");
		code._getmahsol(ba, "googel");
		opened("com.android.vending", "https://play.google.com/store/apps/developer?id=AcmeDev");
		code._getmahsol(ba, "shamim");
		opened(null, "http://acmedev.example/");
	}

	@Test
	public void getmnazarFallsBackToTheWebsiteWhenTheStoreIsMissing() throws Exception {
		// only a browser is installed: each store call throws, and the website opens instead
		ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
		IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
		f.addCategory(Intent.CATEGORY_DEFAULT);
		f.addDataScheme("http");
		shadowOf(host.app.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(host.app.getPackageManager()).addIntentFilterForActivity(browser, f);
		// With activity checking on, starting an intent that no installed activity resolves
		// throws, which drives the fallback; only http URIs resolve, to the browser added above.
		shadowOf(host.app).checkActivities(true);
		for (String store : new String[] { "iranapps", "googel" }) {
			code._getmnazar(ba, store);
			opened(null, "http://acmedev.example/");
		}
	}

	@Test
	public void getopenappOpensTheAppPage() throws Exception {
		code._getopenapp(ba, "cando", "org.other.app");
		opened("com.ada.market", "cando://details?id=org.other.app");
		code._getopenapp(ba, "googel", "org.other.app");
		opened("com.android.vending", "market://details?id=org.other.app");
	}

	@Test
	public void getsheirSharesTheStoreLinkOrTheApk() throws Exception {
		code._getsheir(ba, "bazar");
		// The store share arrives wrapped in a chooser; its inner send intent carries plain text
		// that must end with the store link.
		Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://cafebazaar.ir/app/com.galvaren.hoda/?l=fa"));

		File apk = new File(host.app.getPackageManager().getApplicationInfo("com.galvaren.hoda", 0).publicSourceDir);
		byte[] bytes = Files.readAllBytes(apk.toPath());
		// This leftover file must be gone after the APK share, since the folder is emptied before
		// the copy.
		Files.write(new File(starter._shared, "old.apk").toPath(), new byte[1]);
		code._getsheir(ba, "apk");
		Intent chooser = started();
		// The chooser carries exactly the read-URI grant, so the receiving app can open the
		// content URI.
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, chooser.getFlags());
		Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
		// The URI is served by the app's provider from the shared folder, which then holds only
		// the copied APK, byte for byte the installed one.
		assertEquals("content://com.galvaren.hoda.provider/shared/Hoda.apk", uri.toString());
		assertArrayEquals(new String[] { "Hoda.apk" }, new File(starter._shared).list());
		try (InputStream in = host.app.getContentResolver().openInputStream(uri)) {
			assertArrayEquals(bytes, in.readAllBytes());
		}
	}

	@Test
	public void openWebOpensTheBrowser() throws Exception {
		code._open_web(ba, "http://acmedev.example/help");
		opened(null, "http://acmedev.example/help");
	}

	/** Android gives a text toast a view of its own for apps that target SDK 29 or lower. */
	@Implements(Toast.class)
	public static class ShadowTextToast extends ShadowToast {
		@Implementation
		protected static Toast makeText(Context context, CharSequence text, int duration) {
			// Only for target SDK 29 (Q) or lower is the plain text view attached; otherwise the
			// toast keeps no view.
			Toast t = ShadowToast.makeText(context, text, duration);
			if (context.getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.Q)
				t.setView(ToastPresenter.getTextToastView(context, text));
			return t;
		}
	}

	@Test
	@Config(shadows = ShadowTextToast.class)
	public void showcustomtoastShowsTheTextOnARoundedColour() throws Exception {
		// true asks for the custom toast: a long toast whose background is a GradientDrawable in
		// the given colour with a corner radius of 20.
		code._showcustomtoast(ba, "سلام", true, Color.BLUE);
		Toast t = ShadowToast.getLatestToast();
		assertEquals("سلام", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, t.getDuration());
		GradientDrawable bg = (GradientDrawable) t.getView().getBackground();
		assertEquals(Color.BLUE, bg.getColor().getDefaultColor());
		assertEquals(20f, bg.getCornerRadius(), 0.01);
	}

	@Test
	public void showcustomtoastShowsATextToastThatHasNoViewOfItsOwn() throws Exception {
		code._showcustomtoast(ba, "سلام", false, Color.BLUE);
		// false gives a plain text toast, which under the default shadow has no view.
		assertNull(ShadowToast.getLatestToast().getView());
		assertEquals("سلام", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void highlighttextColoursTheSearchedWord() throws Exception {
		// _highlighttext takes the word to colour from search's static _searchtext.
		search._searchtext = "نور";
		LabelWrapper l = new LabelWrapper();
		l.Initialize(ba, "");
		l.setTextColor(Color.BLACK);
		l.setText("کتاب نور دانش");
		code._highlighttext(ba, l);
		Spanned s = (Spanned) ((TextView) l.getObject()).getText();
		assertEquals("کتاب نور دانش", s.toString());
		for (int i = 0; i < s.length(); i++) {
			int color = 0;
			for (ForegroundColorSpan span : s.getSpans(i, i + 1, ForegroundColorSpan.class))
				color = span.getForegroundColor();
			// The word sits at characters 5 to 7 (four letters, a space, then its three letters)
			// and must be red; every other character must carry a black span, since an uncovered
			// character reads as 0 here.
			assertEquals("at " + i, i >= 5 && i < 8 ? Color.RED : Color.BLACK, color);
		}

		l.setText("دانش");
		code._highlighttext(ba, l);
		// Text without the word is set back as plain, not spanned, text.
		assertFalse(((TextView) l.getObject()).getText() instanceof Spanned);
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void gettextsizeGrowsTheTextOnTablets() throws Exception {
		TextView t = new TextView(home.mostCurrent);
		ConcreteViewWrapper v = new ConcreteViewWrapper();
		v.setObject(t);
		code._gettextsize(ba, v, 14);
		// At sw600dp the size 14 becomes 21 pixels, 1.5 times; after switching to sw720dp the same
		// call gives 28, twice.
		assertEquals(21f, t.getTextSize(), 0.01);
		RuntimeEnvironment.setQualifiers("sw720dp");
		code._gettextsize(ba, v, 14);
		assertEquals(28f, t.getTextSize(), 0.01);
	}
}
