/*
 * construct always throws a JsonIOException carrying the stored message, whatever the mode.
 * logAccessToken, when given true, parses the message into TokenParts and writes an entry only
 * when both header and payload are present. Any exception during parsing or writing is swallowed.
 */
package net.sydalor.android.typeutil;

import com.facebook.FacebookException;
import com.google.gson.JsonIOException;

import java.security.SecureRandom;

import net.sydalor.android.bridge.FlowCollectorUtil;
import net.sydalor.android.rx.BooleanSink;
import net.sydalor.android.tokens.TokenParts;

public final class ThrowingHandler implements TypeFactory, BooleanSink {
    public final String message;
    public final int mode;
    public ThrowingHandler(String message, int mode) {
        this.mode = mode;
        this.message = message;
    }

    @Override
    public void logAccessToken(boolean enabled) {
        String message = this.message;
        SecureRandom random = FacebookException.b;
        // A false argument does nothing.
        if (enabled) {
            try {
                TokenParts tokenParts = new TokenParts(message);
                // Requires both header and payload before writing. The entry is keyed by the
                // token's name and holds its string form.
                if (tokenParts.header != null && tokenParts.payload != null) {
                    FlowCollectorUtil.writeEntry(tokenParts.name, tokenParts.toString());
                }
            } catch (Exception ignored) {
            }
        }
    }
    @Override
    public Object construct() {
        // All six branches throw the same exception with the same message, so mode has no effect
        // on the outcome.
        switch (this.mode) {
            case 0:
                throw new JsonIOException(this.message);
            case 1:
                throw new JsonIOException(this.message);
            case 2:
                throw new JsonIOException(this.message);
            case 3:
                throw new JsonIOException(this.message);
            case 4:
                throw new JsonIOException(this.message);
            default:
                throw new JsonIOException(this.message);
        }
    }
}
