/*
 * Each test runs Kiosk's main in a child JVM with this classpath, working in a fresh temporary
 * folder, with its output in out.log. It asserts the exit code, and stop() removes any pty pair
 * afterwards.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The program's error exits, each in a child process working in a folder of its own. */
class ExitTest {
	final Kiosk kiosk = new Kiosk();
	@TempDir
	Path folder;

	@AfterEach
	void stop() {
		kiosk.stop();
	}

	Process program() throws Exception {
		return new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), Kiosk.class.getName())
				.directory(folder.toFile()).redirectErrorStream(true).redirectOutput(folder.resolve("out.log").toFile()).start();
	}

	static int exitCode(Process program) throws Exception {
		// A child still running after 60 s is killed forcibly.
		if (!program.waitFor(60, TimeUnit.SECONDS))
			program.destroyForcibly();
		return program.exitValue();
	}

	@Test
	void withoutMainConfTheProgramEnds106() throws Exception {
		// The temporary folder holds no main.conf.
		assertEquals(106, exitCode(program()));
	}

	@Test
	void aConfiguredPortThatIsNotListedEnds102() throws Exception {
		kiosk.openPair();
		// The port line, already set to the pair's near end, is replaced by a name the port list
		// lacks.
		kiosk.writeConf(folder, "serial_port = " + kiosk.port, "serial_port = /dev/ttyNONE");
		assertEquals(102, exitCode(program()));
	}

	@Test
	void aBoardLinkThatBreaksEnds104() throws Exception {
		kiosk.openPair();
		kiosk.writeConf(folder);
		Process program = program();
		// The sysreset shows the program is using the link; stopping socat then breaks it.
		kiosk.expect("sysreset", 30);
		kiosk.stop();
		assertEquals(104, exitCode(program));
	}
}
