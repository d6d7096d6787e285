package si.garratia.inuit.android.io;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import si.garratia.inuit.android.ui.Utils;
import si.garratia.inuit.android.util.Descriptor;
import si.garratia.inuit.android.util.DescriptorBuilder;
import si.garratia.inuit.android.util.LockMap;

/**
 * A class that keeps track of files on local storage. Information about
 * files are kept in a metadata file. The metadata is kept in
 * memory and is loaded from the metadata file on first access.
 *
 */
public class FileStorage {
	/**
	 * Debug output switch; nothing shown here reads it.
	 */
	public static final boolean DEBUG = false;

	/**
	 * Reserved header name used to persist the permanent flag among a file's headers, so caller
	 * headers must not use this name.
	 */
	private static final String FILE_STORAGE_HEADER = "FileStoragePermanent";

	/**
	 * Sentinel for maxSize that selects an unbounded entry map; any other value is passed to
	 * SizeBoundedEntryMap as the limit.
	 */
	public static final long UNLIMITED_MAX_SIZE = -1000;
	private File metadataFile;
	private EntryMap<String, FileStorageEntry> entries;
	private boolean loaded = false;
	private File rootDir;
	private static final LockMap<String> fileLocks = new LockMap<>();

	public FileStorage(File rootDir, long maxSize) {
		this.rootDir = rootDir;
		if (maxSize == UNLIMITED_MAX_SIZE) {
			entries = new UnboundedEntryMap<>();
		} else {
			entries = new SizeBoundedEntryMap(maxSize);
		}
		if (rootDir.exists() && !rootDir.isDirectory()) {
			throw new IllegalStateException(
				"Root path needs to be a directory. Path: " + rootDir);
		}
		// Metadata lives inside rootDir, so clearing rootDir after a failed load also removes the
		// metadata file.
		metadataFile = new File(rootDir, ".entries");
	}

	/**
	 * Record layout: key, header count (caller headers plus one), the permanent flag as a
	 * pseudo-header "1" or "0", then key/value pairs. readEntry must mirror this order exactly.
	 */
	private void writeEntry(String key, DataOutputStream output,
		FileStorageEntry entry) throws IOException {
		output.writeUTF(key);
		Descriptor<File> f = entry.getFileDescriptor();
		Map<String, String> headers = f.getHeaders();
		output.writeInt(headers.size() + 1);
		output.writeUTF(FILE_STORAGE_HEADER);
		output.writeUTF(entry.isPermanent() ? "1" : "0");
		for (Map.Entry<String, String> e : headers.entrySet()) {
			output.writeUTF(e.getKey());
			output.writeUTF(e.getValue());
		}
	}

	/**
	 * Reads a record written by writeEntry after the key has been consumed. The reserved header
	 * becomes the permanent flag and is not copied into the descriptor.
	 */
	private FileStorageEntry readEntry(String key, DataInputStream input)
		throws IOException {

		DescriptorBuilder<File> builder =
			new DescriptorBuilder<>(getFileForName(key));
		boolean perm = false;
		// Read headers
		int headerSize = input.readInt();
		for (int i = 0; i < headerSize; i++) {
			String headerKey = input.readUTF();
			String headerValue = input.readUTF();
			if (FILE_STORAGE_HEADER.equals(headerKey)) {
				perm = "1".equals(headerValue);
			} else {
				builder.addHeader(headerKey, headerValue);
			}
		}
		return new FileStorageEntry(builder.build(), perm);
	}

	/**
	 * Updates memory first, then persists; if persisting fails the previous mapping is restored so
	 * memory and disk stay in step.
	 */
	private synchronized void putEntry(String key, FileStorageEntry entry)
		throws IOException {
		FileStorageEntry oldEntry = entries.put(key, entry);
		try {
			writeMetadata();
		} catch (Throwable e) {
			if (oldEntry == null) {
				entries.remove(key);
			} else {
				entries.put(key, oldEntry);
			}
			throw e;
		}
	}

