// Stands in for the unserved consent SDK's stream helper: closes a stream without failing.
package com.lansano.otpublishers.headless.Internal.Helper;

import java.io.Closeable;
import java.io.IOException;

public final class f {
    private f() {
    }

    /** Closes the stream, if any; a failed close is ignored. */
    public static void u(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
