// Stand-in for the program's runtime library (not the original): a window around a JavaFX stage.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.Scene;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class Form {
	private Stage stage;
	private final PaneWrapper.ConcretePaneWrapper rootPane = new PaneWrapper.ConcretePaneWrapper();

	public void initWithStage(BA ba, Stage stage, double width, double height) {
		this.stage = stage;
		rootPane.setObject(new Pane());
		stage.setScene(new Scene(rootPane.getObject(), width, height));
	}

	public void setResizable(boolean resizable) {
		stage.setResizable(resizable);
	}

	public void SetFormStyle(String style) {
		stage.initStyle(StageStyle.valueOf(style));
	}

	public PaneWrapper.ConcretePaneWrapper getRootPane() {
		return rootPane;
	}

	public void Show() {
		stage.show();
	}

	/** Equal limits pin the size. */
	public void SetWindowSizeLimits(double minWidth, double minHeight, double maxWidth, double maxHeight) {
		stage.setMinWidth(minWidth);
		stage.setMinHeight(minHeight);
		stage.setMaxWidth(maxWidth);
		stage.setMaxHeight(maxHeight);
		stage.setWidth(Math.min(Math.max(stage.getWidth(), minWidth), maxWidth));
		stage.setHeight(Math.min(Math.max(stage.getHeight(), minHeight), maxHeight));
	}

	public double getWidth() {
		return stage.getWidth();
	}

	public double getHeight() {
		return stage.getHeight();
	}
}
