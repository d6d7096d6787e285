package com.garrotor.capi;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;

/**
 * Keeps files in one directory and tracks their total byte size. With a positive maxSize it evicts
 * the least recently added names until the total is back within the limit.
 */
public class FileCache {
	
	protected static final String LOG_TAG = "FileCache";

	private final File cacheDir;
	
	private long currentSize = 0l;
	
	private final long maxSize;

	private LinkedHashSet<String> lruMap;

	public FileCache(File cacheDir, long maxSize) {
		this.cacheDir = cacheDir;
		this.maxSize = maxSize;
		if (!cacheDir.exists()) {
			if (!cacheDir.mkdirs()) {
				throw new IllegalStateException("Cannot create directory for cache. Directory: " + cacheDir);
			}
		}
		File[] files = cacheDir.listFiles();
		if (files == null) {
			files = new File[0];
		}
		// Existing files are sorted oldest-modified first, so the LRU order at start follows
		// modification time. With maxSize 0 no order is kept and nothing is ever evicted.
		if (maxSize > 0) {
			lruMap = new LinkedHashSet<String>();
			Arrays.sort(files, new Comparator<File>() {
				public int compare(File lhs, File rhs) {
					long len1 = lhs.lastModified();
					long len2 = rhs.lastModified();

					return len1 < len2 ? -1 : len1 == len2 ? 0 : 1;
				};
			});
		}
		
		for (File f : files) {
			currentSize += f.length();
			
			if (lruMap != null) {
				lruMap.add(f.getName());
			}
		}
	}

	public FileCache(File cacheDir) {
		this(cacheDir, 0);
	}

	public synchronized boolean remove(String name) {
		File child = new File(cacheDir, name);
		// The length is read before deletion, because a deleted file reports 0.
		long len = child.length();
		if (child.exists()) {
			if (child.delete()) {
				currentSize -= len;
			} else {
				Logger.logWarning("Could not delete " + child);
				return false;
			}
		}
		if (lruMap != null) {
		    lruMap.remove(name);
		}
		// A name that does not exist counts as a successful removal.
		return true;
	}

	/**
	 * Clears the cache.
	 */
	public synchronized void clear() {
		File[] children = cacheDir.listFiles();
		if (children != null) {
			for (File f : children) {
				FileUtil.purge(f);
			}
		}
		// The LRU set is not cleared here, so its names can outlive their files. A later eviction
		// of such a name subtracts nothing, because the file is gone.
		currentSize = 0;
	}

	/**
	 * Gets the cache file for the given name. The file may not exist.
	 * @param name the name of the file.
	 * @return The cache file.
	 */
	public File getFile(String name) {
	    return new File(cacheDir, name);
	}

	/**
	 * Caches an InputStream with the given name. 
	 * @param name The name to be used to identify the cache file.
	 * @param is The inputstream of the origin.
	 * @return A stream reading the new cache file, or the given stream if it could not be cached.
	 * @throws IOException If anything bad happens.
	 */
	public synchronized InputStream put(String name, InputStream is) throws IOException {
	    boolean success = false;
        // An old copy is removed first so its size is not counted twice. If it cannot be deleted,
        // the caller gets the original stream back uncached.
        if (!remove(name)) {
            Logger.logWarning(name + " was not cached because we could not remove " + name);
            return is;
        }
		if (cacheDir.exists() || cacheDir.mkdirs()) {
            File child = new File(cacheDir, name);
            InputStream ret;
            try {
                byte[] buf = new byte[4096];
                FileOutputStream os = new FileOutputStream(child);
                try {
                    int len = is.read(buf);
                    while (len >= 0) {
                        os.write(buf, 0, len);
                        len = is.read(buf);
                    }
					ret = new BufferedInputStream(new FileInputStream(child), 8192);
					success = true;
                } finally {
                    try {
                        os.close();
                    } catch (IOException e) {
                        // Swallow
                    }
					// A partially written file is deleted if copying or opening it failed.
					if (!success) {
					    remove(name);
					}
                }
            } finally {
                // The source stream is always closed, even on failure, so the caller must use the
                // returned stream instead.
                is.close();
            }
            currentSize += child.length();
            if (lruMap != null) {
                // Eviction runs before the new name is added, so the new file is never evicted in
                // the same call, even when it alone exceeds maxSize.
                while (currentSize > this.maxSize && !lruMap.isEmpty()) {
                    String key = lruMap.iterator().next();
                    Logger.logWarning("Cache limit exceeded " + currentSize + " > " + maxSize + ", delete lru -> " + key);
                    if (!remove(key)) {
                        lruMap.remove(key);
                    }
                }
                lruMap.add(name);
            }
            is = ret;
		} else {
            Logger.logWarning(name + " was not cached because the directory does not exist and can not be created");
		}
		return is;
	}

}
