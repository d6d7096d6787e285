package si.garratia.inuit.android.serverapi;

import java.io.InputStream;

/**
 * Input stream used for caching responses.
 */
public interface CachedStream {
    /**
     * Created time in millis
     *
     * @return created time in ms
     */
    long getCreatedTime();

    /**
     * Returns streams that should be save/cancel.
     *
     * @return input stream
     */
    InputStream getInputStream();

    /**
     * Save stream.
     */
    void save();

    /**
     * Cancel stream.
     */
    void cancel();

    /**
     * Size of entry in bytes.
     *
     * @return size in bytes
     */
    long size();
}
