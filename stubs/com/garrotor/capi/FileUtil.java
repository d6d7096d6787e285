package com.garrotor.capi;

import java.io.File;

/*
 * Stand-in for the Verve content SDK's file helper (the SDK is not served).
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
