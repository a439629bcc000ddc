// Stand-in for the program's runtime library (not the original): a timer that raises <event>_tick
// on the JavaFX thread every interval while it is enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;

public class Timer {
	private BA ba;
	private String event;
	private long interval;
	private ScheduledFuture<?> task;
	/** Counts the enablings, so that a tick already handed on to the JavaFX thread by an earlier one is dropped. */
	private volatile int generation;

	public void Initialize(BA ba, String event, long interval) {
		this.ba = ba;
		this.event = event + "_tick";
		this.interval = interval;
	}

	/** Enabling again restarts the interval. */
	public void setEnabled(boolean enabled) {
		int current = ++generation;
		if (task != null)
			task.cancel(false);
		task = null;
		if (enabled)
			task = BA.scheduler.scheduleAtFixedRate(() -> Platform.runLater(() -> {
				if (generation == current)
					ba.raiseEvent(this, event);
			}), interval, interval, TimeUnit.MILLISECONDS);
	}
}
