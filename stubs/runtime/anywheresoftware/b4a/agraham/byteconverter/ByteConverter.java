// Stand-in for the program's runtime library (not the original): bytes to and from text and ints.
package anywheresoftware.b4a.agraham.byteconverter;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.HexFormat;

public class ByteConverter {
	public String StringFromBytes(byte[] bytes, String charset) {
		return new String(bytes, Charset.forName(charset));
	}

	/** Upper case hex. */
	public String HexFromBytes(byte[] bytes) {
		return HexFormat.of().withUpperCase().formatHex(bytes);
	}

	/** Bad hex throws. */
	public byte[] HexToBytes(String hex) {
		return HexFormat.of().parseHex(hex);
	}

	/** Big-endian. */
	public byte[] IntsToBytes(int[] ints) {
		ByteBuffer buffer = ByteBuffer.allocate(ints.length * 4);
		buffer.asIntBuffer().put(ints);
		return buffer.array();
	}

	/** Big-endian; bytes beyond the last whole int are left out. */
	public int[] IntsFromBytes(byte[] bytes) {
		int[] ints = new int[bytes.length / 4];
		ByteBuffer.wrap(bytes).asIntBuffer().get(ints);
		return ints;
	}
}
