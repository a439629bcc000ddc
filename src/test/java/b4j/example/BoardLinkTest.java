/*
 * The tests run in order against one program and one pty pair. The test writes board lines to the
 * far end and asserts each command the program writes back, with its arrival time, and the credit
 * label. Each test starts from the credit left by the one before, so the expected labels are
 * running totals: 0.10, 0.20, 12.50, 17.50, 22.50, 27.50.
 */
package b4j.example;

import static b4j.example.Kiosk.fx;
import static b4j.example.Kiosk.waitForText;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The board link and the money that comes in over it, with the test playing the board; the credit carries from test to test. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class BoardLinkTest {
	/**
	 * Static, so the pair and the program started in start() serve every test of the class.
	 */
	static final Kiosk board = new Kiosk();

	@BeforeAll
	static void start() throws Exception {
		// Opens the pair, writes main.conf into the working folder, launches the program in this
		// JVM and waits for its sysreset.
		board.start();
	}

	@Test
	@Order(1)
	void readyLinesQueueTheEnablesWrittenOnePerTickAfterTheirDelays() throws Exception {
		board.send("COINREADY\r\nBILLREADY\r\nCSLS1READY\r\nCSLS2READY\r\n");
		long coin = board.expect("coinenable", 5);
		long bill = board.expect("billenable", 5);
		long cashless = board.expect("csls1enable", 5);
		board.expect("csls2enable", 5);
		// The times come from expect(), so each enable must come at least 1000 ms after the one
		// before; the csls2enable time is not checked.
		assertTrue(bill - coin >= 1000 && cashless - bill >= 1000, (bill - coin) + " and " + (cashless - bill) + " ms apart");
		board.send("COINENABLEOK\r\n");
		// The OK answer must not make the program write anything further within 2 s.
		board.expectNothing(2);
	}

	@Test
	@Order(2)
	void coinsAndTokensAddToTheCreditAcrossChunks() throws Exception {
		// The line is split over two writes 300 ms apart, so the program has to join chunks before
		// it sees "COININ(10,1)".
		board.send("COIN");
		Thread.sleep(300);
		board.send("IN(10,1)\r\n");
		waitForText(main._credit_box, "0.10", 5);
		board.send("TOKENIN(10,1)\r\n");
		waitForText(main._credit_box, "0.20", 5);
		assertEquals(20, fx(() -> main._gcash_credit));
	}

	@Test
	@Order(3)
	void theCreditIsShownInTheConfiguredDecimalPlaces() throws Exception {
		// The 20 already held plus 1230 gives 1250, shown as 12.50 at two places.
		board.send("COININ(1230,1)\r\n");
		waitForText(main._credit_box, "12.50", 5);
		String[] shown = {"1250", "125.0", "12.50", "1.25", "1250"};
		for (int places = 0; places <= 4; places++) {
			int configured = places;
			fx(() -> main._config_map.Put("decimal_places", configured));
			// A coin of 0 leaves the credit at 1250 while the label is drawn again with the new
			// decimal_places.
			board.send("COININ(0,1)\r\n");
			waitForText(main._credit_box, shown[places], 5);
		}
		// Puts two places back, since the later tests expect labels such as 17.50.
		fx(() -> main._config_map.Put("decimal_places", 2));
	}

	@Test
	@Order(4)
	void aBillIsStackedWithinMaxCreditAndRefusedAboveIt() throws Exception {
		board.send("BILLESCROW(500)\r\n");
		board.expect("billaccept", 5);
		board.send("BILLSTACKED(500,1)\r\n");
		// 1250 plus the stacked 500 is 1750.
		waitForText(main._credit_box, "17.50", 5);
		board.send("BILLESCROW(500)\r\n");
		board.expect("billreject", 5);
		// A line without its "(" is also answered with billreject.
		board.send("BILLESCROW500)\r\n");
		board.expect("billreject", 5);
		assertEquals(1750, fx(() -> main._gcredit));
	}

	@Test
	@Order(5)
	void cashlessSessionsRequestTheConfiguredValueAndAddWhatIsApproved() throws Exception {
		// Index 0 is unused; the loop starts at 1. 1750 plus 500 gives 22.50, plus another 500
		// gives 27.50.
		String[] shown = {"", "22.50", "27.50"};
		for (int cashless = 1; cashless <= 2; cashless++) {
			board.send("CSLS" + cashless + "BEGIN(1000,1)\r\n");
			board.expect("csls" + cashless + "vndreq(500,1)", 5);
			board.send("CSLS" + cashless + "VNDAPP(500,1)\r\n");
			waitForText(main._credit_box, shown[cashless], 5);
			board.expect("csls" + cashless + "vndsucc(1)", 5);
		}
		// 20 from test 2, 1230 from test 3 and 500 from the bill make 1750; the approved card
		// amounts leave this figure unchanged.
		assertEquals(1750, fx(() -> main._gcash_credit));
	}
}
