// Stand-in for the B4A runtime's Timer: raises <event>_tick every interval on the main thread while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String event;
	private long interval;
	private boolean enabled;
	private Runnable tick;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.event = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		if (enabled == this.enabled)
			return;
		if (enabled && ba == null)
			throw new RuntimeException("Timer should first be initialized.");
		this.enabled = enabled;
		if (tick != null)
			BA.handler.removeCallbacks(tick);
		tick = null;
		if (enabled) {
			tick = new Runnable() {
				public void run() {
					if (tick != this)
						return;
					BA.handler.postDelayed(this, Timer.this.interval);
					ba.raiseEvent2(Timer.this, false, event, false);
				}
			};
			BA.handler.postDelayed(tick, interval);
		}
	}

	/** A new interval restarts the count of a running timer. */
	public void setInterval(long interval) {
		this.interval = interval;
		if (enabled) {
			setEnabled(false);
			setEnabled(true);
		}
	}
}
