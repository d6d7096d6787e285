package si.garratia.inuit.android.io;

import java.io.File;

import si.garratia.inuit.android.util.Descriptor;

/**
 * Callbacks of a file download, on the main thread (the progress is the request's "FileProgress"
 * attribute).
 */
public interface FileRequestListener {
    void onFileLoadingStarted(FileRequest request);

    void onFileLoadingProgress(FileRequest request);

    void onFileLoaded(FileRequest request, Descriptor<File> result);

    void onFileLoadFailed(FileRequest request, Throwable error);

    void onFileLoadingCanceled(FileRequest request);
}
