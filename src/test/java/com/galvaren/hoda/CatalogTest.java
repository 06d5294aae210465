package com.galvaren.hoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The catalog: page images over a strip of thumbnails, taps, snapping, and Back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CatalogTest {
	private AppHost host;

	/** page1's catalog button opens catalog1. */
	private void openCatalog() {
		host = AppHost.start();
		host.click(host.find("کاتالوگ"));
		assertTrue(host.top() instanceof catalog);
	}

	/** The page strip (0) or the thumbnail strip (1). */
	private HorizontalScrollView strip(int i) {
		for (View v : AppHost.views(host.top().getWindow().getDecorView()))
			if (v instanceof HorizontalScrollView && i-- == 0)
				return (HorizontalScrollView) v;
		throw new AssertionError("no strip " + i);
	}

	private View item(int stripIndex, int i) {
		return ((ViewGroup) strip(stripIndex).getChildAt(0)).getChildAt(i);
	}

	/** Whether the thumbnail at i shows this asset. */
	private boolean shows(int i, String asset) throws Exception {
		Bitmap expected = BitmapFactory.decodeStream(host.app.getAssets().open(asset));
		return ((BitmapDrawable) item(1, i).getBackground()).getBitmap().sameAs(expected);
	}

	@Test
	public void thumbnailTapScrollsAndHighlightsImageTapOpensItsPageAndBackReturns() throws Exception {
		openCatalog();
		HorizontalScrollView pages = strip(0);
		assertEquals(4, ((ViewGroup) pages.getChildAt(0)).getChildCount());
		assertTrue(shows(0, "catalog1_th.png"));
		assertTrue(shows(2, "catalog3_t.png"));

		host.click(item(1, 2));
		assertEquals(2 * pages.getWidth(), pages.getScrollX());
		assertTrue(shows(2, "catalog3_th.png"));
		assertTrue(shows(0, "catalog1_t.png"));

		host.click(item(0, 3)); // catalog4's target is page4
		assertTrue(host.top() instanceof page);
		assertEquals("page4", home._dbpage);
		assertTrue(host.texts().contains("صفحه دوم"));
		host.back();
		assertTrue(host.top() instanceof catalog);
		host.back();
		assertTrue(host.top() instanceof home);
	}

	/** A sideways drag in four steps of 20 ms; a finger that rests before release stops the fling. */
	private void swipe(View v, float fromX, float toX, boolean rest) {
		long down = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		for (int step = 1; step <= 4; step++) {
			host.run(20);
			v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 4, 200, 0));
		}
		if (rest) {
			host.run(200);
			v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, toX, 200, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, 200, 0));
	}

	@Test
	public void releasedSwipeSnapsToTheNearestImage() throws Exception {
		openCatalog();
		HorizontalScrollView pages = strip(0);
		int w = pages.getWidth();

		swipe(pages, w * 0.9f, w * 0.6f, true); // less than half an image
		assertTrue(pages.getScrollX() > 0);
		host.run(500);
		assertEquals(0, pages.getScrollX());
		assertTrue(shows(0, "catalog1_th.png"));

		swipe(pages, w * 0.9f, w * 0.2f, true); // past half an image
		assertTrue(pages.getScrollX() > w / 2);
		host.run(500);
		assertEquals(w, pages.getScrollX());
		assertTrue(shows(1, "catalog2_th.png"));
		assertTrue(shows(0, "catalog1_t.png"));

		// released while moving fast: the snap waits for the fling to slow down
		swipe(pages, w * 0.9f, w * 0.3f, false);
		host.run(100);
		assertNotEquals(0, pages.getScrollX() % w);
		host.run(1000);
		assertEquals(0, pages.getScrollX() % w);
	}
}
