/*
 * Tees a network stream into an in-memory buffer as it is read, so the parser consumes the
 * response while the same bytes collect for the file cache. After parsing, save drains whatever is
 * left and writes the whole buffer under the entry name; cancel empties the buffer and turns save
 * into a no-op. The created time is fixed when the wrapper is built.
 */
package si.garratia.inuit.android.serverapi.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import si.garratia.inuit.android.io.FileCache;
import si.garratia.inuit.android.log.Logger;
import si.garratia.inuit.android.serverapi.CachedStream;

/**
 * Network stream that keeps a copy of what was read; save() stores the copy in the file cache
 * under the entry name, cancel() drops it.
 */
class CachingInputStream implements CachedStream {
    /**
     * Holds the whole response in memory until save or cancel.
     */
    private final ByteArrayOutputStream copy = new ByteArrayOutputStream();
    private final FileCache fileCache;
    private final String name;
    private final long createdTime = System.currentTimeMillis();
    private final InputStream inputStream;
    private boolean cancelled;

    CachingInputStream(InputStream in, FileCache fileCache, String name) {
        this.fileCache = fileCache;
        this.name = name;
        // Both read forms copy exactly the bytes returned, so the buffer matches what the reader
        // saw, byte for byte and in order.
        this.inputStream = new FilterInputStream(in) {
            @Override
            public int read() throws IOException {
                int b = super.read();
                if (b >= 0) {
                    copy.write(b);
                }
                return b;
            }

            @Override
            public int read(byte[] buffer, int offset, int count) throws IOException {
                int n = super.read(buffer, offset, count);
                if (n > 0) {
                    copy.write(buffer, offset, n);
                }
                return n;
            }
        };
    }

    @Override
    public long getCreatedTime() {
        return createdTime;
    }

    @Override
    public InputStream getInputStream() {
        return inputStream;
    }

    @Override
    public void save() {
        if (cancelled) {
            return;
        }
        try {
            // Whatever the parser left unread belongs to the response too.
            byte[] rest = new byte[4096];
            while (inputStream.read(rest) >= 0) {
                // copied by the stream
            }
            // Stores a snapshot of the buffer; a read failure while draining skips this put and is
            // only logged, so no partial response is cached.
            fileCache.put(name, new ByteArrayInputStream(copy.toByteArray()));
        } catch (IOException e) {
            Logger.w("Caching response failed: " + e);
        }
    }

    @Override
    public void cancel() {
        // Resetting frees the buffered bytes and makes size report 0; because save checks the
        // flag, nothing is cached afterwards even if reading continues.
        cancelled = true;
        copy.reset();
    }

    @Override
    public long size() {
        // Bytes copied so far, which after a completed save is the full response.
        return copy.size();
    }
}
