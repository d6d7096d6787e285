/*
 * Maps (group, url) pairs to file names inside a directory bounded by FileCache, and offers
 * lookup, sizing, removal and stream caching through those names. Every method derives the name
 * with entryName, so an entry cached under a pair is found, sized and removed under that same
 * pair. Group membership exists only as a file-name prefix, which removeGroup matches by listing
 * the directory itself rather than going through fileCache.
 */
package si.garratia.inuit.android.serverapi.impl;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import si.garratia.inuit.android.io.FileCache;
import si.garratia.inuit.android.log.Logger;
import si.garratia.inuit.android.serverapi.CachedStream;
import si.garratia.inuit.android.serverapi.DiskCache;
import si.garratia.inuit.android.ui.Utils;

public class DefaultDiskCache implements DiskCache {

    private final FileCache fileCache;

    private final File directory;

    public DefaultDiskCache(File directory, long maxSize) {
        this.directory = directory;
        fileCache = new FileCache(directory, maxSize);
    }

    private String groupPrefix(String group) {
        return Utils.createHash(group) +"_";
    }

    /**
     * A null group yields just the url hash; otherwise the group hash and an underscore come
     * first, e.g. group "img" gives createHash("img") + "_" + createHash(url), the prefix
     * removeGroup looks for.
     */
    private String entryName(String group, String url) {
        if (group == null) {
            return Utils.createHash(url);
        } else {
            return groupPrefix(group) + Utils.createHash(url);
        }
    }

    @Override
    public CachedStream createCachedStream(@Nullable String group, String url, InputStream in) throws IOException {
        // The wrapper gets fileCache and the same entry name that getEntry, getEntrySize and
        // removeEntry compute for this pair.
        return new CachingInputStream(in, fileCache, entryName(group, url));
    }

    @Override
    public File getEntry(@Nullable String group, String url) {
        File file = fileCache.getFile(entryName(group, url));
        // Returns null rather than a File when nothing exists under this name.
        return file.exists() ? file : null;
    }

    @Override
    public long getEntrySize(@Nullable String group, String url) {
        File file = fileCache.getFile(entryName(group, url));
        return file != null ? file.length() : -1;
    }

    @Override
    public boolean removeEntry(@Nullable String group, String url) {
        return fileCache.remove(entryName(group, url));
    }

    @Override
    public boolean removeGroup(String group) {
        if (group == null) {
            // Ungrouped entries carry no prefix to match, so nothing is deleted and success is
            // reported.
            return true;
        } else {
            boolean result = true;
            String prefix = groupPrefix(group);
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.getName().startsWith(prefix)) {
                        if (!file.delete()) {
                            Logger.w("Couldn't delete cache for group " + group);
                            result = false;
                        }
                    }
                }
            }
            return result;
        }
    }



}
