// Stand-in for the B4A audio library's MediaPlayerStream: plays an http stream; raises <event>_streamready, _complete and _streamerror.
package anywheresoftware.b4a.audio;

import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class MediaPlayerStreamWrapper extends AbsObjectWrapper<MediaPlayer> {
	private boolean prepared;

	/** A new player (the old one is released) that raises the events of eventName. */
	public void Initialize(final BA ba, String eventName) {
		if (getObjectOrNull() != null)
			getObject().release();
		prepared = false;
		final String event = eventName.toLowerCase(BA.cul);
		MediaPlayer mp = new MediaPlayer();
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer p) {
				prepared = true;
				ba.raiseEvent2(MediaPlayerStreamWrapper.this, true, event + "_streamready", false);
			}
		});
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer p) {
				ba.raiseEvent2(MediaPlayerStreamWrapper.this, true, event + "_complete", false);
			}
		});
		mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			public boolean onError(MediaPlayer p, int what, int extra) {
				prepared = false;
				if (!ba.subExists(event + "_streamerror"))
					return false;
				ba.raiseEvent2(MediaPlayerStreamWrapper.this, true, event + "_streamerror", false, what, extra);
				return true;
			}
		});
		setObject(mp);
	}

	/** Starts preparing the stream; <event>_streamready follows when it can play. */
	public void Load(BA ba, String url) throws IOException {
		MediaPlayer mp = getObject();
		prepared = false;
		mp.reset();
		mp.setDataSource(url);
		mp.prepareAsync();
	}

	public void Play() {
		getObject().start();
	}

	public void Pause() {
		if (prepared && getObject().isPlaying())
			getObject().pause();
	}

	/** Stops playing, or cancels a stream still preparing; Load must be called before playing again. */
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
