/*
 * Checks the page activity by clicking through from home, reading results from the shown texts and
 * views, from shadows for dialogs, toasts, transitions, the web view and connectivity, and from
 * the app's database file. pageRow opens that file read-only with its own connection, apart from
 * the app's, to read a page's stored favourite flag or back target. all collects every view of one
 * class in the top window. The last test sets static build state in home and page by hand, then
 * calls the builder directly.
 */
package com.galvaren.hoda;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.BALayout;
import com.salvadorjhai.widgets.TouchImageViewWrapper.TouchImageView;

/** Pages: page's navigation, book pages, web pages, zoom, last page, messages and links. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
	static final String PAGE4 = "این صفحه دوم برنامه است. نور دانش راه را روشن می کند و کتاب نور در این برنامه است.";
	static final String BODY = "نور دانش در دل کسی می تابد که کتاب را با دقت می خواند و در معنای آن می اندیشد.";
	static final String TRANSLATION = "the light of knowledge shines in the heart of one who reads the book with care.";

	/**
	 * Reads one column of a page's own row, the row with type page and viewid 0; the page name is
	 * bound as a parameter, while the column name is spliced into the SQL and so must be a real
	 * column.
	 */
	static String pageRow(AppHost host, String column, String page) {
		// The file is com.galvaren.hoda1 in the app's files directory, and both it and the cursor
		// are closed when the method returns.
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(host.app.getFilesDir(), "com.galvaren.hoda1").getPath(), null, SQLiteDatabase.OPEN_READONLY);
				Cursor c = db.rawQuery("select " + column + " from views where type='page' and viewid=0 and page=?", new String[] { page })) {
			// moveToFirst's result is not checked, so with no matching row getString fails.
			c.moveToFirst();
			return c.getString(0);
		}
	}

	/**
	 * Walks the top window's view tree and keeps the views of the given class, in the order
	 * AppHost.views gives them.
	 */
	static <T extends View> List<T> all(AppHost host, Class<T> cls) {
		List<T> l = new ArrayList<>();
		for (View v : AppHost.views(host.top().getWindow().getDecorView()))
			if (cls.isInstance(v))
				l.add(cls.cast(v));
		return l;
	}

	@Test
	public void gotopageRebuildsInPlaceAndBackFollowsBackPageWithTheDataTransition() {
		AppHost host = AppHost.start();
		host.click(host.find("صفحه دوم"));
		Activity p = host.top();
		assertTrue(p instanceof page && host.texts().contains(PAGE4));
		host.click(host.find("کتاب نور"));
		// Going from page4 to book1 rebuilds the same activity instead of starting a new one, and
		// book1's stored actionto, page4, is where Back then leads.
		assertSame(p, host.top());
		assertTrue(host.texts().contains(BODY) && !host.texts().contains(PAGE4));
		assertEquals("page4", pageRow(host, "actionto", "book1"));

		host.back();
		assertSame(p, host.top());
		assertTrue(host.texts().contains(PAGE4) && !host.texts().contains(BODY));
		// A second Back, from page4, finishes the activity and returns home, with the fadein enter
		// transition requested.
		host.back();
		assertTrue(host.top() instanceof home);
		assertEquals(1, host.stack.size());
		assertEquals(R.anim.fadein, shadowOf(p).getPendingTransitionEnterAnimationResourceId());

		host.click(host.find("کتاب نور"));
		p = host.top();
		host.back();
		assertTrue(host.top() instanceof home);
		// Opened straight from home, book1 leaves the home activity on Back with no enter
		// animation set, which the shadow reports as -1.
		assertEquals(-1, shadowOf(p).getPendingTransitionEnterAnimationResourceId()); // book1's "null": none
	}

	@Test
	public void bookToolbarTranslatesSavesTheFavouriteAndChangesTheFontSize() {
		AppHost host = AppHost.start();
		host.click(host.find("کتاب نور"));
		TextView body = (TextView) host.find(BODY), translation = (TextView) host.find(TRANSLATION);
		// The translation starts right where the body text ends.
		assertEquals(body.getBottom(), translation.getTop());
		View toolbar = (View) host.find("Translate").getParent();
		int height = host.top().getWindow().getDecorView().getHeight();
		// The toolbar's top starts at nine tenths of the window height, within one pixel; after
		// three seconds it sits at the bottom edge, and a tap on the body brings it back. For an
		// 800-pixel window, its top goes from 720 to 800 and back to 720.
		assertEquals(height * 9 / 10, toolbar.getTop(), 1);
		host.run(3000);
		assertEquals(height, toolbar.getTop(), 1);
		host.click(body);
		assertEquals(height * 9 / 10, toolbar.getTop(), 1);

		host.click(host.find("Translate"));
		// Translate toggles the translation off, then on again.
		assertTrue(host.texts().contains(BODY) && !host.texts().contains(TRANSLATION));
		host.click(host.find("Translate"));
		assertTrue(host.texts().contains(TRANSLATION));

		float size = ((TextView) host.find(BODY)).getTextSize();
		host.click(host.find("FontUp"));
		// Each step changes the text size by one: one step up and two steps down leave it one
		// below where it started.
		assertEquals(size + 1, ((TextView) host.find(BODY)).getTextSize(), 0.01);
		host.click(host.find("FontDown"));
		host.click(host.find("FontDown"));
		assertEquals(size - 1, ((TextView) host.find(BODY)).getTextSize(), 0.01);

		host.click(host.find("Favorite"));
		assertEquals("به علاقمندیها اضافه شد", ShadowToast.getTextOfLatestToast());
		// The favourite is written to the page's own row as 1; the second toggle, in a new
		// activity, writes 0.
		assertEquals("1", pageRow(host, "favorite", "book1"));
		host.back();
		host.click(host.find("کتاب نور")); // a new page activity reads the saved favourite
		host.click(host.find("Favorite"));
		assertEquals("از علاقمندیها حذف شد", ShadowToast.getTextOfLatestToast());
		assertEquals("0", pageRow(host, "favorite", "book1"));
	}

	@Test
	public void webPageLoadsItsAddressOrWithoutAConnectionSaysSoAndGoesBack() {
		AppHost host = AppHost.start();
		host.click(host.find("صفحه وب"));
		WebView web = all(host, WebView.class).get(0);
		// The web view loads the page's stored address and is laid out to begin right under the
		// title label.
		assertEquals("http://acmedev.example/", shadowOf(web).getLastLoadedUrl());
		assertEquals(host.find("سایت ما").getBottom(), ((BALayout.LayoutParams) web.getLayoutParams()).top);
		assertTrue(web.isShown());
		host.back();
		assertTrue(host.top() instanceof home);

		// Without an active network, opening the web page shows a message dialog and leaves home
		// as the only activity.
		shadowOf((ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		host.click(host.find("صفحه وب"));
		assertEquals("وضعیت اینترنت را بررسی کنید", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(host.top() instanceof home);
		assertEquals(1, host.stack.size());
	}

	@Test
	public void zoomAxOpensTheImageOverThePageAndBackClosesIt() {
		AppHost host = AppHost.start();
		host.click(host.find("کتاب نور"));
		// Runs twice so reopening is checked too: one TouchImageView fills the window height, and
		// Back hides it, drops its bitmap and leaves the page showing.
		for (int i = 0; i < 2; i++) {
			host.click(host.find("ZoomAx#book_pic.png"));
			List<TouchImageView> zoom = all(host, TouchImageView.class);
			assertEquals(1, zoom.size());
			assertTrue(zoom.get(0).isShown() && zoom.get(0).getDrawable() != null);
			assertEquals(host.top().getWindow().getDecorView().getHeight(), zoom.get(0).getHeight());
			host.back();
			assertFalse(zoom.get(0).isShown());
			assertNull(((BitmapDrawable) zoom.get(0).getDrawable()).getBitmap());
			assertTrue(host.top() instanceof page && host.texts().contains(BODY));
		}
	}

	@Test
	public void gotoLastPageVisitedOpensThePageLastResumed() {
		AppHost host = AppHost.start();
		host.click(host.find("آخرین صفحه دیده شده"));
		// Nothing has been visited yet, so home stays on top.
		assertTrue(host.top() instanceof home); // nothing visited yet
		host.click(host.find("صفحه دوم"));
		host.click(host.find("کتاب نور")); // in place: no resume
		host.back();
		host.back();
		host.click(host.find("آخرین صفحه دیده شده"));
		// page4 is reopened, since book1 was reached in place without a resume.
		assertTrue(host.top() instanceof page && host.texts().contains(PAGE4));
	}

	@Test
	public void pageShowsItsMessageAndToastAndOpensItsLinks() {
		AppHost host = AppHost.start();
		host.click(host.find("صفحه دوم"));
		host.click(host.find("پیام صفحه"));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("این پیام صفحه دوم است.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("پیام", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		host.click(host.find("پیام کوتاه صفحه")); // its click animation (fadeborder) ends at once
		assertEquals("پیام کوتاه صفحه دوم", ShadowToast.getTextOfLatestToast());
		host.click(host.find("سایت صفحه"));
		host.click(host.find("تماس صفحه"));
		// Both links go out as ACTION_VIEW intents, in click order.
		assertEquals(2, host.external.size());
		for (Intent i : host.external)
			assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://acmedev.example/page4", host.external.get(0).getDataString());
		assertEquals("tel:02100000001", host.external.get(1).getDataString());
		assertTrue(host.top() instanceof page && host.texts().contains(PAGE4));
	}

	@Test
	public void aRowOfATypeThatPageDoesNotShowEndsTheBuildersWait() throws Exception {
		AppHost host = AppHost.start();
		host.click(host.find("صفحه دوم"));
		// Adds an L1 row to page4 and points the builder at it by hand; page does not show L1
		// views, yet _makeview must still raise _finalize from 0 to 1 so the build's wait ends.
		dbmanager._add_view(page.mostCurrent.activityBA, "page4", "L1", "0", "0", "10", "5");
		home._dbviewtype = "L1";
		home._dbviewid = "1";
		page._finalize = 0;
		page._makeview();
		assertEquals(1, page._finalize);
	}
}
