/*
 * An IOException whose message is always the fixed text below.
 */
package si.garratia.inuit.android.io;

import java.io.IOException;

public class InterruptedIOException extends IOException {

	private static final long serialVersionUID = 1L;

	@Override
	public String getMessage() {
		return "IO operation was interrupted.";
	}

}
