// Stand-in for the B4A video player library's SimpleExoPlayerViewWrapper: a SurfaceView that shows the player's video.
package anywheresoftware.b4a.objects;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import anywheresoftware.b4a.BA;

public class SimpleExoPlayerViewWrapper extends ViewWrapper<SurfaceView> {
	private SimpleExoPlayerWrapper player;

	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new SurfaceView(ba.context));
		super.innerInitialize(ba, eventName, true);
		getObject().getHolder().addCallback(new SurfaceHolder.Callback() {
			public void surfaceCreated(SurfaceHolder holder) {
				if (player != null && player.IsInitialized())
					player.getObject().setDisplay(holder);
			}

			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}

			public void surfaceDestroyed(SurfaceHolder holder) {
				if (player != null && player.IsInitialized())
					player.getObject().setDisplay(null);
			}
		});
	}

	public void setPlayer(SimpleExoPlayerWrapper player) {
		this.player = player;
		if (getObject().getHolder().getSurface() != null && getObject().getHolder().getSurface().isValid())
			player.getObject().setDisplay(getObject().getHolder());
	}
}
