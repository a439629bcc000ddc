// Stand-in for the program's runtime library (not the original): files of the working folder.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class File {
	/** The working folder. */
	public String getDirApp() {
		return System.getProperty("user.dir");
	}

	/** A missing file throws. */
	public AbsObjectWrapper<InputStream> OpenInput(String dir, String name) throws IOException {
		AbsObjectWrapper<InputStream> in = new AbsObjectWrapper<>();
		in.setObject(new FileInputStream(new java.io.File(dir, name)));
		return in;
	}

	public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
		public void Initialize(InputStream in) {
			setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
		}

		/** The next line, or null at the end. */
		public String ReadLine() throws IOException {
			return getObject().readLine();
		}

		public void Close() throws IOException {
			getObject().close();
		}

		public boolean IsInitialized() {
			return getObject() != null;
		}
	}
}
