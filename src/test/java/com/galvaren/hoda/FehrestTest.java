package com.galvaren.hoda;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The table of contents (fehrest1, reached from page1): four levels, expanding, entries, Back, sticky header. */
@RunWith(RobolectricTestRunner.class)
public class FehrestTest {
	/** A finger's tap at the middle of the view, given to the window as a user's touch is. */
	static void tap(AppHost host, View v) {
		// These are window coordinates, the frame the decor view dispatches touches in.
		int[] p = new int[2];
		v.getLocationInWindow(p);
		float x = p[0] + v.getWidth() / 2f, y = p[1] + v.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		View root = host.top().getWindow().getDecorView();
		// Down and up at the same time and place make a tap, not a drag. Going through
		// dispatchTouchEvent reaches the same touch handlers a finger would.
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		// Lets the click animation and any rebuild of the list finish before the caller asserts.
		host.run(1000);
	}

	/** An entry of the list as it is shown (the levels are aligned right, after three spaces). */
	static View entry(AppHost host, String titr) {
		return host.find("   " + titr);
	}

	static AppHost openList() {
		AppHost host = AppHost.start();
		tap(host, host.find("فهرست مطالب"));
		assertTrue(host.top() instanceof fehrest);
		// Home and the list.
		assertEquals(2, host.stack.size());
		return host;
	}

	/** Opens section 1's chapters down to level 4, then scrolls the list to its end. */
	static void openSection1AndScrollToTheEnd(AppHost host) {
		tap(host, entry(host, "فصل اول: کتاب نور"));
		tap(host, entry(host, "درس نخست"));
		// The value is larger than any list. ScrollView clamps it to the last position.
		scrollTo(host, 100000);
	}

	static void scrollTo(AppHost host, int y) {
		for (View v : AppHost.views(host.top().getWindow().getDecorView()))
			if (v instanceof ScrollView)
				v.scrollTo(0, y);
		// Gives the scroll listener time to update the sticky header.
		host.run(100);
	}

	static int color(View label) {
		return ((GradientDrawable) label.getBackground()).getColor().getDefaultColor();
	}

	@Test
	public void levelsStartAsTheyShouldAndTapsExpandAndCollapse() {
		AppHost host = openList();
		List<String> texts = host.texts();
		assertTrue(texts.contains("   بخش اول: نور") && texts.contains("   فصل اول: کتاب نور") && texts.contains("   صفحه دوم"));
		assertFalse(texts.contains("   درس نخست") || texts.contains("   کتاب"));

		tap(host, entry(host, "فصل اول: کتاب نور"));
		assertTrue(host.top() instanceof fehrest);
		assertTrue(host.texts().contains("   درس دوم: جستجو"));
		assertFalse(host.texts().contains("   بند دوم"));
		tap(host, entry(host, "درس نخست"));
		assertTrue(host.texts().contains("   بند دوم"));
		// each level has the look of its own row (L1..L4) in views
		assertEquals(0xFF00695C, color(entry(host, "بخش اول: نور")));
		assertEquals(0xFF00897B, color(entry(host, "فصل اول: کتاب نور")));
		assertEquals(0xFFB2DFDB, color(entry(host, "درس نخست")));
		assertEquals(0xFFE0F2F1, color(entry(host, "بند دوم")));
		int h = host.top().getWindow().getDecorView().getHeight();
		// Row heights are a percentage of the window height: 8 for level 1 and 7 for level 2. A
		// 1000 px window gives 80 and 70. The label's parent row holds the height.
		assertEquals((int) (8 * h / 100.0), ((View) entry(host, "بخش اول: نور").getParent()).getHeight());
		assertEquals((int) (7 * h / 100.0), ((View) entry(host, "فصل اول: کتاب نور").getParent()).getHeight());

		// A second tap on a chapter collapses it, hiding its level-3 entries and their level-4
		// children.
		tap(host, entry(host, "فصل اول: کتاب نور"));
		assertFalse(host.texts().contains("   درس نخست") || host.texts().contains("   بند دوم"));
		tap(host, entry(host, "بخش اول: نور"));
		assertFalse(host.texts().contains("   فصل اول: کتاب نور") || host.texts().contains("   فصل دوم"));
		assertTrue(host.texts().contains("   صفحه دوم"));
		tap(host, entry(host, "بخش اول: نور"));
		assertTrue(host.texts().contains("   فصل دوم"));
	}

