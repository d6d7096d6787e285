/*
 * Keeps file storage entries in a map ordered by access, least recent first, and after every put
 * evicts entries from the front until the summed file lengths fit within maxSize. Eviction skips
 * permanent entries and deletes the evicted entry's file. Every public method synchronizes on the
 * instance, so trimming runs under the same lock as reads and writes.
 */
package si.garratia.inuit.android.io;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Entries of a storage limited in size: when the files together grow past the limit, the least
 * recently used entries that are not permanent are evicted and their files deleted.
 */
public class SizeBoundedEntryMap implements EntryMap<String, FileStorageEntry> {
    private final long maxSize;
    /**
     * The true flag makes get and put move an entry to the end, so iteration runs from least to
     * most recently used.
     */
    private final LinkedHashMap<String, FileStorageEntry> map = new LinkedHashMap<>(16, 0.75f, true);

    public SizeBoundedEntryMap(long maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * An entry with no descriptor, or a descriptor with no file, counts as zero bytes.
     */
    private static long sizeOf(FileStorageEntry entry) {
        File file = entry.getFileDescriptor() != null ? entry.getFileDescriptor().getValue() : null;
        return file != null ? file.length() : 0;
    }

    /**
     * Sums all sizes first, then walks from the oldest entry. Example: limit 100, entries A 60, B
     * 30 permanent, C 50 from oldest to newest, total 140; A is removed, leaving 80, and the loop
     * stops. If A were permanent too, both A and B would be skipped and C, the entry just put,
     * would be evicted, leaving 90.
     */
    private void trimToSize() {
        long size = 0;
        for (FileStorageEntry entry : map.values()) {
            size += sizeOf(entry);
        }
        // The loop ends when the total fits or when every entry has been visited, so a store
        // holding only permanent entries can stay over the limit.
        for (Iterator<Map.Entry<String, FileStorageEntry>> i = map.entrySet().iterator(); i.hasNext() && size > maxSize; ) {
            FileStorageEntry entry = i.next().getValue();
            if (entry.isPermanent()) {
                continue;
            }
            size -= sizeOf(entry);
            File file = entry.getFileDescriptor() != null ? entry.getFileDescriptor().getValue() : null;
            if (file != null) {
                file.delete();
            }
            // Removing through the iterator keeps the walk valid while the map shrinks.
            i.remove();
        }
    }

    @Override
    public synchronized FileStorageEntry put(String key, FileStorageEntry value) {
        FileStorageEntry old = map.put(key, value);
        trimToSize();
        return old;
    }

    @Override
    public synchronized FileStorageEntry get(String key) {
        return map.get(key);
    }

    @Override
    public synchronized FileStorageEntry remove(String key) {
        return map.remove(key);
    }

    @Override
    public synchronized Map<String, FileStorageEntry> snapshot() {
        return new LinkedHashMap<>(map);
    }

    @Override
    public synchronized void evictAll() {
        map.clear();
    }

    @Override
    public synchronized void setPermanent(String key, boolean permanent) {
        FileStorageEntry entry = map.get(key);
        if (entry != null) {
            entry.setPermanent(permanent);
        }
    }
}
