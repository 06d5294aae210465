package com.galvaren.hoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.util.DataSource;

/** The slide book ("khooshehbook" type, page2): slides of image and sound, counter, controls, page3 after the last. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideBookTest {
	/**
	 * Set by openPage2 at the start of each test; every helper below reads the app through it.
	 */
	private AppHost host;

	/**
	 * Runs after each test, so the byte-naming transform set in openPage2 does not carry over into
	 * later tests.
	 */
	@After
	public void restoreDataSources() {
		DataSource.reset();
	}

	/** The app started as dbmanager._initsql leaves it when the asset khbook.khsh exists, then page2 opened. */
	private void openPage2() throws Exception {
		// an asset's data source is named by its bytes, so that a test can tell which sound plays
		DataSource.setFileDescriptorTransform((fd, offset) -> {
			try {
				// Reads from the asset's start offset to the end of the file. Two assets get the
				// same name only when those bytes hash alike. The int cast limits this to files
				// under 2 GB.
				FileChannel c = new FileInputStream(fd).getChannel();
				ByteBuffer b = ByteBuffer.allocate((int) (c.size() - offset));
				c.read(b, offset);
				return "asset " + Arrays.hashCode(b.array());
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		});
		host = AppHost.start();
		// Both values are set before page starts, so page reads them as it opens.
		code._apptype = "khooshehbook";
		home._dbpage = "page2";
		anywheresoftware.b4a.keywords.Common.StartActivity(home.processBA, page.getObject());
		host.run(500);
		assertTrue(host.top() instanceof page);
	}

	private View view(String tag) {
		return host.find(tag + "#0#null");
	}

	private boolean shows(String tag, String asset) throws Exception {
		// sameAs compares pixels, so this holds only when the background was decoded from that
		// very asset.
		return ((BitmapDrawable) view(tag).getBackground()).getBitmap().sameAs(BitmapFactory.decodeStream(host.app.getAssets().open(asset)));
	}

	/** Slide n: its counter, its image and its sound playing. */
	private void assertSlide(int n) throws Exception {
		// The counter always ends with 3, the number of slides in the book.
		assertEquals(n + " از 3", ((TextView) view("SlideCounter#NoDelete")).getText().toString());
		assertTrue(shows("KhBookPic#NoDelete", "slide" + n + ".png"));
		try (AssetFileDescriptor fd = host.app.getAssets().openFd("slide" + n + ".wav")) {
			// The data source is rebuilt through the same transform, so this matches only when the
			// player holds this slide's sound.
			assertEquals(DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()), shadowOf(page._mp.getObject()).getDataSource());
		}
		assertTrue(page._mp.getObject().isPlaying());
	}

	@Test
	public void page2ShowsSlide1AndTheEndOfEachSoundMovesOnUntilPage3() throws Exception {
		openPage2();
		assertSlide(1);
		assertTrue(shows("PauseKhBook#NoDelete", "pause.dng"));
		host.run(2000); // slide 1's sound (2 s) ends
		assertSlide(2);
		host.run(2000);
		assertSlide(3);
		host.run(2000); // the last sound ends
		assertTrue(host.texts().contains("پایان کتاب"));
		assertEquals("page3", home._dbpage);
	}

	/** A tap with a short run, so that the 2 s slide sounds do not end meanwhile. */
	private void tap(View v) {
		assertTrue(v.performClick());
		// 100 ms is far shorter than a 2 s sound, so no slide advances on its own during a tap.
		host.run(100);
	}

	@Test
	public void nextPreviousPauseAndPlay() throws Exception {
		openPage2();
		tap(host.find("بعدی"));
		assertSlide(2);
		tap(host.find("قبلی"));
		assertSlide(1);
		tap(host.find("قبلی")); // no slide before the first
		assertSlide(1);

		tap(view("PauseKhBook#NoDelete"));
		assertTrue(shows("PauseKhBook#NoDelete", "play.dng"));
		// 3 s is longer than the whole 2 s sound, so the sound would have ended had it kept
		// playing.
		host.run(3000); // a paused sound does not end
		assertFalse(page._mp.getObject().isPlaying());
		assertEquals("1 از 3", ((TextView) view("SlideCounter#NoDelete")).getText().toString());
		tap(view("PauseKhBook#NoDelete"));
		assertSlide(1);
		assertTrue(shows("PauseKhBook#NoDelete", "pause.dng"));

		// Two taps from slide 1 reach slide 3, the last one.
		tap(host.find("بعدی"));
		tap(host.find("بعدی"));
		assertSlide(3);
		tap(host.find("بعدی")); // past the last slide
		assertTrue(host.texts().contains("پایان کتاب"));
	}
}
