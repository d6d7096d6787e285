/*
 * Thread-safe download state that FileDownloader updates in place; 100 marks a finished download
 * and -1 an unknown or removed one. Its setters are package-private, so outside code only reads
 * it.
 */
package si.garratia.inuit.android.io.filedownload;

public class FileDownloadProgress {

	private boolean active;

	private float progress;

	FileDownloadProgress(boolean active, float progress) {
		this.active = active;
		this.progress = progress;
	}

	synchronized void setProgress(float progress) {
		this.progress = progress;
	}

	synchronized void setActive(boolean active) {
		this.active = active;
	}

	public synchronized float getProgress() {
		return progress;
	}

	public synchronized boolean isActive() {
		return active;
	}

	@Override
	public String toString() {
		return "active: " + active + ", progress: " + progress;
	}

}
