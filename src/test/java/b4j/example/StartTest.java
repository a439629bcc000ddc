/*
 * Starts the program in this JVM from the shipped main.conf and checks, on the JavaFX thread
 * through fx, the window size, the labels, the panel colour and the buttons it built. Kiosk.start
 * returns the time from launch to the first sysreset.
 */
package b4j.example;

import static b4j.example.Kiosk.fx;
import static b4j.example.Kiosk.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;
import javafx.scene.control.Button;
import javafx.scene.paint.Color;
import org.junit.jupiter.api.Test;

class StartTest {
	final Kiosk kiosk = new Kiosk();

	@Test
	void theStartBuildsTheScreenFromMainConfAndResetsTheBoard() throws Exception {
		long tookMillis = kiosk.start();
		// a second of appstart, the pauses of start_gui and the 2 s of sysreset's own delay
		assertTrue(tookMillis >= 3500, "sysreset after " + tookMillis + " ms");
		assertEquals(800.0, fx(() -> main._mainform.getWidth()));
		assertEquals(600.0, fx(() -> main._mainform.getHeight()));
		assertEquals("Credit", text(main._credit_box_label));
		assertEquals("0.00", text(main._credit_box));
		assertEquals("Insert coins, a bill or a card", text(main._description_label));
		// The panel's first background fill holds the screen colour.
		assertEquals(Color.web("#1E2A3A"), fx(() -> main._screen_panel.getObject().getBackground().getFills().get(0).getFill()));
		List<Button> buttons = fx(() -> main._screen_panel.getObject().getChildren().stream()
				.filter(node -> node instanceof Button).map(node -> (Button) node).collect(Collectors.toList()));
		// Buttons are compared in the panel's child order.
		assertEquals(List.of("Tokens", "Program 1", "Program 2", "Light"), buttons.stream().map(Button::getText).collect(Collectors.toList()));
		Button light = buttons.get(3);
		// Layout position and size are read on the JavaFX thread. The colour and id below are read
		// from the Button object already fetched.
		assertEquals(List.of(610.0, 220.0, 160.0, 120.0), fx(() -> List.of(light.getLayoutX(), light.getLayoutY(), light.getWidth(), light.getHeight())));
		assertEquals(Color.web("#EF6C00"), light.getBackground().getFills().get(0).getFill());
		assertEquals("3", light.getId());
	}
}
