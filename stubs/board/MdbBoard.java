/*
 * MdbBoard: a stand-in for the payment and relay board, for machines that lack the device.
 *
 * Run it on the far end of a socat pseudo-terminal pair whose near end is the
 * kiosk program's configured serial port:
 *   socat pty,raw,echo=0,link=/dev/ttyUSB0 pty,raw,echo=0,link=/tmp/board &
 *   java stubs/board/MdbBoard.java /tmp/board
 *
 * What it does: every chunk the program writes is taken as one command, printed
 * as "<- command" and answered the way the board would (sysreset, enables, relays,
 * dispensing, card vend requests, bill accept/reject); unknown commands get no
 * answer. Each line typed on standard input (e.g. COININ(10,1), BILLESCROW(500),
 * CSLS1BEGIN(1000,1)) is sent to the program, so a person plays the coin, bill and
 * card side. Every line sent is printed as "-> line" and ended by CR LF.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;

public class MdbBoard {
    private static OutputStream out;
    private static volatile String lastEscrow = "0";

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java stubs/board/MdbBoard.java <pty path>");
            System.exit(2);
        }
        InputStream in = new FileInputStream(args[0]);
        out = new FileOutputStream(args[0]);
        System.out.println("board stand-in on " + args[0]);

        // Standard input is read on its own thread: each typed line goes to the program.
        Thread typer = new Thread(() -> {
            try (BufferedReader con = new BufferedReader(new InputStreamReader(System.in))) {
                String line;
                while ((line = con.readLine()) != null) {
                    line = line.trim();
                    if (line.isEmpty()) continue;
                    if (line.startsWith("BILLESCROW(")) lastEscrow = args(line);
                    send(line);
                }
            } catch (IOException e) {
                System.out.println("input thread error: " + e.getMessage());
            }
        });
        typer.setDaemon(true);
        typer.start();

        byte[] buf = new byte[1024];
        while (true) {
            int n;
            try {
                n = in.read(buf);
            } catch (IOException e) {
                System.out.println("pty read error: " + e.getMessage() + ", stopping");
                break;
            }
            if (n < 0) {
                System.out.println("pty end of stream, stopping");
                break;
            }
            String cmd = new String(buf, 0, n, StandardCharsets.US_ASCII).trim();
            if (cmd.isEmpty()) continue;
            System.out.println("<- " + cmd);
            try {
                answer(cmd);
            } catch (IOException e) {
                System.out.println("pty write error: " + e.getMessage() + ", stopping");
                break;
            }
        }
        System.exit(0);
    }

    /** Sends the board's answer to one command, if it has one. */
    private static void answer(String cmd) throws IOException {
        if (cmd.equals("sysreset")) {
            send("COINREADY");
            send("BILLREADY");
            send("CSLS1READY");
        } else if (cmd.equals("coinenable")) {
            send("COINENABLEOK");
        } else if (cmd.equals("billenable")) {
            send("BILLENABLEOK");
        } else if (cmd.equals("csls1enable")) {
            send("CSLS1ENABLEOK");
        } else if (cmd.startsWith("relayall(")) { // must come before "relay("
            send("RELAYALLOK");
        } else if (cmd.startsWith("relay(")) {
            send("RELAYOK");
        } else if (cmd.startsWith("ccthdispense(")) {
            String[] a = args(cmd).split(",");
            String h = a[0].trim();
            String n = a.length > 1 ? a[1].trim() : "0";
            send("CCTHFULLPAID(" + h + "," + n + ")");
        } else if (cmd.startsWith("csls1vndreq(")) {
            send("CSLS1VNDAPP(" + args(cmd) + ")");
        } else if (cmd.startsWith("csls2vndreq(")) {
            send("CSLS2VNDAPP(" + args(cmd) + ")");
        } else if (cmd.startsWith("csls1cashsale(")) {
            send("CSLS1CASHSALEOK");
        } else if (cmd.equals("billaccept")) {
            send("BILLSTACKED(" + lastEscrow + ",1)");
        } else if (cmd.equals("billreject")) {
            send("BILLREJECTED");
        }
        // anything else (billdisable, coindisable, csls1vndsucc(...), ...) gets no answer
    }

    /** Returns the text between the first '(' and the last ')'. */
    private static String args(String s) {
        int open = s.indexOf('('), close = s.lastIndexOf(')');
        return open < 0 ? "" : s.substring(open + 1, close > open ? close : s.length()).trim();
    }

    /** Writes one CR LF ended line; synchronized so the two threads never interleave. */
    private static synchronized void send(String line) throws IOException {
        out.write((line + "\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
        System.out.println("-> " + line);
    }
}
