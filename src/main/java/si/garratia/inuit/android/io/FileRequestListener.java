package si.garratia.inuit.android.io;

import java.io.File;

import si.garratia.inuit.android.util.Descriptor;

/**
 * Receives the progress of a file request. Missing from the tree; written from its callers.
 */
public interface FileRequestListener {
	void onFileLoadingStarted(FileRequest request);

	void onFileLoadingProgress(FileRequest request);

	void onFileLoaded(FileRequest request, Descriptor<File> result);

	void onFileLoadFailed(FileRequest request, Throwable error);

	void onFileLoadingCanceled(FileRequest request);
}
