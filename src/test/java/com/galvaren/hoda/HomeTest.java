/*
 * Drives home through AppHost clicks and Back presses, starting the app afresh in each test.
 * Results are read from the AppHost stack, the shown texts and the recorded external intents,
 * along with Robolectric shadows for the alert dialog, toasts and the media player. Several checks
 * depend on static state in home, such as the media player and its playing flag, which page
 * activities read and change as well.
 */
package com.galvaren.hoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Home (page1): its click actions, leaving the app, the slide menu and the background sound. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	@Test
	public void gotopageOpensThePageOverHomeAndBackReturns() {
		AppHost host = AppHost.start();
		// gotopage stacks a page activity on top of home instead of replacing it; Back pops it,
		// leaving home alone with its welcome text.
		host.click(host.find("صفحه دوم"));
		assertTrue(host.top() instanceof page);
		assertTrue(host.stack.get(0).get() instanceof home);
		assertTrue(host.texts().contains("بازگشت به خانه"));
		host.back();
		assertEquals(1, host.stack.size());
		assertTrue(host.top() instanceof home);
		assertTrue(host.texts().contains("به برنامه هدی خوش آمدید"));
	}

	@Test
	public void exitAppAndBackCloseTheApp() {
		AppHost host = AppHost.start();
		// The exit action empties the whole stack, both from home and from a page two activities
		// deep; Back on home empties it as well.
		host.click(host.find("خروج"));
		assertTrue(host.stack.isEmpty());

		host = AppHost.start();
		host.back();
		assertTrue(host.stack.isEmpty());

		host = AppHost.start();
		host.click(host.find("صفحه دوم"));
		host.click(host.find("خروج"));
		assertTrue(host.stack.isEmpty());
	}

	@Test
	public void slideMenuOpensFromItsIconAndBackClosesItFirst() {
		AppHost host = AppHost.start();
		home h = (home) host.top();
		// The menu's state is read from its panel's left edge: 0 when open, the activity's width
		// when slid off to the right.
		View icon = h._slidemenu.getObject();
		assertEquals(View.VISIBLE, icon.getVisibility());
		host.click(icon);
		assertEquals(0, h._slidemenupanel.getLeft());
		// With the menu open, Back only closes it, and home stays in the stack.
		host.back();
		assertEquals(h._activity.getWidth(), h._slidemenupanel.getLeft());
		assertEquals(1, host.stack.size());
		host.click(icon);
		// The menu's own close item slides it away in the same way.
		host.click(host.find("بستن منو"));
		assertEquals(h._activity.getWidth(), h._slidemenupanel.getLeft());
	}

	@Test
	public void backgroundSoundButtonTogglesThePlayer() {
		AppHost host = AppHost.start();
		home h = (home) host.top();
		// home's player and its playing flag are static, so the page activity below reads and
		// toggles the same ones.
		ShadowMediaPlayer player = shadowOf(home._mpb.getObject());
		assertFalse(home._isplayingbacksound);
		host.click(h._backsound.getObject());
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
		// A second click pauses the player rather than stopping it, and clears the flag.
		host.click(h._backsound.getObject());
		assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
		assertFalse(home._isplayingbacksound);

		// page4 has page1's sound: its icon shows the same state
		host.click(host.find("صفحه دوم"));
		// Compares bitmaps by identity: with the sound paused, the page's icon uses
		// _pausebacksound; once the page's own button starts the sound, a newly opened page uses
		// _playbacksound.
		assertSame(page.mostCurrent._pausebacksound.getObject(), ((BitmapDrawable) page.mostCurrent._backsound.getObject().getBackground()).getBitmap());
		host.click(page.mostCurrent._backsound.getObject());
		assertTrue(home._isplayingbacksound);
		host.back();
		host.click(host.find("صفحه دوم"));
		assertSame(page.mostCurrent._playbacksound.getObject(), ((BitmapDrawable) page.mostCurrent._backsound.getObject().getBackground()).getBitmap());
	}

	@Test
	public void messagesLinksAndZoom() {
		AppHost host = AppHost.start();
		// «پیام» waits for its click animation (clickbutton, 200 ms); «پیام کوتاه»'s (blur) ends at once
		host.find("پیام").performClick();
		// 100 ms of a 200 ms animation leaves no dialog yet; host.run then lets the rest elapse so
		// the dialog appears.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		host.run(1000);
		assertEquals("سلام! این یک پیام از برنامه هدی است.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		host.click(host.find("پیام کوتاه"));
		assertEquals("این یک پیام کوتاه است", ShadowToast.getTextOfLatestToast());
		host.click(host.find("تماس با ما"));
		host.click(host.find("وب سایت"));
		// host.external records started intents in click order, so index 0 is the call link and 1
		// the web link; only the call's data is checked.
		assertEquals("tel:02100000000", host.external.get(0).getDataString());
		assertEquals(Intent.ACTION_VIEW, host.external.get(1).getAction());
		assertEquals("http://acmedev.example/", host.external.get(1).getDataString());

		home h = (home) host.top();
		host.click(host.find("بزرگنمایی تصویر"));
		assertTrue(h._zoomimage.getVisible());
		// Back first hides the zoomed image and keeps home open.
		host.back();
		assertFalse(h._zoomimage.getVisible());
		assertEquals(1, host.stack.size());
	}
}
