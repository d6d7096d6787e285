/*
 * Sizes of image files in one directory are tracked, and files are deleted when their total passes
 * maxSize. Files found at construction go into leftovers, oldest modification first; files
 * reported through putFromFetcher go into entries in access order. Trimming empties leftovers
 * first, then entries from the least recently used.
 */
package com.ap.utils.cache;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Files of downloaded images in one directory, one a key (named by the key's hash); when more
 * than the maximum size is kept, the least recently put files are deleted.
 */
public class DiskLruCache {

	private final File						directory;
	private final long						maxSize;
	/**
	 * The true third argument makes the map access-ordered, so iteration starts at the key put
	 * least recently.
	 */
	private final LinkedHashMap<String, Long>	entries	= new LinkedHashMap<String, Long>(16, 0.75f, true);
	/**
	 * Insertion-ordered, and filled in modification-time order, so iteration meets the oldest
	 * startup file first.
	 */
	private final LinkedHashMap<String, Long>	leftovers	= new LinkedHashMap<String, Long>();
	private long							size;

	public DiskLruCache(File directory, long maxSize) {
		this.directory = directory;
		this.maxSize = maxSize;
		directory.mkdirs();
		File[] files = directory.listFiles();
		if (files != null) {
			java.util.Arrays.sort(files, new java.util.Comparator<File>() {
				@Override
				public int compare(File a, File b) {
					long x = a.lastModified(), y = b.lastModified();
					return x < y ? -1 : (x == y ? 0 : 1);
				}
			});
			for (File f : files) {
				// Only files named with the cache_ prefix, the form createFilePath produces, are
				// counted and can later be deleted.
				if (f.isFile() && f.getName().startsWith("cache_")) {
					leftovers.put(f.getAbsolutePath(), f.length());
					size += f.length();
				}
			}
		}
	}

	public String createFilePath(String key) {
		// The name carries the key's hash and length, so keys differing in either get different
		// files.
		return new File(directory, "cache_" + Integer.toHexString(key.hashCode()) + "_" + key.length()).getAbsolutePath();
	}

	public synchronized boolean containsKey(String key) {
		return new File(createFilePath(key)).exists();
	}

	/** Records the file that the fetcher wrote for the key, and trims the cache. */
	public synchronized void putFromFetcher(String key) {
		File file = new File(createFilePath(key));
		// A startup file at the same path is moved from leftovers to entries, so its bytes are not
		// counted twice.
		Long stale = leftovers.remove(file.getAbsolutePath());
		if (stale != null) {
			size -= stale;
		}
		Long old = entries.put(key, file.length());
		size += file.length() - (old == null ? 0 : old);
		// Startup files go first; with maxSize 10 MB and 10.5 MB kept, files are deleted oldest
		// first until the total is at most 10 MB.
		for (java.util.Iterator<Map.Entry<String, Long>> it = leftovers.entrySet().iterator(); size > maxSize && it.hasNext();) {
			Map.Entry<String, Long> eldest = it.next();
			new File(eldest.getKey()).delete();
			size -= eldest.getValue();
			it.remove();
		}
		for (java.util.Iterator<Map.Entry<String, Long>> it = entries.entrySet().iterator(); size > maxSize && it.hasNext();) {
			Map.Entry<String, Long> eldest = it.next();
			// The key just recorded is skipped, so a single file larger than maxSize is kept and
			// size stays above the limit.
			if (eldest.getKey().equals(key)) {
				continue;
			}
			new File(createFilePath(eldest.getKey())).delete();
			size -= eldest.getValue();
			it.remove();
		}
	}
}
