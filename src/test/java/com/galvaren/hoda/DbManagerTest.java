/*
 * Exercises dbmanager's static calls on the database the started app has open, with each test
 * starting the app afresh so home's activity BA can serve as context. The rows helper reads
 * results back through the same _sql1 connection and flattens each row to a pipe-joined string, so
 * assertions compare plain lists. The tests cover adding pages and views, updating, deleting and
 * copying a view, favourites, settings lookup, building the table-of-contents tree, and closing
 * the connection.
 */
package com.galvaren.hoda;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

/** dbmanager's calls on the shipped database, made from the started app. */
@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {
	/**
	 * Set before each test by start(); it holds the running app so tests can click, find views and
	 * read the top activity.
	 */
	AppHost host;
	BA ba;

	@Before
	public void start() {
		host = AppHost.start();
		// AppHost.start must already have created home: its mostCurrent BA is the context passed
		// to every dbmanager call below.
		ba = home.mostCurrent.activityBA;
	}

	/** Each row's columns joined by "|". */
	static List<String> rows(String sql) {
		List<String> l = new ArrayList<>();
		// Queries the app's own connection, so it sees what the dbmanager calls just wrote;
		// try-with-resources closes the cursor on any exit.
		try (Cursor c = dbmanager._sql1.ExecQuery(sql)) {
			while (c.moveToNext()) {
				// Sized from the cursor's column count, so any select works; a NULL column is read
				// as null, which String.join writes as the text "null".
				String[] r = new String[c.getColumnCount()];
				for (int i = 0; i < r.length; i++)
					r[i] = c.getString(i);
				l.add(String.join("|", r));
			}
		}
		return l;
	}

	@Test
	public void addPageAddsTheNextPageWithItsTemplates() throws Exception {
		// The returned number is the new page's: 5 here, and page5 then holds three template rows,
		// a page, a button and a label, each with viewid 0, in position order.
		assertEquals(5, dbmanager._add_page(ba));
		assertEquals(Arrays.asList("page|0", "button|0", "label|0"), rows("select type,viewid from views where page='page5' order by position"));
		// page10 follows page9, and page11 follows page10
		for (int n = 6; n <= 11; n++)
			assertEquals(n, dbmanager._add_page(ba));
	}

	/**
	 * A shared where clause for page3's second button, appended to different column lists; it
	 * starts with a space so it can follow a column name directly.
	 */
	static final String BUTTON2 = " from views where page='page3' and type='button' and viewid=2";

	@Test
	public void addUpdateAndDeleteAView() throws Exception {
		// Sizes go in as strings, in the order left, top, width, height; the result is the new
		// viewid, 2 because page3 already has one button, and action starts as NoAction.
		assertEquals(2, dbmanager._add_view(ba, "page3", "button", "10", "20", "30", "6"));
		assertEquals(Arrays.asList("10|20|30|6|NoAction"), rows("select left,top,width,height,action" + BUTTON2));
		// a type the page has none of starts at 1
		assertEquals(1, dbmanager._add_view(ba, "page3", "image", "0", "0", "50", "20"));

		// The first argument is a raw SET fragment, so its values must already carry SQL quotes;
		// the row is chosen by page, type and viewid.
		dbmanager._update_view(ba, "text='تازه', action='gotopage', actionto='book1'", "page3", "button", "2");
		assertEquals(Arrays.asList("تازه|gotopage|book1"), rows("select text,action,actionto" + BUTTON2));

		assertTrue(dbmanager._delete_view(ba, "page3", "button", "2"));
		// After the delete, viewid 1 is the only button left on page3.
		assertEquals(Arrays.asList("1"), rows("select viewid from views where page='page3' and type='button' order by viewid"));
	}

	@Test
	public void duplicateViewCopiesPage0sTemplate() throws Exception {
		// The copy's id is expected to be one past the largest id read before the call, so the
		// check does not depend on which ids the table holds.
		int id = Integer.parseInt(rows("select max(id) from views").get(0)) + 1;
		// Copies page0's button template into page3 under the next viewid, 2; the text, colour and
		// left columns come from that template, and tmp holds no rows afterwards.
		assertEquals(2, dbmanager._duplicate_view(ba, "page3", "button"));
		assertEquals(Arrays.asList(id + "|دکمه جدید|255#0#137#123|10"), rows("select id,text,color,left" + BUTTON2));
		assertEquals(Arrays.asList("0"), rows("select count(*) from tmp"));
	}

	@Test
	public void setfavoriteListsThePageByItsTitle() throws Exception {
		// Marked page4 first and page0 second, yet page0 comes first in the list; each entry has
		// the form title#gotopage#page.
		dbmanager._setfavorite(ba, "page4", 1);
		dbmanager._setfavorite(ba, "page0", 1);
		List<Object> favorites = dbmanager._getfavorite(ba).getObject();
		String title = rows("select text from views where page='page4' and type='header'").get(0);
		// page0 has no header: its first longer text names it
		assertEquals(Arrays.asList((Object) "دکمه جدید#gotopage#page0", title + "#gotopage#page4"), favorites);
		// Clearing page4 with 0 leaves only page0's entry.
		dbmanager._setfavorite(ba, "page4", 0);
		assertEquals(1, dbmanager._getfavorite(ba).getSize());
	}

	@Test
	public void readsettingReadsInfoDng() throws Exception {
		assertEquals("هدی", dbmanager._readsetting(ba, "appname"));
		// An unknown key gives an empty string, not null.
		assertEquals("", dbmanager._readsetting(ba, "missing"));
	}

	@Test
	public void showmobiletreeviewBuildsTheTreeStyledByLevel() throws Exception {
		// Opens the table of contents first so a fehrest activity exists, and its BA is what the
		// tree builder and the new panel use.
		host.click(host.find("فهرست مطالب"));
		assertTrue(host.top() instanceof fehrest);
		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(fehrest.mostCurrent.activityBA, "");
		dbmanager._showmobiletreeview(fehrest.mostCurrent.activityBA, panel);

		// each entry with the colour of its level's row, in the tree's order
		List<String> entries = rows("select titr,color from fehrest join views on page=fehrestpage and type='L'||(1+(L2>0)+(L3>0)+(L4>0))"
				+ " where fehrestpage='fehrest1' order by L1,L2,L3,L4");
		// The query derives each entry's level from how many of L2..L4 are non-zero, e.g. L2>0
		// with L3 and L4 zero gives type L2, and joins that level's views row for its colour;
		// there must be one button per entry.
		assertEquals(entries.size(), panel.getObject().getChildCount());
		int top = 0;
		for (int i = 0; i < entries.size(); i++) {
			String[] r = entries.get(i).split("\\|");
			Button b = (Button) panel.GetView(i).getObject();
			assertEquals(r[0], b.getText().toString());
			// Each assertion's message is the entry's title, so a failure names the entry; colour
			// strings become ints through code._int2rgb.
			assertEquals(r[0], code._int2rgb(ba, r[1]), ((GradientDrawable) b.getBackground()).getColor().getDefaultColor());
			// The buttons are stacked without gaps: each one's top is the sum of the heights above
			// it, and the panel is as tall as all of them together.
			assertEquals(r[0], top, panel.GetView(i).getTop());
			top += panel.GetView(i).getHeight();
		}
		assertEquals(top, panel.getHeight());
		// Button heights are not uniform: the first is taller than the fourth.
		assertTrue(panel.GetView(0).getHeight() > panel.GetView(3).getHeight());
	}

	@Test
	public void closeSqlClosesTheDatabase() throws Exception {
		dbmanager._close_sql(ba);
		// After the close, _sql1 is no longer initialized, so rows() cannot be used afterwards in
		// this test.
		assertFalse(dbmanager._sql1.IsInitialized());
	}
}