	@Test
	public void entriesOpenTheirPageAndBackReturnsToTheList() {
		AppHost host = openList();
		tap(host, entry(host, "درس چهارم"));
		assertTrue(host.top() instanceof page);
		assertEquals("page4", home._dbpage);
		host.back();
		assertTrue(host.top() instanceof fehrest);
		assertTrue(host.texts().contains("   درس چهارم"));

		// an entry for the search opens the search screen, and its Back comes to the same list
		tap(host, entry(host, "فصل اول: کتاب نور"));
		// Kept so that Back can be checked to return to this very activity, not a new list.
		Object list = host.top();
		tap(host, entry(host, "درس دوم: جستجو"));
		assertTrue(host.top() instanceof search);
		host.back();
		assertSame(list, host.top());
		assertTrue(host.texts().contains("   درس دوم: جستجو"));

		// page1 opened the list, so its Back goes home
		host.back();
		assertTrue(host.top() instanceof home);
		assertEquals(1, host.stack.size());

		// the list opened from a search result goes back to the search
		tap(host, host.find("جستجو"));
		tap(host, host.find("فهرست"));
		for (View v : AppHost.views(host.top().getWindow().getDecorView()))
			if (v instanceof EditText)
				((EditText) v).setText("فهرست\n");
		host.run(500);
		// The result row is found by its tag, which names the page it opens.
		tap(host, host.find("gotopage#fehrest1"));
		assertTrue(host.top() instanceof fehrest);
		host.back();
		assertTrue(host.top() instanceof search);
		assertTrue(host.texts().contains("فهرست"));
	}

	@Test
	public void stickyHeaderFollowsTheSectionAndRunsThatHeadersAction() {
		AppHost host = openList();
		assertTrue(host.find("مقدمه").isShown());
		// scrolled to the end, the first visible entry is an L4 one of section 1
		openSection1AndScrollToTheEnd(host);
		View sticky = host.find("بخش اول: نور");
		assertTrue(sticky.isShown());
		assertFalse(host.texts().contains("مقدمه"));

		// section 1 opens no page: a tap on it collapses it, as on its own header in the list
		tap(host, sticky);
		assertTrue(host.top() instanceof fehrest);
		assertFalse(host.texts().contains("   فصل اول: کتاب نور"));

		// back at the top, the sticky header is the introduction, and a tap opens its page
		scrollTo(host, 0);
		tap(host, host.find("مقدمه"));
		assertTrue(host.top() instanceof page);
		assertEquals("page4", home._dbpage);
		host.back();
		assertTrue(host.top() instanceof fehrest);
		assertTrue(host.texts().contains("   مقدمه"));
	}

	@Test
	public void backOrATapAfterScrollingPastTheFirstSection() {
		for (boolean back : new boolean[] { true, false }) {
			// Each pass starts a new app, so the two cases do not affect each other.
			AppHost host = openList();
			openSection1AndScrollToTheEnd(host);
			assertFalse(host.texts().contains("مقدمه"));
			if (back) {
				host.back();
				assertTrue(host.top() instanceof home);
			} else {
				tap(host, entry(host, "درس هفتم"));
				assertTrue(host.top() instanceof page);
				assertEquals("book1", home._dbpage);
			}
		}
	}

	/** Each entry below the section titles either opens its children or opens its target. */
	@Test
	public void noShippedEntryIsDead() {
		AppHost host = openList();
		Map<String, String> titles = new LinkedHashMap<>(); // "L1.L2.L3.L4" -> titr
		// L2>0 leaves out the section titles, which are the level-1 rows.
		try (Cursor c = dbmanager._sql1.ExecQuery("SELECT L1, L2, L3, L4, titr FROM fehrest WHERE fehrestpage='fehrest1' AND L2>0 ORDER BY L1, L2, L3, L4")) {
			while (c.moveToNext())
				titles.put(c.getInt(0) + "." + c.getInt(1) + "." + c.getInt(2) + "." + c.getInt(3), c.getString(4));
		}
		for (Map.Entry<String, String> row : titles.entrySet()) {
			String[] l = row.getKey().split("\\.");
			// the list may have been built anew: open the chapters above the entry, each one whose next step is hidden
			String[] path = { l[0] + "." + l[1] + ".0.0", l[0] + "." + l[1] + "." + l[2] + ".0", row.getKey() };
			for (int i = 0; i + 1 < path.length; i++)
				if (!path[i].equals(path[i + 1]) && !host.texts().contains("   " + titles.get(path[i + 1])))
					host.click((View) entry(host, titles.get(path[i])).getParent());
			List<String> before = host.texts();
			// The click goes to the row that holds the label.
			host.click((View) entry(host, row.getValue()).getParent());
			// An entry that left the list is undone with Back. One that stayed must have changed
			// the list by expanding or collapsing.
			if (!(host.top() instanceof fehrest))
				host.back();
			else
				assertNotEquals(row.getValue(), before, host.texts());
			assertTrue(row.getValue(), host.top() instanceof fehrest);
		}
	}
}
