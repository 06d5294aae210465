/*
 * Tests sound and video playback on the app's second page, driven through AppHost, which starts
 * the app and then clicks, finds views and runs time. The asset test plays a 2 s sound, moves its
 * seek bar by touch, pauses and resumes it, then closes the panel. The stream test first registers
 * a duration and a preparation delay for the stream URL so that the shadow player can prepare it,
 * then plays it on home and on the page. It checks the progress dialog, the download button's
 * place and the browser intent. The video test checks that the player activity releases its
 * MediaPlayer on back.
 */
package com.galvaren.hoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/** Sound and video: page's playsound action from page4's buttons (an asset sound, an http stream, an mp4). */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	/**
	 * Both the stream buttons and the download button use this URL: the stream test registers
	 * media info under its data source and expects it as the browser intent's data.
	 */
	private static final String STREAM = "http://acmedev.example/audio/sample.mp3";

	private static AppHost page4() {
		AppHost host = AppHost.start();
		host.click(host.find("صفحه دوم"));
		assertTrue(host.top() instanceof page);
		return host;
	}

	/** A finger put down and lifted at the given fraction of the seek bar's track. */
	private static void touch(SeekBar bar, double fraction) {
		// The track is the bar's width without its paddings, so a padding of 16 on each side of a
		// 332 px bar gives a 300 px track, and a fraction of 0.75 gives x = 16 + 225 = 241.
		float x = (float) (bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()));
		long t = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, bar.getHeight() / 2f, 0));
		// Runs the work the touch posted on the main looper, so the seek the bar's listener makes
		// has reached the player before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int top(View v) {
		// The view's top as a whole percent of its parent's height, truncated: a top of 864 in a
		// 960 px parent gives 90, and 100 means the view starts at the parent's bottom edge.
		return v.getTop() * 100 / ((View) v.getParent()).getHeight();
	}

	@Test
	public void assetSoundPlaysInThePanelWithItsSeekBar() {
		AppHost host = page4();
		SeekBar bar = page.mostCurrent._seekbar1.getObject();
		host.click(host.find("پخش صوت")); // 2 s of sound, 1 s of it played
		ShadowMediaPlayer mp = shadowOf(page._mp.getObject());
		assertEquals(90, top(page.mostCurrent._playerpanel.getObject()));
		assertFalse(page.mostCurrent._download.getVisible());
		assertEquals(State.STARTED, mp.getState());
		// Progress is a percent of the duration: 1000 ms played of 2000 ms gives 50.
		assertEquals(50, bar.getProgress());

		touch(bar, 0.75);
		// 0.75 of the 2000 ms duration is 1500 ms.
		assertEquals(1500, mp.getCurrentPositionRaw());
		// The first click pauses. The position stays at the seeked 1500 ms, and the bar keeps 75
		// rather than the 50 it showed before the touch.
		host.click(page.mostCurrent._play.getObject());
		assertEquals(State.PAUSED, mp.getState());
		assertEquals(1500, mp.getCurrentPositionRaw());
		assertEquals(75, bar.getProgress());
		// The second click resumes from 1500 ms. The test expects playback to have completed and
		// the seek timer to be off once the click returns.
		host.click(page.mostCurrent._play.getObject());
		assertEquals(State.PLAYBACK_COMPLETED, mp.getState());
		assertFalse(page._timer.getEnabled());

		host.click(page.mostCurrent._close.getObject());
		assertEquals(State.STOPPED, mp.getState());
		// Closing moves the panel back down to the parent's bottom edge, from the 90 it had while
		// playing.
		assertEquals(100, top(page.mostCurrent._playerpanel.getObject()));
	}

	@Test
	public void streamPlaysWhenReadyAndSeeksThroughJavaObject() {
		AppHost host = AppHost.start();
		// MediaInfo takes a duration and a preparation delay, so the stream lasts 10 000 ms and
		// becomes prepared 1500 ms after preparation starts.
		host.media.put(DataSource.toDataSource(STREAM), new ShadowMediaPlayer.MediaInfo(10000, 1500));
		// on home too the stream, started over the asset sound, loads and then plays
		host.click(host.find("پخش صوت"));
		host.click(host.find("پخش صوت آنلاین"));
		// Two seconds pass the 1.5 s preparation delay, so the stream on home has started.
		host.run(2000);
		assertEquals(State.STARTED, shadowOf(home._mps.getObject()).getState());

		host.click(host.find("صفحه دوم"));
		host.click(host.find("پخش صوت"));
		host.click(host.find("پخش صوت آنلاین")); // stops the asset sound and its seek timer
		assertEquals(State.STOPPED, shadowOf(page._mp.getObject()).getState());
		ShadowMediaPlayer mp = shadowOf(page._mps.getObject());
		// The newest dialog is the progress dialog that stays open while the stream prepares.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertEquals(State.PREPARING, mp.getState());
		assertTrue(page.mostCurrent._download.getVisible());
		// the download button ends 2% of the width before close
		View download = page.mostCurrent._download.getObject(), close = page.mostCurrent._close.getObject();
		// The tolerance of 1 px allows for rounding of the percent-based layout.
		assertEquals(close.getLeft() - 0.02 * ((View) close.getParent()).getWidth(), download.getRight(), 1);
		host.run(2000); // ready at 1.5 s, a tick 1 s later
		assertFalse(progress.isShowing());
		assertEquals(State.STARTED, mp.getState());
		SeekBar bar = page.mostCurrent._seekbar1.getObject();
		// 10 is a percent of the 10 000 ms duration, so the bar reads about 1000 ms played.
		assertEquals(10, bar.getProgress());

		touch(bar, 0.5);
		// Half of the 10 000 ms duration is 5000 ms.
		assertEquals(5000, mp.getCurrentPositionRaw());
		host.click(page.mostCurrent._download.getObject());
		// The download button's intent is the last one the host recorded as leaving the app.
		Intent browser = host.external.get(host.external.size() - 1);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(STREAM, browser.getDataString());
	}

	@Test
	public void mp4OpensThePlayerUntilBack() {
		AppHost host = page4();
		host.click(host.find("پخش ویدیو"));
		assertTrue(host.top() instanceof player);
		// The player activity shows the file name among its texts.
		assertTrue(host.texts().contains("clip.mp4"));
		MediaPlayer video = player._player1.getObject();
		assertEquals(State.STARTED, shadowOf(video).getState());

		host.back();
		// END is the shadow state after release(), so going back releases the video player before
		// the page returns to the top.
		assertEquals(State.END, shadowOf(video).getState());
		assertTrue(host.top() instanceof page);
	}
}