	/**
	 * Writes all entries to the metadata file, creating the parent
	 * directory if needed.
	 *
	 * @throws IOException
	 */
	private synchronized void writeMetadata() throws IOException {
		ensureParentDir(metadataFile);
		AtomicFileWriter writer = new AtomicFileWriter(metadataFile);
		FileOutputStream fos = writer.startWrite();
		DataOutputStream outputStream = null;
		try {
			outputStream =
				new DataOutputStream(new BufferedOutputStream(fos, 65536));
			// A snapshot is written so the loop does not iterate the live map.
			Map<String, FileStorageEntry> map = entries.snapshot();
			// Write entries
			outputStream.writeInt(map.size());
			for (Map.Entry<String, FileStorageEntry> e : map.entrySet()) {
				writeEntry(e.getKey(), outputStream, e.getValue());
			}
			// Closing flushes the buffer before finishWrite commits the file; committing unflushed
			// data would leave a truncated metadata file.
			outputStream.close();
			writer.finishWrite(fos);
		} catch (Throwable e) {
			IOUtil.close(outputStream);
			writer.failWrite(fos);
			Log.w("FileStorage", "Failed to write metadata");
			throw e;
		}
	}

	private void ensureParentDir(File destFile) throws IOException {
		File parent = destFile.getParentFile();
		if (!parent.exists()) {
			if (!parent.mkdirs()) {
				throw new IOException(
					"Cannot create path to " + destFile);
			}
		}
	}

	/**
	 * Reads all entries from metadata file into memory.
	 */
	private synchronized void loadMetadata() throws IOException {
		// Starts from an empty map; a partly read file can still leave some entries in it, which
		// the caller handles by deleting the directory.
		entries.evictAll();
		if (metadataFile.exists()) {
			DataInputStream dataInputStream = new DataInputStream(
				new BufferedInputStream(new FileInputStream(metadataFile),
					65536));
			try {
				int mapSize = dataInputStream.readInt();
				for (int i = 0; i < mapSize; i++) {
					String key = dataInputStream.readUTF();
					FileStorageEntry entry =
						readEntry(key, dataInputStream);
					// Entries whose data file is gone are dropped, so metadata never points at
					// missing files after loading.
					if (entry.getFileDescriptor().getValue().exists()) {
						entries.put(key, entry);
					}
				}
			} finally {
				dataInputStream.close();
			}
		}
	}

	/**
	 * loaded is set even when loading fails, so a bad metadata file is handled at most once per
	 * instance.
	 */
	private synchronized void ensureLoaded() throws IOException {
		if (!loaded) {
			try {
				loadMetadataSafely();
			} finally {
				loaded = true;
			}
		}
	}

	/**
	 * Any read failure, such as a truncated or corrupt file, wipes every file in the storage
	 * directory so no untracked data remains.
	 */
	private synchronized void loadMetadataSafely() {
		try {
			loadMetadata();
		} catch (Exception e) {
			Log.e("FileStorage", "Could not load metadata. Deleting " +
				"all files in " + metadataFile.getParent(), e);
			// An error has occurred, clean up the directory
			File[] children =
				metadataFile.getParentFile().listFiles();
			for (File c : children) {
				c.delete();
			}
		}
	}

	/**
	 * Acquires a lock to given file key only.
	 *
	 * @param key
	 * @throws InterruptedException
	 * when thread is interrupted while waiting for the lock.
	 */
	public void acquireFileLock(String key) throws InterruptedException {
		// Locks are static and keyed by string, so two FileStorage instances sharing a key also
		// share the lock.
		fileLocks.acquire(key);
	}

	/**
	 * Changes permanent status of the entry with given key.
	 *
	 * @param key
	 * The key that uniquely identifies the file in storage.
	 * @param permanent
	 * True if file should leave permanently in storage.
	 * @throws IOException
	 * If metadata save fails.
	 */
	public synchronized void changePermanentStatus(String key, boolean permanent)
		throws IOException {
		List<String> keys = new ArrayList<>(1);
		keys.add(key);
		changePermanentStatus(keys, permanent);
	}

