package si.garratia.inuit.android.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a file all at once: the content goes to a temporary file beside it, which replaces the
 * file only when the write finished; a failed write leaves the old file as it was.
 */
public class AtomicFileWriter {
    private final File file;
    private final File newFile;

    public AtomicFileWriter(File file) {
        this.file = file;
        this.newFile = new File(file.getPath() + ".new");
    }

    public FileOutputStream startWrite() throws IOException {
        File parent = newFile.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        return new FileOutputStream(newFile);
    }

    /** Closes the stream and puts the new content in place; false when that failed. */
    public boolean finishWrite(FileOutputStream out) {
        if (out == null) {
            return false;
        }
        try {
            out.getFD().sync();
            out.close();
        } catch (IOException e) {
            newFile.delete();
            return false;
        }
        File backup = new File(file.getPath() + ".bak");
        boolean hadOld = file.exists();
        if (hadOld && !file.renameTo(backup)) {
            newFile.delete();
            return false;
        }
        if (!newFile.renameTo(file)) {
            if (hadOld) {
                backup.renameTo(file);
            }
            newFile.delete();
            return false;
        }
        if (hadOld) {
            backup.delete();
        }
        return true;
    }

    public void failWrite(FileOutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
        newFile.delete();
    }
}
