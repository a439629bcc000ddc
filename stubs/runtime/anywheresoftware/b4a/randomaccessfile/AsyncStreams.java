// Stand-in for the program's runtime library (not the original): reads a stream on its own thread
// and raises <event>_newdata, <event>_error and <event>_terminated on the JavaFX thread.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import javafx.application.Platform;

public class AsyncStreams {
	private OutputStream out;

	public void Initialize(BA ba, InputStream in, OutputStream out, String event) {
		this.out = out;
		Thread reader = new Thread(() -> {
			byte[] buffer = new byte[4096];
			try {
				int count;
				while ((count = in.read(buffer)) != -1) {
					byte[] data = Arrays.copyOf(buffer, count);
					Platform.runLater(() -> ba.raiseEvent(this, event + "_newdata", (Object) data));
				}
				Platform.runLater(() -> ba.raiseEvent(this, event + "_terminated"));
			} catch (IOException e) {
				Platform.runLater(() -> {
					ba.setLastException(e);
					ba.raiseEvent(this, event + "_error");
				});
			}
		}, event + "-reader");
		reader.setDaemon(true);
		reader.start();
	}

	/**
	 * This stub writes on the calling thread; B4J's AsyncStreams queues writes.
	 */
	public void Write(byte[] data) throws IOException {
		out.write(data);
		out.flush();
	}
}
