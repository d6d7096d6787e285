package si.garratia.inuit.android.io;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import si.garratia.inuit.android.util.Descriptor;

/**
 * Represents a request which will load a file from a remote URL or load it from
 * the local cache
 */
public class FileRequest extends BaseRequest<FileService, File> implements FileProgressListener, BaseRequest.RequestListener2<File> {
    public static final String PROGRESS = "FileProgress";

    public static final String UUID = "UUID";

    private boolean loading;

    private List<FileRequestListener> listeners = new CopyOnWriteArrayList<FileRequestListener>();

    public FileRequest(FileService service, Object owner, String url) {
        super(service, owner, url);
        // The request listens to its own results and fans them out to the file listeners.
        setListener(this);
    }

    private synchronized void setProgressAttribute(float progress) {
        setAttribute(PROGRESS, String.valueOf(progress));
    }

    /**
     * Adds a FileRequestListener that is notified of the status of the loading
     * of the request
     * 
     * @param listener
     * @return Returns the request itself
     */
    public synchronized FileRequest addFileLoadListener(FileRequestListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }

        return this;
    }

    @Override
    protected void callServiceChangePriority(RequestPriority newPriority) {
        service.changePriority(this, newPriority);
    }

    public boolean cancel() {
        setProgressAttribute(0.0f);
        return super.cancel();
    }

    public boolean cancelAndRemove() {
        // The flag is read in FileRequestHandler.onProcessCanceled, which deletes the cached file
        // once processing ends.
        setAttribute("FileRequest.attr.removeFileAfterCancel", Boolean.toString(true));
        return cancel();
    }

    @Override
    protected boolean cancelInService() {
        return service.cancel(this);
    }

    /**
     * Returns status which includes information if this file is fully downloaded yet,
     * as well as if there is a local file stored and its size.
     *
     * @return {@link FileRequestStatus}
     * @throws IOException
     */
    public FileRequestStatus getStatus() throws IOException {
        FileService fs = service;

        FileRequestHandler fileRequestHandler = fs.getFileRequestHandler();
        Descriptor<File> localCache = fileRequestHandler.getLocalCache(getFileCacheKey());
        // Both values stay -1 when there is no local file, which FileRequestStatus reads as no
        // local file.
        long[] contentRange = new long[]{-1L, -1L};
        boolean fullyDownloaded = fileRequestHandler.isFullyDownloaded(localCache, contentRange);

        return new FileRequestStatus(fullyDownloaded, contentRange[0], contentRange[1]);
    }

    /**
     * Checks if the file is currently being loaded.
     * 
     * @return Returns true if file is being loaded, otherwise false
     */
    public synchronized boolean isLoading() {
        return loading;
    }

    public synchronized boolean isValid() {
        return owner.get() != null;
    }

    public boolean load() {
        boolean submitLoad = false;

        synchronized (this) {
            // Loading is refused for a request whose owner has gone or that was canceled.
            if (!isValid() || wasCanceled()) {
                Log.w("FileRequest", "Trying to load a file on a invalid or canceled request");
                return false;
            }

            super.load();

            // The request is submitted only once while it loads. Later calls only refresh base
            // state through super.load().
            if (!loading) {
                loading = true;
                submitLoad = true;
            }
        }

        if (submitLoad) {
            service.execute(this);
        }

        return true;
    }

    public synchronized void onLoadFailed(Throwable exception) {
        setProgressAttribute(0.0f);
        for (FileRequestListener l : listeners) {
            l.onFileLoadFailed(this, exception);
        }
    }

    public synchronized void onLoaded(Descriptor<File> result) {
        // Progress is stored as a percentage, so a finished load reports 100, not 1.
        setProgressAttribute(100.0f);
        for (FileRequestListener l : listeners) {
            l.onFileLoaded(this, result);
        }
    }

    public synchronized void onLoadingCanceled() {
        for (FileRequestListener l : listeners) {
            l.onFileLoadingCanceled(this);
        }
    }

    public synchronized void onLoadingStarted() {
        setProgressAttribute(0.0f);
        for (FileRequestListener l : listeners) {
            l.onFileLoadingStarted(this);
        }
    }

    public synchronized void onProgress(float percentage) {
        setProgressAttribute(percentage);
        for (FileRequestListener l : listeners) {
            l.onFileLoadingProgress(this);
        }
    }

    protected synchronized void onRequestFinished(Descriptor<File> result, Throwable error) {
        // Listeners are cleared after the finish callbacks, so listeners added for one load do not
        // carry over to a later one.
        loading = false;
        super.onRequestFinished(result, error);
        listeners.clear();
    }

    public synchronized FileRequest removeFileLoadListener(FileRequestListener listener) {
        listeners.remove(listener);
        return this;
    }

    public String toString() {
        return "[url: " + url + ", id:" + System.identityHashCode(this) + "]";
    }

    public synchronized boolean wasCanceled() {
        return canceled;
    }

    /**
     * Sets the resource id that should be set on the imageview when loading an
     * image fails
     * 
     * @param errorResId
     * @return Returns the request itself
     */
    public FileRequest setErrorResourceId(int errorResId) {
        super.setErrorResourceId(errorResId);
        return this;
    }

}
