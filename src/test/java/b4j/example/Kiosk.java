package b4j.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import anywheresoftware.b4j.objects.LabelWrapper;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import javafx.application.Application;
import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;

/**
 * Test helper: the program started from the shipped main.conf in the working folder, its serial
 * port the near end of a socat pseudo-terminal pair, and the test playing the board on the far end.
 * Its main() starts the program in a child process.
 */
public class Kiosk {
	static final Path WORK = Path.of(System.getProperty("user.dir"));
	/** The near end, a name jssc lists; the far end is where the test plays the board. */
	final String port = "/dev/ttyUSB" + (100 + ProcessHandle.current().pid() % 800);
	/**
	 * Both names carry the pid, so JVMs running at once use different pairs. The near end's number
	 * is 100 to 899.
	 */
	final Path far = WORK.resolve("board-" + ProcessHandle.current().pid());
	private Process socat;
	private OutputStream toProgram;
	/** Each command the program writes, with the time it came. */
	final LinkedBlockingQueue<Command> commands = new LinkedBlockingQueue<>();

	record Command(String text, long millis) {
	}

	public static void main(String[] args) {
		Application.launch(main.class, args);
	}

	/** Writes main.conf: the shipped one with its port set to this pair's near end, and each pair of lines (old, new) replaced. */
	void writeConf(Path folder, String... replacements) throws IOException {
		String conf = Files.readString(Path.of(System.getProperty("basedir"), "main.conf"));
		// Only this exact line is replaced. A shipped port line with other spacing keeps its port.
		conf = conf.replace("serial_port = /dev/ttyUSB0", "serial_port = " + port);
		// The replacements must come in pairs. Every occurrence of the old text is replaced.
		for (int i = 0; i < replacements.length; i += 2)
			conf = conf.replace(replacements[i], replacements[i + 1]);
		Files.writeString(folder.resolve("main.conf"), conf);
	}

	/**
	 * Makes the pair and starts reading the far end: each read is one command. The pair goes when
	 * this JVM ends, as a program in it would end with 104 were the pair gone first.
	 */
	void openPair() throws Exception {
		// With raw mode and no echo, bytes pass unchanged, and what the program writes never comes
		// back to it as input.
		socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + port, "pty,raw,echo=0,link=" + far).inheritIO().start();
		Runtime.getRuntime().addShutdownHook(new Thread(socat::destroy));
		// socat makes the links after it starts, so both ends must exist before they are opened.
		waitFor(() -> Files.exists(far) && Files.exists(Path.of(port)), 5);
		InputStream fromProgram = new FileInputStream(far.toFile());
		toProgram = new FileOutputStream(far.toFile());
		Thread reader = new Thread(() -> {
			byte[] buffer = new byte[256];
			try {
				int count;
				// Each read becomes one command, so the test relies on the program writing each
				// command apart from the others.
				while ((count = fromProgram.read(buffer)) > 0) {
					commands.add(new Command(new String(buffer, 0, count, StandardCharsets.UTF_8), System.currentTimeMillis()));
				}
			} catch (IOException e) {
				// the pair is gone
			}
		});
		// A daemon thread, so the reader never keeps the JVM alive.
		reader.setDaemon(true);
		reader.start();
	}

	/** Starts the program in this JVM, as its start class does, waits for the sysreset it sends first and gives the ms it took. */
	long start(String... replacements) throws Exception {
		openPair();
		writeConf(WORK, replacements);
		// Application.launch blocks until the program ends and may run only once in a JVM, so it
		// gets its own daemon thread.
		Thread app = new Thread(() -> Application.launch(main.class));
		app.setDaemon(true);
		// Timed before the thread starts, so the result covers the whole launch.
		long launched = System.currentTimeMillis();
		app.start();
		return expect("sysreset", 15) - launched;
	}

	void stop() {
		if (socat != null)
			socat.destroy();
	}

	/** Sends the text to the program as the board does; its lines end with CR LF. */
	void send(String text) throws IOException {
		toProgram.write(text.getBytes(StandardCharsets.UTF_8));
		toProgram.flush();
	}

	/** Asserts the next command the program writes within the seconds, and gives the time it came. */
	long expect(String command, int seconds) throws InterruptedException {
		Command got = commands.poll(seconds, TimeUnit.SECONDS);
		// A timeout gives null and fails here, before got is used.
		assertEquals(command, got == null ? null : got.text());
		return got.millis();
	}

	/** Asserts that the program writes nothing for the given seconds. */
	void expectNothing(int seconds) throws InterruptedException {
		Command got = commands.poll(seconds, TimeUnit.SECONDS);
		assertEquals(null, got == null ? null : got.text(), "unexpected command");
	}

	/**
	 * Runs the task on the JavaFX thread, where the nodes and main's globals are touched, and
	 * waits up to 10 s. A failure in the task comes back wrapped in an ExecutionException.
	 */
	static <T> T fx(Callable<T> task) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<>();
		Platform.runLater(() -> {
			try {
				result.complete(task.call());
			} catch (Throwable e) {
				result.completeExceptionally(e);
			}
		});
		return result.get(10, TimeUnit.SECONDS);
	}

	static void waitFor(Supplier<Boolean> condition, int seconds) throws InterruptedException {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!condition.get()) {
			// Polls every 50 ms and fails once the deadline has passed.
			if (System.currentTimeMillis() > end)
				fail("condition not met in " + seconds + " s");
			Thread.sleep(50);
		}
	}

	/** Waits until the label shows the text. */
	static void waitForText(LabelWrapper label, String text, int seconds) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		String shown;
		while (!(shown = text(label)).equals(text)) {
			if (System.currentTimeMillis() > end)
				assertEquals(text, shown);
			Thread.sleep(50);
		}
	}

	static String text(LabelWrapper label) throws Exception {
		return fx(() -> label.getObject().getText());
	}

	/** The button built from main.conf that shows this text. */
	static Button button(String text) {
		// Only the screen panel's direct children are searched, and the first match wins.
		for (Node node : main._screen_panel.getObject().getChildren())
			if (node instanceof Button && ((Button) node).getText().equals(text))
				return (Button) node;
		throw new AssertionError("no button " + text);
	}

	static void click(String text) throws Exception {
		fx(() -> {
			// fire runs the button's action as a click would, on the JavaFX thread.
			button(text).fire();
			return null;
		});
	}
}