	/**
	 * Changes permanent status of the entries.
	 *
	 * @param keys
	 * Collection of non-null keys.
	 * @param permanent
	 * True if files should leave permanently in storage.
	 * @throws IOException
	 * If metadata save fails.
	 */
	public synchronized void changePermanentStatus(List<String> keys,
		boolean permanent) throws IOException {
		ensureLoaded();
		// Flags are set in memory first and all keys are written in a single metadata save.
		for (String key : keys) {
			entries.setPermanent(key, permanent);
		}
		writeMetadata();
	}

	/**
	 * Retrieves a fileReference that contains the given key.
	 *
	 * @param key
	 * The key must be identical to one that was used for storing.
	 * @return A file or null if file matching the key was not found.
	 * @throws IOException
	 */
	public synchronized Descriptor<File> get(String key) throws IOException {
		ensureLoaded();
		FileStorageEntry e = entries.get(key);
		return e != null ? e.getFileDescriptor() : null;
	}

	public synchronized FileStorageEntry getEntry(String key)
		throws IOException {
		ensureLoaded();
		return entries.get(key);
	}

	/**
	 * File names are hashes of the key, so arbitrary keys map to valid names inside rootDir.
	 */
	protected File getFileForName(String name) {
		return new File(rootDir, Utils.createHash(name));
	}

	/**
	 * Stores the contents of inputstream into a file, replacing any
	 * existing file. The entry is not marked as permanent.
	 *
	 * @param key
	 * The key that identifies the data.
	 * @param descriptor
	 * A descriptor containing inputstream and metadata. All headers will
	 * be copied to storage file but not persisted.
	 */
	public Descriptor<File> put(String key,
		final Descriptor<InputStream> descriptor) throws IOException {
		return put(key, descriptor, true, false, null);
	}

	/**
	 * Stores the contents of inputstream into a file. The entry is not
	 * marked as permanent.
	 *
	 * @param key
	 * The key that identifies the data.
	 * @param descriptor
	 * A descriptor containing inputstream and metadata. All headers will
	 * be copied to storage file but not persisted.
	 * @param isWrite
	 * True if an existing file should be replaced, false if new data
	 * should be appended to it.
	 */
	public Descriptor<File> put(final String key,
		final Descriptor<InputStream> descriptor, boolean isWrite,
		final FileProgressListener progressListener) throws IOException {
		return put(key, descriptor, isWrite, false, progressListener);
	}

