/*
 * Wraps a plain input stream as a CachedStream that is not written anywhere, so save and cancel
 * are empty. Built from a file, it reports the file's modification time and length; built from a
 * live stream, it reports the construction time and counts bytes as they are read.
 */
package si.garratia.inuit.android.serverapi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream that is not stored anywhere: a cache file being read back, or a network response when
 * there is no disk cache. save() and cancel() have nothing to do.
 */
class InputStreamCachedStream implements CachedStream {
    private final InputStream inputStream;
    private final long createdTime;
    private long size;

    InputStreamCachedStream(File file) throws FileNotFoundException {
        // Time and length are read before opening, and the open throws FileNotFoundException when
        // the file cannot be read, so the constructor fails instead of returning an unusable
        // stream.
        this.createdTime = file.lastModified();
        this.size = file.length();
        this.inputStream = new FileInputStream(file);
    }

    InputStreamCachedStream(InputStream in) {
        this.createdTime = System.currentTimeMillis();
        // Size grows only with bytes actually returned: end of stream (-1) and zero-length reads
        // add nothing, so three reads of 100 bytes give 300 however often read is called
        // afterwards.
        this.inputStream = new FilterInputStream(in) {
            @Override
            public int read() throws IOException {
                int b = super.read();
                if (b >= 0) {
                    size++;
                }
                return b;
            }

            @Override
            public int read(byte[] buffer, int offset, int count) throws IOException {
                int n = super.read(buffer, offset, count);
                if (n > 0) {
                    size += n;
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
    }

    @Override
    public void cancel() {
    }

    @Override
    public long size() {
        return size;
    }
}
