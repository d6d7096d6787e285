package si.garratia.inuit.android.io;

import java.io.File;

/**
 * File helpers used by the caches.
 */
public class FileUtil {

    /**
     * Deletes a file, or a directory with everything in it.
     *
     * @param file file or directory to delete
     * @return true if nothing is left of it
     */
    public static boolean purge(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    purge(child);
                }
            }
        }
        return !file.exists() || file.delete();
    }
}
