/*
 * Wraps a source stream and copies each byte read into a temporary cache file named by the key
 * plus "_temp". saveCache then replaces the final cache file with that temp file. A failed copy
 * only sets a flag and closes the temp output, so reads still return data from the source while
 * caching is abandoned. Callers should read everything they want cached before calling saveCache;
 * close releases both streams.
 */
package si.garratia.inuit.android.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import si.garratia.inuit.android.log.Logger;

public class HttpCacheInputStream extends InputStream {
	private InputStream source;
	private OutputStream tempOutput;
	private FileCache fileCache;
	private String cacheKey;
	private File tempFile;
	private boolean failed;

	public HttpCacheInputStream(InputStream source, FileCache fileCache,
		String cacheKey) throws FileNotFoundException {
		this.source = source;
		this.fileCache = fileCache;
		this.cacheKey = cacheKey;
		this.tempFile = fileCache.getFile(cacheKey + "_temp");
		// FileOutputStream creates or truncates the temp file, so a leftover temp file from an
		// earlier attempt is overwritten.
		tempOutput = new FileOutputStream(tempFile);
	}

	@Override
	public void close() throws IOException {
		try {
			IOUtil.close(source);
			IOUtil.close(tempOutput);
		} finally {
			super.close();
		}
	}

	public boolean hasFailed() {
		return failed;
	}

	@Override
	public int read() throws IOException {
		int r = source.read();
		if (r >= 0) {
			try {
				tempOutput.write(r);
			} catch (Exception e) {
				Logger.w("Copy stream failed", e);
				failed = true;
				IOUtil.close(tempOutput);
			}
		}
		return r;
	}

	public void saveCache() {
		IOUtil.close(tempOutput);
		// After a failed copy the partial temp file is not renamed, and any existing cache file is
		// left as it was.
		if (!failed) {
			File file = fileCache.getFile(cacheKey);
			if (file.exists()) {
				if (!FileUtil.purge(file)) {
					Logger.w(
						"Could not remove old cache file: " + cacheKey);
				}
			}
			if (!tempFile.renameTo(file)) {
				Logger.w("Could not rename cache file: " + cacheKey);
			}
		}
	}

	@Override
	public int read(byte[] buffer, int off, int len) throws IOException {
		int r = source.read(buffer, off, len);
		if (r > 0 && !failed) {
			try {
				tempOutput.write(buffer, off, r);
			} catch (Exception e) {
				failed = true;
				Logger.w("Copy stream failed", e);
				IOUtil.close(tempOutput);
			}
		}
		return r;
	}
}
