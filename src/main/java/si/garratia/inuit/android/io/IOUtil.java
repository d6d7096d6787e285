/*
 * Static helpers that close streams without propagating IOException (it is logged, and null is
 * ignored). Others drain a Reader or InputStream into a String or byte array in 4096-unit chunks.
 */
package si.garratia.inuit.android.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;

import si.garratia.inuit.android.log.Logger;

public class IOUtil {
	private IOUtil() {
	}

	public static void close(InputStream stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				Logger.w("Could not close stream", e);
			}
		}
	}

	public static String readFully(Reader in) throws IOException {
		StringBuffer out = new StringBuffer();
		try {
			char[] buf = new char[4096];
			int count;
			count = in.read(buf);
			while (count >= 0) {
				out.append(buf, 0, count);
				count = in.read(buf);
			}
		} finally {
			// The reader is closed even when reading throws, so callers must not reuse it
			// afterwards.
			in.close();
		}

		return out.toString();
	}

	public static void close(OutputStream stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				Logger.w("Could not close out stream", e);
			}
		}
	}

	public static byte[] readFully(InputStream is) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int count;
			count = is.read(buf);
			// The loop stops only on a negative count, which means end of stream.
			while (count >= 0) {
				out.write(buf, 0, count);
				count = is.read(buf);
			}
			return out.toByteArray();
		} finally {
			is.close();
		}
	}

}
