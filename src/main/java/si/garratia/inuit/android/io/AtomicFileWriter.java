package si.garratia.inuit.android.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a file through a temporary file beside it: the file is replaced only when the write
 * finishes. Missing from the tree; written from its callers.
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

	/**
	 * @return true if the written data replaced the file.
	 */
	public boolean finishWrite(FileOutputStream stream) {
		if (stream == null) {
			return false;
		}
		try {
			stream.getFD().sync();
			stream.close();
		}
		catch (IOException e) {
			newFile.delete();
			return false;
		}
		if (file.exists() && !file.delete()) {
			newFile.delete();
			return false;
		}
		return newFile.renameTo(file);
	}

	public void failWrite(FileOutputStream stream) {
		IOUtil.close(stream);
		newFile.delete();
	}
}
