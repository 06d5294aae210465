/*
 * Checks the app's first screen after start: one activity on the stack, a non-empty database file
 * in the files dir and an opened SQL connection. It also checks the header's colour and position
 * and places the second-page button at percent offsets of the activity's size. It then draws the
 * whole window into a bitmap, writes it to target/screen.png and prints the screen's texts.
 */
package com.galvaren.hoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: main copies and opens the database, then home shows page1. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Test
	public void mainCopiesTheDatabaseAndHomeShowsPage1() throws Exception {
		AppHost host = AppHost.start();
		assertTrue(host.top() instanceof home);
		assertEquals(1, host.stack.size());
		File db = new File(host.app.getFilesDir(), "com.galvaren.hoda1");
		assertTrue(db.length() > 0);
		assertTrue(dbmanager._sql1.IsInitialized());

		TextView header = (TextView) host.find("هدی");
		assertEquals(Color.rgb(0, 105, 92), ((ColorDrawable) header.getBackground()).getColor());
		assertEquals(0, header.getTop());
		TextView second = (TextView) host.find("صفحه دوم");
		assertEquals(Color.WHITE, second.getCurrentTextColor());
		// Integer percent of the activity's width: a width of 480 gives 52 × 480 / 100 = 249,
		// truncated from 249.6.
		assertEquals(52 * home.mostCurrent._activity.getWidth() / 100, second.getLeft());
		// The top is 8% of the height by the same integer arithmetic, so a height of 800 gives 64.
		assertEquals(8 * home.mostCurrent._activity.getHeight() / 100, second.getTop());

		View root = host.top().getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		// FileOutputStream needs the folder to exist. The path is relative to the working
		// directory the tests run in.
		new File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved as target/screen.png; its texts: " + host.texts());
	}
}
