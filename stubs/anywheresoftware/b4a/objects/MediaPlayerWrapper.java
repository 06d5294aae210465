// Stand-in for the B4A runtime's MediaPlayer: plays a sound file from the assets or a folder; raises <event>_complete at the end.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	protected boolean prepared;

	/** A new player in place of the old one, which is released. */
	protected MediaPlayer newPlayer() {
		if (getObjectOrNull() != null)
			getObject().release();
		prepared = false;
		MediaPlayer mp = new MediaPlayer();
		setObject(mp);
		return mp;
	}

	/** A new player whose end raises <eventName>_complete. */
	public void Initialize2(final BA ba, String eventName) {
		MediaPlayer mp = newPlayer();
		final String event = eventName.toLowerCase(BA.cul) + "_complete";
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer p) {
				ba.raiseEvent2(MediaPlayerWrapper.this, true, event, false);
			}
		});
	}

	/** Loads the file (an asset when dir is File.getDirAssets()) and prepares it. */
	public void Load(String dir, String fileName) throws IOException {
		MediaPlayer mp = getObject();
		prepared = false;
		mp.reset();
		if (dir.equals(File.getDirAssets())) {
			AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
			try {
				mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			} finally {
				fd.close();
			}
		} else {
			mp.setDataSource(new java.io.File(dir, fileName).toString());
		}
		mp.prepare();
		prepared = true;
	}

	public void Play() {
		getObject().start();
	}

	public void Pause() {
		if (prepared && getObject().isPlaying())
			getObject().pause();
	}

	/** Stops playing (or drops a file that is not ready); Load must be called before playing again. */
	public void Stop() {
		if (prepared)
			getObject().stop();
		else
			getObject().reset();
		prepared = false;
	}

	public int getDuration() {
		return getObject().getDuration();
	}

	public int getPosition() {
		return getObject().getCurrentPosition();
	}

	public void setPosition(int position) {
		getObject().seekTo(position);
	}
}
