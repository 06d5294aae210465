// Stand-in for the B4A audio library's MediaPlayerStream: plays an http stream; raises <event>_streamready, _complete and _streamerror.
package anywheresoftware.b4a.audio;

import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;

public class MediaPlayerStreamWrapper extends MediaPlayerWrapper {
	/** A new player (the old one is released) that raises the events of eventName. */
	public void Initialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul);
		// No _streambuffer event here, unlike B4A's MediaPlayerStream, which raises StreamBuffer
		// while it buffers.
		MediaPlayer mp = newPlayer();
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
	}

	/** Starts preparing the stream; <event>_streamready follows when it can play. */
	public void Load(BA ba, String url) throws IOException {
		MediaPlayer mp = getObject();
		prepared = false;
		mp.reset();
		mp.setDataSource(url);
		mp.prepareAsync();
	}
}
