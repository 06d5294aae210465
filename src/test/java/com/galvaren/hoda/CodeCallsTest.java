package com.galvaren.hoda;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToastPresenter;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

/** Job 9: the code module's store, share, web, toast, highlight and text size calls, made from the started app. */
@RunWith(RobolectricTestRunner.class)
public class CodeCallsTest {
	AppHost host;
	BA ba;

	@Before
	public void start() {
		host = AppHost.start();
		ba = home.mostCurrent.activityBA;
	}

	/** The one intent the app started since the last look. */
	Intent started() {
		host.external.clear();
		host.run(0);
		assertEquals(1, host.external.size());
		return host.external.get(0);
	}

	void assertView(Intent i, String pkg, String uri) {
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(pkg, i.getPackage());
		assertEquals(uri, i.getDataString());
	}

	@Test
	public void getmahsolOpensTheDeveloperPage() throws Exception {
		code._getmahsol(ba, "myket");
		assertView(started(), "ir.mservices.market", "myket://developer/acmedev.acmeapp");
		code._getmahsol(ba, "googel");
		assertView(started(), "com.android.vending", "https://play.google.com/store/apps/developer?id=AcmeDev");
		code._getmahsol(ba, "shamim");
		assertView(started(), null, "http://acmedev.example/");
	}

	@Test
	public void getmnazarFallsBackToTheWebsiteWhenTheStoreIsMissing() throws Exception {
		code._getmnazar(ba, "myket");
		assertView(started(), "ir.mservices.market", "myket://comment?id=acmedev.acmeapp");
		// only a browser is installed: each store call throws, and the website opens instead
		ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
		shadowOf(host.app.getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
		f.addCategory(Intent.CATEGORY_DEFAULT);
		f.addDataScheme("http");
		shadowOf(host.app.getPackageManager()).addIntentFilterForActivity(browser, f);
		shadowOf(host.app).checkActivities(true);
		for (String store : new String[] { "iranapps", "googel" }) {
			code._getmnazar(ba, store);
			assertView(started(), null, "http://acmedev.example/");
		}
		code._getmnazar(ba, "shamim");
		assertView(started(), null, "http://t.me/acmeadmin");
	}

	@Test
	public void getopenappOpensTheAppPage() throws Exception {
		code._getopenapp(ba, "cando", "org.other.app");
		assertView(started(), "com.ada.market", "cando://details?id=org.other.app");
		code._getopenapp(ba, "googel", "org.other.app");
		assertView(started(), "com.android.vending", "market://details?id=org.other.app");
	}

	@Test
	public void getsheirSharesTheStoreLinkOrTheApk() throws Exception {
		code._getsheir(ba, "bazar");
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://cafebazaar.ir/app/com.galvaren.hoda/?l=fa"));

		File apk = new File(host.app.getPackageManager().getApplicationInfo("com.galvaren.hoda", 0).publicSourceDir);
		apk.getParentFile().mkdirs();
		Files.write(apk.toPath(), new byte[] { 'P', 'K', 3, 4 });
		Files.write(new File(starter._shared, "old.apk").toPath(), new byte[1]);
		code._getsheir(ba, "apk");
		chooser = started();
		assertTrue((chooser.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content://com.galvaren.hoda.provider/shared/Hoda.apk", uri.toString());
		assertArrayEquals(new String[] { "Hoda.apk" }, new File(starter._shared).list());
		try (InputStream in = host.app.getContentResolver().openInputStream(uri)) {
			assertArrayEquals(new byte[] { 'P', 'K', 3, 4 }, in.readAllBytes());
		}
	}

	@Test
	public void openWebOpensTheBrowser() throws Exception {
		code._open_web(ba, "http://acmedev.example/help");
		assertView(started(), null, "http://acmedev.example/help");
	}

	/** Android gives a text toast its own view when the app targets SDK 29 or lower; Robolectric's toast has none. */
	@Implements(Toast.class)
	public static class ShadowTextToast extends ShadowToast {
		@Implementation
		protected static Toast makeText(Context context, CharSequence text, int duration) {
			Toast t = ShadowToast.makeText(context, text, duration);
			if (context.getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.Q)
				t.setView(ToastPresenter.getTextToastView(context, text));
			return t;
		}
	}

	@Test
	@Config(shadows = ShadowTextToast.class)
	public void showcustomtoastShowsTheTextOnARoundedColour() throws Exception {
		code._showcustomtoast(ba, "سلام", true, Color.BLUE);
		Toast t = ShadowToast.getLatestToast();
		assertEquals("سلام", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, t.getDuration());
		GradientDrawable bg = (GradientDrawable) t.getView().getBackground();
		assertEquals(Color.BLUE, bg.getColor().getDefaultColor());
		assertEquals(20f, bg.getCornerRadius(), 0.01);
	}

	@Test
	public void highlighttextColoursTheSearchedWord() throws Exception {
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
			assertEquals("at " + i, i >= 5 && i < 8 ? Color.RED : Color.BLACK, color);
		}

		l.setText("دانش");
		code._highlighttext(ba, l);
		assertFalse(((TextView) l.getObject()).getText() instanceof Spanned);
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void gettextsizeGrowsTheTextOnTablets() throws Exception {
		ConcreteViewWrapper v = new ConcreteViewWrapper();
		v.setObject(new TextView(home.mostCurrent));
		code._gettextsize(ba, v, 14);
		assertEquals(21f, ((TextView) v.getObject()).getTextSize() / RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density, 0.01);
		RuntimeEnvironment.setQualifiers("sw720dp");
		code._gettextsize(ba, v, 14);
		assertEquals(28f, ((TextView) v.getObject()).getTextSize() / RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density, 0.01);
	}
}
