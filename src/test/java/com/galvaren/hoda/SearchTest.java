/*
 * Tests search and favourites by typing into the search box, reading result rows back from the
 * view tree and checking which text their coloured spans cover. A result row is any TextView whose
 * tag starts with gotopage#, the rest of the tag naming the page it opens. type fills the first
 * EditText it finds, appends a line break and runs the looper so the search completes. The search
 * method is chosen by clicking its button, before or after typing; clicking one after typing
 * searches the box's text again.
 */
package com.galvaren.hoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search (ShowSearchPage: methods fehrest, matn, all; a result opens its page highlighted) and favourites. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	/**
	 * Toast text shown when a search or the favourites list finds no rows.
	 */
	private static final String NOT_FOUND = "یافت نشد";

	/** Types the text into the search box, then a line break. */
	private static void type(AppHost host, String text) {
		for (View v : AppHost.views(host.top().getWindow().getDecorView()))
			if (v instanceof EditText) {
				((EditText) v).setText(text);
				((EditText) v).append("\n");
				// The appended line break starts the search; the assertion then shows the box
				// holds only the typed text, so the line break is not kept.
				assertEquals(text, ((EditText) v).getText().toString());
				host.run(500);
				return;
			}
		// Fails the test when the top window has no EditText.
		throw new AssertionError("no search box");
	}

	/** The result rows: the labels whose tag opens a page. */
	private static List<TextView> rows(AppHost host) {
		List<TextView> l = new ArrayList<>();
		for (View v : AppHost.views(host.top().getWindow().getDecorView()))
			if (v instanceof TextView && String.valueOf(v.getTag()).startsWith("gotopage#"))
				l.add((TextView) v);
		return l;
	}

	/** The text that a span of the given kind and colour covers from its start, as long as the word. */
	private static String marked(TextView v, Class<?> kind, int color, String word) {
		Spanned s = (Spanned) v.getText();
		for (Object o : s.getSpans(0, s.length(), kind)) {
			// Any span that is not a ForegroundColorSpan is cast as a BackgroundColorSpan, so kind
			// must be one of those two.
			int c = o instanceof ForegroundColorSpan ? ((ForegroundColorSpan) o).getForegroundColor() : ((BackgroundColorSpan) o).getBackgroundColor();
			int start = s.getSpanStart(o);
			// Only spans of the right colour that start early enough to fit the word count, and
			// the first such span wins; null means there is none. For a 10-character text, a span
			// starting at index 8 cannot hold a 3-letter word.
			if (c == color && start + word.length() <= s.length())
				return s.subSequence(start, start + word.length()).toString();
		}
		return null;
	}

	@Test
	public void textSearchOpensThePageWithTheWordHighlightedAndBackReturns() {
		AppHost host = AppHost.start();
		host.click(host.find("جستجو"));
		assertTrue(host.top() instanceof search);
		host.click(host.find("متن"));
		type(host, "نور");
		List<TextView> rows = rows(host);
		// The text method finds three pages, each with the word in red; book1's row starts with
		// its title after a dash, then an excerpt after an ellipsis.
		assertEquals(3, rows.size());
		TextView book = null;
		for (TextView r : rows) {
			assertEquals("نور", marked(r, ForegroundColorSpan.class, Color.RED, "نور"));
			if (r.getTag().equals("gotopage#book1"))
				book = r;
		}
		assertTrue(book.getText().toString().startsWith("-کتاب نور\n..."));

		host.click(book);
		assertTrue(host.top() instanceof page);
		TextView body = (TextView) host.find("هر روز صفحه ای از این کتاب بخوانید تا نور آن در زندگی شما بماند و راه را روشن کند.");
		// On the opened page the word is marked with a background span of rgb(255,194,108).
		assertEquals("نور", marked(body, BackgroundColorSpan.class, Color.rgb(255, 194, 108), "نور"));

		host.back();
		assertTrue(host.top() instanceof search);
		// Back returns to search, with home below it.
		assertEquals(2, host.stack.size());
	}

	@Test
	public void eachMethodListsItsResultsAndNoneShowsNotFound() {
		AppHost host = AppHost.start();
		host.click(host.find("جستجو"));
		// an empty box starts no search
		host.click(host.find("همه"));
		// With an empty box, choosing the all method lists nothing and shows no toast.
		assertEquals(0, rows(host).size());
		assertEquals(0, ShadowToast.shownToastCount());

		type(host, "نور");
		// Typed while the all method is chosen, the word gives 10 rows; switching to the fehrest
		// method gives 7 titles, each after a leading space.
		assertEquals(10, rows(host).size());
		host.click(host.find("فهرست"));
		List<String> texts = new ArrayList<>();
		for (TextView r : rows(host)) {
			texts.add(r.getText().toString());
			assertEquals("نور", marked(r, ForegroundColorSpan.class, Color.RED, "نور"));
		}
		assertEquals(7, texts.size());
		assertTrue(texts.contains(" کتاب نور") && texts.contains(" بند یکم: نور دانش"));

		type(host, "xyz");
		assertEquals(0, rows(host).size());
		// No match: no rows, and the not-found toast.
		assertEquals(NOT_FOUND, ShadowToast.getTextOfLatestToast());

		// translations, where case counts as it does in marking the word; two words are also found
		// apart; a long phrase stays whole in the excerpt
		host.click(host.find("متن"));
		type(host, "Light");
		// A capitalised word finds nothing in the translations, while two lowercase words found
		// apart give two rows.
		assertEquals(0, rows(host).size());
		type(host, "light book");
		assertEquals(2, rows(host).size());
		assertEquals("light", marked(rows(host).get(0), ForegroundColorSpan.class, Color.RED, "light"));
		type(host, "something to teach");
		assertEquals(1, rows(host).size());
		assertEquals("something to teach", marked(rows(host).get(0), ForegroundColorSpan.class, Color.RED, "something to teach"));
	}

	@Test
	public void favouritesListThePagesMarkedFavourite() {
		AppHost host = AppHost.start();
		host.click(host.find("علاقمندی ها"));
		assertTrue(host.top() instanceof search);
		// With no favourites, the list is empty with the toast, and Back returns home.
		assertEquals(0, rows(host).size());
		assertEquals(NOT_FOUND, ShadowToast.getTextOfLatestToast());
		host.back();
		assertTrue(host.top() instanceof home);

		host.click(host.find("کتاب نور"));
		host.click(host.find("Favorite"));
		host.back();
		host.click(host.find("علاقمندی ها"));
		// The favourites screen shows its own title in place of the search label.
		assertTrue(host.texts().contains("علاقمندی ها"));
		assertTrue(!host.texts().contains("جستجو"));
		List<TextView> rows = rows(host);
		assertEquals(1, rows.size());
		// The one favourite row holds book1's title after a space and opens that page.
		assertEquals(" کتاب نور", rows.get(0).getText().toString());
		host.click(rows.get(0));
		assertTrue(host.top() instanceof page);
		assertEquals("book1", home._dbpage);
	}

	@Test
	public void resultListEndsAtTheScreensFootAndARowOfATypeNotShownEndsTheBuildersWait() throws Exception {
		AppHost host = AppHost.start();
		host.click(host.find("جستجو"));
		View list = search.mostCurrent._searchscrollview.getObject();
		// The result list's bottom is at its parent's full height.
		assertEquals(((View) list.getParent()).getHeight(), list.getBottom());

		// Adds an L1 row to search1 and points the builder at it; search does not show L1 views,
		// yet _makeview must still raise _finalize from 0 to 1.
		dbmanager._add_view(search.mostCurrent.activityBA, "search1", "L1", "0", "0", "10", "5");
		home._dbviewtype = "L1";
		home._dbviewid = "1";
		search._finalize = 0;
		search._makeview();
		assertEquals(1, search._finalize);
	}
}
