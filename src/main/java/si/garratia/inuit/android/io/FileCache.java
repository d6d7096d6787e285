/*
 * Stores streamed data as files named by key in one directory and keeps a running byte total. With
 * a positive size limit, an insertion-ordered key set is seeded from existing files, and each put
 * deletes files from its front until the total fits; only writes move a key to the back. A limit
 * of zero disables eviction.
 */
package si.garratia.inuit.android.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashSet;

import si.garratia.inuit.android.log.Logger;

public class FileCache {
    private final long sizeLimit;

    private long currentSize = 0;

    private final File directory;

    /**
     * Null unless sizeLimit is positive; iteration order is eviction order.
     */
    private LinkedHashSet<String> lruKeys;

    public FileCache(File directory) {
        this(directory, 0);
    }

    public FileCache(File directory, long sizeLimit) {
        this.directory = directory;
        this.sizeLimit = sizeLimit;

        if (!directory.exists() && !directory.mkdirs()) {
            throw new IllegalStateException("Cannot create directory for cache. Directory: " + directory);
        }

        File[] cachedFiles = directory.listFiles();
        if (cachedFiles == null) {
            cachedFiles = new File[0];
        }

        // FileAgeComparator's order decides which pre-existing files are evicted first.
        if (sizeLimit > 0) {
            lruKeys = new LinkedHashSet<String>();
            Arrays.sort(cachedFiles, new FileAgeComparator());
        }

        for (File file : cachedFiles) {
            currentSize += file.length();

            if (lruKeys != null) {
                lruKeys.add(file.getName());
            }
        }
    }

    public synchronized void clear() {
        File[] cachedFiles = directory.listFiles();
        if (cachedFiles != null) {
            for (File file : cachedFiles) {
                FileUtil.purge(file);
            }
        }

        currentSize = 0;
    }

    public File getFile(String key) {
        return new File(directory, key);
    }

    public synchronized File put(String key, InputStream inputStream) throws IOException {
        // Deleting the old file first keeps the total and key order exact; if it cannot be
        // deleted, nothing is written and null is returned.
        if (!remove(key)) {
            Logger.w("FileCache - " + key + " was not cached because we could not remove " + key);
            return null;
        }

        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                Logger.w("FileCache - " + key + " was not cached because the directory does not exist and can not be created");
                return null;
            }
        }

        File tempFile = new File(directory, key);

        try {
            byte[] buffer = new byte[4096];
            FileOutputStream fos = new FileOutputStream(tempFile);

            try {
                int n;
                while ((n = inputStream.read(buffer)) >= 0) {
                    fos.write(buffer, 0, n);
                }
            } catch (Throwable e) {
                // a partially written file is not kept
                try {
                    fos.close();
                } catch (IOException e1) {
                } finally {
                    tempFile.delete();
                }
                throw e;
            }

            try {
                fos.close();
            } catch (IOException e) {
            }
        } finally {
            // The caller's stream is closed in every case.
            inputStream.close();
        }

        currentSize += tempFile.length();
        if (lruKeys != null) {
            // The new key joins the set only after this loop, so it is never evicted by its own
            // put. Example: limit 100, total 80, a 50-byte write gives 130; evicting a 40-byte
            // first key gives 90 and stops. An undeletable key is dropped from the set so the loop
            // still ends.
            while (currentSize > sizeLimit && !lruKeys.isEmpty()) {
                String key2 = lruKeys.iterator().next();
                Logger.d("FileCache - Cache limit exceeded " + currentSize + " > " + sizeLimit + ", delete lru -> " + key2);
                if (!remove(key2)) {
                    lruKeys.remove(key2);
                }
            }

            lruKeys.add(key);
        }
        return tempFile;
    }

    public synchronized boolean remove(String key) {
        File file = new File(directory, key);
        // Read before deleting, since a deleted or missing file reports length 0; removing a
        // missing key changes nothing and returns true.
        long length = file.length();

        if (file.exists()) {
            if (!file.delete()) {
                Logger.w("FileCache - Could not delete " + file);
                return false;
            }
        }

        currentSize -= length;

        if (lruKeys != null) {
            lruKeys.remove(key);
        }

        return true;
    }
}
