// Stand-in for the program's runtime library (not the original): colours, borders and text size on
// any node. Colours are ARGB ints.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.beans.property.SimpleObjectProperty;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Labeled;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.Region;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.util.Duration;

public class B4XViewWrapper extends AbsObjectWrapper<Node> {
	private static final String ANIMATED_UNTIL = "B4XViewWrapper.animatedUntil";

	static Color toColor(int argb) {
		return Color.rgb((argb >> 16) & 0xFF, (argb >> 8) & 0xFF, argb & 0xFF, ((argb >>> 24) & 0xFF) / 255.0);
	}

	/** Fills the background, keeping the corner radius that the node has. */
	private static void fill(Node node, Color color) {
		if (!(node instanceof Region))
			return;
		Region region = (Region) node;
		Background old = region.getBackground();
		CornerRadii radii = old == null || old.getFills().isEmpty() ? CornerRadii.EMPTY : old.getFills().get(0).getRadii();
		region.setBackground(new Background(new BackgroundFill(color, radii, Insets.EMPTY)));
	}

	public void setColor(int argb) {
		fill(getObject(), toColor(argb));
	}

	/** On a label or button its text; on a pane the labels and buttons in it. */
	public void setTextColor(int argb) {
		Node node = getObject();
		if (node instanceof Labeled)
			((Labeled) node).setTextFill(toColor(argb));
		else if (node instanceof Parent)
			for (Node child : ((Parent) node).getChildrenUnmodifiable())
				if (child instanceof Labeled)
					((Labeled) child).setTextFill(toColor(argb));
	}

	public void setTextSize(double size) {
		Labeled labeled = (Labeled) getObject();
		labeled.setFont(Font.font(labeled.getFont().getFamily(), size));
	}

	public void SetColorAndBorder(int background, double width, int borderColor, double radius) {
		Region region = (Region) getObject();
		CornerRadii radii = new CornerRadii(radius);
		region.setBackground(new Background(new BackgroundFill(toColor(background), radii, Insets.EMPTY)));
		region.setBorder(width <= 0 ? null
				: new Border(new BorderStroke(toColor(borderColor), BorderStrokeStyle.SOLID, radii, new BorderWidths(width))));
	}

	/** Turns the background from one colour to the other over ms; a second call on the node runs after the first. */
	public void SetColorAnimated(int ms, int from, int to) {
		Node node = getObject();
		long now = System.nanoTime();
		Object until = node.getProperties().get(ANIMATED_UNTIL);
		double delay = until == null ? 0 : Math.max(0, ((Long) until - now) / 1e6);
		node.getProperties().put(ANIMATED_UNTIL, now + (long) ((delay + ms) * 1e6));
		SimpleObjectProperty<Color> color = new SimpleObjectProperty<>();
		color.addListener((o, old, value) -> fill(node, value));
		Timeline timeline = new Timeline(new KeyFrame(Duration.ZERO, new KeyValue(color, toColor(from))),
				new KeyFrame(Duration.millis(ms), new KeyValue(color, toColor(to))));
		timeline.setDelay(Duration.millis(delay));
		timeline.play();
	}
}
