package si.garratia.inuit.android.io;

/**
 * Receives the progress of a file being written, in percent. Missing from the tree; written from
 * its callers.
 */
public interface FileProgressListener {
	void onProgress(float percentage);
}
