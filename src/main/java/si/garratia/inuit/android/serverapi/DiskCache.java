package si.garratia.inuit.android.serverapi;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Disk cache for storing raw server responses.
 */
public interface DiskCache {
    /**
     * Creates new cached stream. This stream is not saved while calling this method.
     * You need to call {@link CachedStream#save()} method first.
     *
     * @param prefix file prefix (for grouping files)
     * @param key entry key
     * @param inputStream underlying input stream of data
     * @return cached stream
     */
    CachedStream createCachedStream(@Nullable String prefix, String key, InputStream inputStream) throws IOException;

    /**
     * Returns file under cache.
     *
     * @param prefix file prefix
     * @param key entry key
     * @return file in cache
     */
    File getEntry(@Nullable String prefix, String key);

    /**
     * Returns size of cache entry in bytes.
     *
     * @param prefix file prefix
     * @param key entry key
     * @return size in bytes
     */
    long getEntrySize(@Nullable String prefix, String key);

    /**
     * Removes entry from cache.
     *
     * @param prefix file prefix
     * @param key entry key
     * @return true if file was removed, false otherwise
     */
    boolean removeEntry(@Nullable String prefix, String key);

    /**
     * Removes all files with given prefix.
     *
     * @param prefix prefix to remove
     * @return true if group was removed, false otherwise
     */
    boolean removeGroup(String prefix);
}
