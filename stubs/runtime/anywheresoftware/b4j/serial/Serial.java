// Stand-in for the program's runtime library (not the original): a serial port through jssc.
package anywheresoftware.b4j.serial;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import jssc.SerialPort;
import jssc.SerialPortException;
import jssc.SerialPortList;

public class Serial {
	private SerialPort port;

	public void Initialize(String event) {
	}

	/** The names jssc lists. */
	public List ListPorts() {
		return Common.ArrayToList(SerialPortList.getPortNames());
	}

	public void Open(String name) throws SerialPortException {
		port = new SerialPort(name);
		port.openPort();
	}

	/** jssc answers false on a pseudo-terminal, whose modem lines can't be set: not an error. */
	public void SetParams(int baud, int dataBits, int stopBits, int parity) throws SerialPortException {
		port.setParams(baud, dataBits, stopBits, parity);
	}

	/** A read waits for bytes and returns what has come; once the port is closed the stream ends. */
	public InputStream GetInputStream() {
		SerialPort open = port;
		return new InputStream() {
			@Override
			public int read() throws IOException {
				byte[] one = new byte[1];
				return read(one, 0, 1) == -1 ? -1 : one[0] & 0xFF;
			}

			@Override
			public int read(byte[] buffer, int offset, int length) throws IOException {
				try {
					while (open.isOpened() && open.getInputBufferBytesCount() <= 0)
						Thread.sleep(10);
					if (!open.isOpened())
						return -1;
					byte[] data = open.readBytes(Math.min(open.getInputBufferBytesCount(), length));
					System.arraycopy(data, 0, buffer, offset, data.length);
					return data.length;
				} catch (SerialPortException e) {
					throw new IOException(e);
				} catch (InterruptedException e) {
					return -1;
				}
			}
		};
	}

	public OutputStream GetOutputStream() {
		SerialPort open = port;
		return new OutputStream() {
			@Override
			public void write(int b) throws IOException {
				write(new byte[] {(byte) b}, 0, 1);
			}

			@Override
			public void write(byte[] bytes, int offset, int length) throws IOException {
				try {
					open.writeBytes(java.util.Arrays.copyOfRange(bytes, offset, offset + length));
				} catch (SerialPortException e) {
					throw new IOException(e);
				}
			}
		};
	}

	/** Nothing to do when no port is open. */
	public void Close() throws SerialPortException {
		if (port != null && port.isOpened())
			port.closePort();
		port = null;
	}
}
