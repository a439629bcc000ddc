package b4j.example;

import static b4j.example.Kiosk.button;
import static b4j.example.Kiosk.click;
import static b4j.example.Kiosk.fx;
import static b4j.example.Kiosk.text;
import static b4j.example.Kiosk.waitForText;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The sales, from clicks on the buttons that main.conf builds, with the test playing the board.
 * Program 2 runs 3 s for a price of 50, so that its countdown ends soon; Light has no alpha.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SalesTest {
	static final Kiosk board = new Kiosk();

	@BeforeAll
	static void start() throws Exception {
		// The pairs are old text and new text. The newline makes the whole button4_alpha line go.
		board.start("button3_time = 120", "button3_time = 3", "button3_price = 100", "button3_price = 50", "button4_alpha = 1\n", "");
	}

	static void pay(String coin, String credit) throws Exception {
		board.send("COININ(" + coin + ",1)\r\n");
		waitForText(main._credit_box, credit, 5);
	}

	@Test
	@Order(1)
	void aSingleRelayRunsForTheCreditAndReportsTheCashSale() throws Exception {
		pay("100", "1.00");
		click("Light");
		// 30 s for a price of 100, and a second more
		board.expect("relay(1,4,31)", 5);
		board.send("RELAYOK\r\n");
		waitForText(main._credit_box, "0.00", 5);
		// The 100 paid is reported to cashless 1 as a cash sale.
		board.expect("csls1cashsale(100,1)", 5);
	}

	@Test
	@Order(2)
	void aRelayProgramStartsAndSwitchesWithTheTimeLeftAsCredit() throws Exception {
		pay("100", "1.00");
		click("Program 1");
		// The 100 of credit buys 60 s, sent as 61 with the extra second.
		board.expect("relayall(1,0,61,0,0,0,0,0,0)", 5);
		board.expect("csls1cashsale(100,1)", 5);
		board.expect("billdisable", 5);
		board.expect("coindisable", 5);
		// The credit becomes time, so it is 0 while the program runs and the money is disabled.
		assertEquals(0, fx(() -> main._gcredit));
		board.send("RELAYALLOK\r\n");
		waitForText(main._credit_box, "01:00", 5);
		// No label is shown while the countdown runs.
		assertEquals("", text(main._credit_box_label));
		waitForText(main._credit_box, "00:58", 5);
		// Reading the seconds and clicking happen in one JavaFX task, so no tick can fall between
		// them.
		int left = fx(() -> {
			int seconds = main._program_seconds;
			button("Program 2").fire();
			return seconds;
		});
		// the seconds left at 0.6 s a unit of credit, 55 to 59 s give 91 to 98; 0.06 s a unit on Program 2, and a second more
		assertEquals(true, left >= 55 && left <= 59, left + " s left");
		board.expect("relayall(1,0,0,6,0,0,0,0,0)", 5);
		board.expect("billdisable", 5);
		board.expect("coindisable", 5);
		// A click while the switch still waits for RELAYALLOK sends nothing.
		click("Program 2");
		board.expectNothing(1);
		board.send("RELAYALLOK\r\n");
		waitForText(main._credit_box, "00:05", 5);
	}

	@Test
	@Order(3)
	void theCountdownEndsTheSaleAndEnablesTheMoneyAgain() throws Exception {
		// A countdown of about 5 s must end within these 10.
		waitForText(main._credit_box_label, "Credit", 10);
		assertEquals("0.00", text(main._credit_box));
		assertEquals("", text(main._description_label));
		board.expect("billenable", 5);
		board.expect("coinenable", 5);
	}

	@Test
	@Order(4)
	void withoutCreditAButtonShowsNoCreditFor5Seconds() throws Exception {
		click("Tokens");
		assertEquals("No credit", text(main._description_label));
		// The message sends no command and clears within the next 3 s.
		board.expectNothing(4);
		waitForText(main._description_label, "", 3);
	}

	@Test
	@Order(5)
	void tokensAreDispensedForThePriceBandOfTheCredit() throws Exception {
		pay("250", "2.50");
		click("Tokens");
		assertEquals("Dispensing tokens", text(main._description_label));
		// 2.50 asks hopper 3 for 2 tokens.
		board.expect("ccthdispense(3,2,1)", 5);
		pay("100", "3.50");
		click("Tokens");
		// A click while tokens are being dispensed sends nothing.
		board.expectNothing(2);
		board.send("CCTHFULLPAID(3,2)\r\n");
		// Only the paid tokens are charged: 3.50 less 2.00 leaves 1.50.
		waitForText(main._credit_box, "1.50", 5);
		assertEquals("", text(main._description_label));
		click("Tokens");
		board.expect("ccthdispense(3,1,1)", 5);
		board.send("CCTHDISPENSEFAIL(3)\r\n");
		// A failed dispense ends the sale.
		waitForText(main._description_label, "Not available", 5);
		assertEquals(false, fx(() -> main._sale_in_progress));
		// one price opens no band: at or above it the credit is not enough
		fx(() -> {
			main._config_map.Put("button1_price", List.of(100.0));
			// The sender is set first, because _btn_action reads the button from it as it would in
			// a click event.
			main.ba.sender = button("Tokens");
			return main._btn_action();
		});
		board.expectNothing(2);
	}
}