	/**
	 * Writes with isWrite go to a temporary file through AtomicFileWriter and are committed at the
	 * end. Appends write in place and register the entry before any data is written. The per-key
	 * file lock is held for the whole copy and is released on every path.
	 */
	public Descriptor<File> put(final String key,
		final Descriptor<InputStream> descriptor, boolean isWrite,
		boolean permanent, final FileProgressListener progressListener)
		throws IOException {
		ensureLoaded();
		final File realFile =
			getFileForName(key);
		ensureParentDir(realFile);
		File file = realFile;
		// The current length is the starting offset used for progress when appending; when
		// replacing, it still adds the old length to the total.
		long currentPosition = file.length();
		InputStream inputStream = descriptor.getValue();
		FileOutputStream fileOutputStream = null;
		AtomicFileWriter writer = null;
		DescriptorBuilder<File> builder = new DescriptorBuilder<>(file);
		builder.addHeaders(descriptor);
		Descriptor<File> fileDescriptor = builder.build();

		boolean completed = false;
		try {
			acquireFileLock(key);
			if (isWrite) {
				writer = new AtomicFileWriter(file);
				fileOutputStream = writer.startWrite();
			} else {
				// Do not use atomic file writer for appending files
				fileOutputStream = new FileOutputStream(file, true);
				// Save the entry before appending data
				putEntry(key,
					new FileStorageEntry(fileDescriptor, permanent));
			}
			byte[] buffer = new byte[8192];
			int bytesRead;
			int lastProgress = 1;
			long totalSize = 0;
			String contentLength = descriptor.getHeader(
				"Content-Length");
			if (contentLength != null) {
				// Content-Length is parsed as an int, so values above Integer.MAX_VALUE throw
				// NumberFormatException.
				totalSize = Integer.parseInt(contentLength);
			}
			// Write progress starting from current position
			totalSize += currentPosition;
			while ((bytesRead = inputStream.read(buffer)) >= 0) {
				// Interruption is checked between chunks and surfaces to callers as
				// InterruptedIOException.
				if (Thread.interrupted()) {
					throw new InterruptedException();
				}
				fileOutputStream.write(buffer, 0, bytesRead);
				if (progressListener != null) {
					// Report progress
					currentPosition += bytesRead;
					// Example: 1000 bytes already present, Content-Length 3000, 500 bytes read
					// gives p = 1500/4000*100 = 37.5. With no Content-Length, the total is just
					// the existing length.
					float p =
						(currentPosition / (float) totalSize) * 100.0f;
					// lastProgress rises by one per report, so a callback fires at most once per
					// chunk and only after the percentage passes the next whole number.
					if (p > lastProgress) {
						lastProgress++;
						progressListener.onProgress(p);
					}
				}
			}
			completed = true;
		} catch (InterruptedException e) {
			throw new InterruptedIOException();
		} finally {
			// Clean up only when writing failed
			if (!completed) {
				if (writer == null) {
					IOUtil.close(fileOutputStream);
				} else {
					writer.failWrite(fileOutputStream);
				}
				releaseFileLock(key);
			}
		}
		boolean writeSuccess = true;
		if (writer != null) {
			writeSuccess = writer.finishWrite(fileOutputStream);
		} else if (fileOutputStream != null) {
			IOUtil.close(fileOutputStream);
		}
		if (!writeSuccess) {
			releaseFileLock(key);
			throw new IOException("Failed to write " + realFile);
		}
		// The entry is registered only after a successful commit, so readers never see metadata
		// for a replacement that failed.
		if (writeSuccess && isWrite) {
			try {
				putEntry(key,
					new FileStorageEntry(fileDescriptor, permanent));
			} catch (Throwable e) {
				releaseFileLock(key);
				throw e;
			}
		}
		releaseFileLock(key);
		return fileDescriptor;
	}

	/**
	 * Marks that the file can be removed from storage.
	 *
	 * @param key
	 * The key that was used when storing the data.
	 * @return True if key did not exist or was successfully removed. False if
	 * the key could not be removed.
	 * @throws IOException
	 */
	public synchronized boolean remove(String key) throws IOException {
		List<String> keys = new ArrayList<>(1);
		keys.add(key);
		return remove(keys);
	}

	/**
	 * Marks that files can be removed from storage.
	 *
	 * @param keys
	 * The keys that were used when storing the data.
	 * @return True if at least one key did not exist or was successfully
	 * removed. False otherwise.
	 * @throws IOException
	 */
	public synchronized boolean remove(List<String> keys) throws IOException {
		ensureLoaded();
		boolean success = false;
		boolean modified = false;
		// Keys with no entry or no file count as success; a failed delete keeps the entry and does
		// not count.
		for (String key : keys) {
			FileStorageEntry entry = entries.get(key);
			if (entry != null && entry.getFileDescriptor().getValue()
				.exists()) {
				if (entry.getFileDescriptor().getValue().delete()) {
					entries.remove(key);
					modified = true;
				} else {
					continue;
				}
			}
			success = true;
		}
		if (modified) {
			try {
				// A metadata save failure here is only logged; files are already deleted and their
				// stale entries are dropped at the next load.
				writeMetadata();
			} catch (IOException e) {
				Log.d("FileStorage", "Failed to write metadata");
			}
		}
		return success;
	}

	public void releaseFileLock(String key) {
		fileLocks.release(key);
	}

	/**
	 * Returns an empty list if loading throws. The lock is held only while taking the snapshot.
	 */
	public List<String> getPermanentKeys() {
		try {
			ensureLoaded();
		} catch (IOException e) {
			return new ArrayList<>();
		}

		Map<String, FileStorageEntry> entryMap;
		synchronized (this) {
			entryMap = entries.snapshot();
		}

		List<String> keys = new ArrayList<>();
		for (String key : entryMap.keySet()) {
			if (entryMap.get(key).isPermanent()) {
				keys.add(key);
			}
		}
		return keys;
	}
}
