// Stand-in for the program's runtime library (not the original): panes, and the layouts loaded into them.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Field;
import java.util.Map;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;

public class PaneWrapper {
	/** An image view is fitted to the size, a region takes it as its own. */
	static void setSize(Node node, double width, double height) {
		if (node instanceof ImageView) {
			((ImageView) node).setFitWidth(width);
			((ImageView) node).setFitHeight(height);
		} else if (node instanceof Region) {
			Region region = (Region) node;
			region.setPrefSize(width, height);
			region.setMinSize(Region.USE_PREF_SIZE, Region.USE_PREF_SIZE);
			region.resize(width, height);
		}
	}

	public static class ConcretePaneWrapper extends AbsObjectWrapper<Pane> {
		/**
		 * Loads the layout name.fxml into the pane, and binds each view whose fx:id matches a field
		 * _<id> of the module to that field.
		 */
		@SuppressWarnings("unchecked")
		public void LoadLayout(BA ba, String name) throws Exception {
			// This stub reads name.fxml from the class path, unlike B4J, which loads Designer .bjl
			// layouts.
			FXMLLoader loader = new FXMLLoader(PaneWrapper.class.getResource("/" + name + ".fxml"));
			getObject().getChildren().add(loader.load());
			Class<?> module = Class.forName(ba.className);
			for (Map.Entry<String, Object> view : loader.getNamespace().entrySet()) {
				Field field;
				try {
					field = module.getField("_" + view.getKey());
				} catch (NoSuchFieldException e) {
					continue;
				}
				if (!AbsObjectWrapper.class.isAssignableFrom(field.getType()))
					continue;
				if (field.get(null) == null)
					field.set(null, field.getType().getDeclaredConstructor().newInstance());
				((AbsObjectWrapper<Object>) field.get(null)).setObject(view.getValue());
			}
		}

		public int getNumberOfNodes() {
			return getObject().getChildren().size();
		}

		public void RemoveNodeAt(int index) {
			getObject().getChildren().remove(index);
		}

		public void AddNode(Node node, double left, double top, double width, double height) {
			node.setLayoutX(left);
			node.setLayoutY(top);
			setSize(node, width, height);
			getObject().getChildren().add(node);
		}

		public void SetSize(double width, double height) {
			setSize(getObject(), width, height);
		}
	}
}
