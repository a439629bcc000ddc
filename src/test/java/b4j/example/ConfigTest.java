/*
 * Each test resets main's globals and empties its map and lists, then feeds lines one by one to
 * prel_config._prel_config_file and checks what lands in the map. Lines are read in order, so a
 * later valid line replaces an earlier value, and a rejected line leaves the earlier value in
 * place.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules by which prel_config reads the lines of main.conf into main's config map and lists. */
class ConfigTest {
	@BeforeEach
	void empty() {
		// Resetting the globals alone leaves the map and lists uninitialized, hence the Initialize
		// calls after it.
		main.initializeProcessGlobals();
		main._config_map.Initialize();
		main._buttons_list.Initialize();
		main._images_list.Initialize();
	}

	static void read(String... lines) throws Exception {
		for (String line : lines)
			prel_config._prel_config_file(line);
	}

	static Object get(String key) {
		return main._config_map.Get(key);
	}

	@Test
	void listsOfTwoOrMoreValuesEndWithTheirMarkers() throws Exception {
		read("token_auto_prices = 100, 200", "token_auto_number = 1, 2", "token_auto_hopper_address = 70",
				"button1_price = 100, 250", "button1_token_number = 1, 3", "button1_address = 1, 4",
				"[button1]", "[image1]", "# token_auto_prices = 5, 6", "x");
		// A list of two or more prices ends with 9.99999999E07 and token_auto_number ends with
		// 0.0. button1_token_number and button1_address end with no marker. The "#" line changes
		// nothing, and "x" adds nothing the asserts see.
		assertEquals(List.of(100.0, 200.0, 9.99999999E07), get("token_auto_prices"));
		assertEquals(List.of(1.0, 2.0, 0.0), get("token_auto_number"));
		assertEquals(List.of(100.0, 250.0, 9.99999999E07), get("button1_price"));
		assertEquals(List.of(1.0, 3.0), get("button1_token_number"));
		assertEquals(List.of(1.0, 4.0), get("button1_address"));
		// A "[name]" line adds the name to the buttons list when it starts with button and to the
		// images list when it starts with image.
		assertEquals(List.of("button1"), main._buttons_list.getObject());
		assertEquals(List.of("image1"), main._images_list.getObject());
		// One value gives a one-element list with no marker.
		read("token_auto_prices = 70");
		assertEquals(List.of(70.0), get("token_auto_prices"));
	}

	@Test
	void coloursAreReadAsArgbWithEitherPrefix() throws Exception {
		// The prefix may be "#" or "0x", with or without a space after "=", and the value is
		// stored as an ARGB int.
		read("screen_bg_color =#FF102030", "credit_box_fg_color =0x80FFFFFF", "button1_clk_color =#FF00FF00",
				"screen_fg_color = #FF405060");
		assertEquals(0xFF102030, get("screen_bg_color"));
		assertEquals(0xFF405060, get("screen_fg_color"));
		assertEquals(0x80FFFFFF, get("credit_box_fg_color"));
		assertEquals(0xFF00FF00, get("button1_clk_color"));
		// _colortohex gives eight upper-case hex digits, without a prefix.
		assertEquals("FF102030", prel_config._colortohex(0xFF102030));
	}

	@Test
	void badValuesAndValuesOutOfRangeAreSkipped() throws Exception {
		// In each pair the first value is kept and the second is skipped. Examples are mode 3,
		// address 7, id 256, address "3, 9", a price list holding "x" and a colour holding "GG". A
		// width that is not a number, or a position with one value, leaves no key at all.
		read("token_auto_hopper_mode = 2", "token_auto_hopper_mode = 3", "token_auto_hopper_address = 6",
				"token_auto_hopper_address = 7", "cashless_auto_id = 255", "cashless_auto_id = 256",
				"button1_address = 3, 2", "button1_address = 3, 9", "button1_price = 100, 200",
				"button1_price = 100, x, 300", "screen_bg_color =#FF000000", "screen_bg_color =#GG000000",
				"screen_width = wide", "credit_box_position = 10");
		assertEquals(2, get("token_auto_hopper_mode"));
		assertEquals(6, get("token_auto_hopper_address"));
		assertEquals(255, get("cashless_auto_id"));
		assertEquals(List.of(3.0, 2.0), get("button1_address"));
		assertEquals(List.of(100.0, 200.0, 9.99999999E07), get("button1_price"));
		assertEquals(0xFF000000, get("screen_bg_color"));
		assertFalse(main._config_map.ContainsKey("screen_width"));
		assertFalse(main._config_map.ContainsKey("credit_box_position"));
	}
}
