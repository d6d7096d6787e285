/*
 * Turns a conversion context into an opened result, either by opening the target straight from the
 * backend or by building a stream and unwrapping it. Short-circuit mode is only allowed when there
 * are no transforms.
 */
package net.sydalor.android.proto2;

import com.google.android.gms.internal.measurement.zzsk;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class ShortCircuitReader implements Converter {
    /**
     * When true, convert bypasses stream building and opens the target directly.
     */
    public boolean shortCircuit = false;

    static {
        new AtomicInteger();
    }

    @Override
    public final Object convert(ConvertContext context) throws IOException {
        if (this.shortCircuit) {
            if (context.transforms.isEmpty()) {
                return context.backend.open(context.target);
            }
            // Opening directly would skip the requested transforms, so the call fails instead.
            throw new zzsk("Short circuit would skip transforms.");
        }
        // The built stream is closed on every exit path, including after unwrap returns.
        try (Closeable closeable = StreamFactory.create(context)) {
            if (closeable instanceof FileHolder) {
                return ((FileHolder) closeable).unwrap();
            }
            throw new IOException("Not convertible and fallback to pipe is disabled.");
        }
    }
}
