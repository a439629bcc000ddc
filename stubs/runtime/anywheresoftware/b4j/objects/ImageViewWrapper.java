// Stand-in for the program's runtime library (not the original): an image view, and the images it shows.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

public class ImageViewWrapper extends AbsObjectWrapper<ImageView> {
	public void Initialize(BA ba, String event) {
		setObject(new ImageView());
	}

	public void SetImage(Image image) {
		getObject().setImage(image);
	}

	public void setAlpha(double alpha) {
		getObject().setOpacity(alpha);
	}

	public void setVisible(boolean visible) {
		getObject().setVisible(visible);
	}

	public static class ImageWrapper extends AbsObjectWrapper<Image> {
		/** An empty dir takes the file name as it stands; a missing file throws. */
		public void Initialize(String dir, String file) throws IOException {
			try (InputStream in = new FileInputStream(dir.isEmpty() ? new java.io.File(file) : new java.io.File(dir, file))) {
				setObject(new Image(in));
			}
		}
	}
}
