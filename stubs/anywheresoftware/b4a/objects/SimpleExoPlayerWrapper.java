// Stand-in for the B4A video player library's SimpleExoPlayerWrapper, on Android's own MediaPlayer.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class SimpleExoPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	private boolean prepared, playWhenReady;

	public void Initialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul);
		MediaPlayer mp = new MediaPlayer();
		// Preparing raises no <event>_ready here, and no <event>_error is ever raised, while the
		// library's player raises both.
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer p) {
				prepared = true;
				if (playWhenReady)
					p.start();
			}
		});
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer p) {
				ba.raiseEvent(SimpleExoPlayerWrapper.this, event + "_complete");
			}
		});
		prepared = false;
		setObject(mp);
	}

	/** The source of a file: an asset or a file of a folder. */
	public Object CreateFileSource(String dir, String fileName) throws IOException {
		if (dir.equals(File.getDirAssets()))
			return BA.applicationContext.getAssets().openFd(fileName);
		return File.Combine(dir, fileName);
	}

	/**
	 * Prepare works only once per Initialize here, because MediaPlayer takes a data source only
	 * while idle; the library's player takes a new source each time.
	 */
	public void Prepare(Object source) throws IOException {
		if (source instanceof AssetFileDescriptor) {
			AssetFileDescriptor fd = (AssetFileDescriptor) source;
			getObject().setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
		} else {
			getObject().setDataSource((String) source);
		}
		getObject().prepareAsync();
	}

	public void setPlayWhenReady(boolean play) {
		playWhenReady = play;
		if (!prepared)
			return;
		if (play)
			getObject().start();
		else
			getObject().pause();
	}

	public void Release() {
		if (IsInitialized())
			getObject().release();
		setObject(null);
		prepared = false;
	}
}
