package si.garratia.inuit.android.io;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

/**
 * Entries of a file storage whose files together stay under a size: when a put goes over it, the
 * least recently used entries that are not permanent are dropped and their files deleted. Missing
 * from the tree; written from its callers.
 */
class SizeBoundedEntryMap extends UnboundedEntryMap<String> {
	private final long maxSize;

	SizeBoundedEntryMap(long maxSize) {
		this.maxSize = maxSize;
	}

	@Override
	public synchronized FileStorageEntry put(String key, FileStorageEntry value) {
		FileStorageEntry old = super.put(key, value);
		trim(key);
		return old;
	}

	private static long sizeOf(FileStorageEntry entry) {
		File file = entry.getFileDescriptor().getValue();
		return file != null ? file.length() : 0;
	}

	private void trim(String keep) {
		Map<String, FileStorageEntry> entries = snapshot();
		long size = 0;
		for (FileStorageEntry entry : entries.values()) {
			size += sizeOf(entry);
		}
		for (Iterator<Map.Entry<String, FileStorageEntry>> i = entries.entrySet().iterator(); i.hasNext() && size > maxSize;) {
			Map.Entry<String, FileStorageEntry> e = i.next();
			if (e.getKey().equals(keep) || e.getValue().isPermanent()) {
				continue;
			}
			size -= sizeOf(e.getValue());
			super.remove(e.getKey());
			File file = e.getValue().getFileDescriptor().getValue();
			if (file != null) {
				file.delete();
			}
		}
	}
}
