package com.garrotor.capi;

import java.io.File;

/*
 * The content SDK's file helper (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers).
 */
final class FileUtil {

    private FileUtil() {
    }

    /** Deletes the file, or the directory with all it holds. */
    static boolean purge(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                purge(child);
            }
        }
        return f.delete();
    }
}
