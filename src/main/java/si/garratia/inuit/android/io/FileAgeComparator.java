package si.garratia.inuit.android.io;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files from the least recently modified to the most recently modified, so the oldest
 * entry of a cache comes first.
 */
public class FileAgeComparator implements Comparator<File> {
    @Override
    public int compare(File lhs, File rhs) {
        return Long.compare(lhs.lastModified(), rhs.lastModified());
    }
}
