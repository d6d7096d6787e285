/*
 * Pairs a stored file's descriptor with a permanent flag: the descriptor is fixed at construction,
 * while the flag can be changed later through its setter.
 */
package si.garratia.inuit.android.io;

import java.io.File;

import si.garratia.inuit.android.util.Descriptor;

public class FileStorageEntry {
	private final Descriptor<File> fileDescriptor;
	private boolean permanent;

	public FileStorageEntry(Descriptor<File> fileDescriptor,
		boolean permanent) {
		this.fileDescriptor = fileDescriptor;
		this.permanent = permanent;
	}

	public Descriptor<File> getFileDescriptor() {
		return fileDescriptor;
	}

	public boolean isPermanent() {
		return permanent;
	}

	public void setPermanent(boolean permanent) {
		this.permanent = permanent;
	}
}
