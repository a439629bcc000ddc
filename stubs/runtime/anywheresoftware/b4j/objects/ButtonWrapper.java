// Stand-in for the program's runtime library (not the original): a button whose action raises
// <event>_action with the button as sender.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.scene.control.Button;

public class ButtonWrapper extends AbsObjectWrapper<Button> {
	public void Initialize(BA ba, String event) {
		Button button = new Button();
		button.setOnAction(e -> ba.raiseEvent(button, event + "_action"));
		setObject(button);
	}

	public void setId(String id) {
		getObject().setId(id);
	}

	public String getId() {
		return getObject().getId();
	}

	public void setText(String text) {
		getObject().setText(text);
	}

	public void setAlpha(double alpha) {
		getObject().setOpacity(alpha);
	}
}
