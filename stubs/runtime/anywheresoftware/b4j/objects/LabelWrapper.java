// Stand-in for the program's runtime library (not the original): a label.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.scene.control.Label;
import javafx.scene.text.Font;

public class LabelWrapper extends AbsObjectWrapper<Label> {
	public void setText(String text) {
		getObject().setText(text);
	}

	public void setLeft(double left) {
		getObject().setLayoutX(left);
	}

	public void setTop(double top) {
		getObject().setLayoutY(top);
	}

	public void SetSize(double width, double height) {
		PaneWrapper.setSize(getObject(), width, height);
	}

	public void setTextSize(double size) {
		getObject().setFont(Font.font(getObject().getFont().getFamily(), size));
	}

	public void setVisible(boolean visible) {
		getObject().setVisible(visible);
	}
}
