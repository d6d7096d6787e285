/*
 * Receives a named response's status, any error, body bytes and headers.
 */
package net.sydalor.android.analytics2;

import java.util.Map;

public interface ResponseCallback {
    void onResponse(
            String name,
            int status,
            Throwable error,
            byte[] body,
            Map headers
    );
}
