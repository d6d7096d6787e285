/*
 * Runs file requests for one context while sharing a single FileRequestHandler through the
 * FileServiceManager singleton. Requests get a file cache key at creation, can be found by their
 * UUID attribute, and pending ones are canceled on destroy. When the handler flags a mismatched
 * resume, the request is put back in the pending queue once at high priority instead of being
 * finished.
 */
package si.garratia.inuit.android.io;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import si.garratia.inuit.android.util.Descriptor;

/**
 * A BaseService that is able to load remote files and store them on a local
 * cache. Use {@link #createRequest(Object, String, String)} to create a request
 * for loading a file.
 */
public class FileService extends BaseService<FileRequest, File> {
    /**
     * Default used when built through the manager; the other constructor requires at least 1.
     */
    private int maxThreadCount = 6;

    public FileService(FileRequestHandler requestHandler, int maxThreadCount) {
        super(requestHandler);
        if (maxThreadCount < 1) {
            throw new IllegalArgumentException("maxThreadCount must be >= 1");
        }
        this.maxThreadCount = maxThreadCount;
    }

    public FileService(FileServiceManager manager) {
        super(manager.getRequestHandler());
    }

    public synchronized static FileService get(Context context) {
        // The storage given here only matters on the first call, as getInstance returns the
        // existing manager without using its arguments.
        FileServiceManager fsm = FileServiceManager.getInstance(new FileStorage(new File(context.getCacheDir(), "files"),
                104857600L), context);
        FileService fileService = fsm.get(context);

        if (fileService == null) {
            fileService = new FileService(fsm);
            fsm.add(context, fileService);
        }

        return fileService;
    }

    public final synchronized FileRequest createRequest(Object owner, String url, String fileCacheKey) {
        FileRequest fileRequest = super.createRequest(owner, url);
        fileRequest.setFileCacheKey(fileCacheKey);
        return fileRequest;
    }

    @Override
    protected FileRequest onCreateRequest(Object owner, String url) {
        return new FileRequest(this, owner, url);
    }

    public synchronized List<FileRequest> getRequestsForId(String id) {
        if (id == null) {
            // A null id yields null rather than an empty list; ids are matched against each bound
            // request's UUID attribute.
            return null;
        }

        List<FileRequest> requests = new ArrayList<FileRequest>();

        for (FileRequest request : boundRequests) {
            String attr = request.getAttribute(FileRequest.UUID);
            if (id.equals(attr)) {
                requests.add(request);
            }
        }

        return requests;
    }

    @Override
    protected void onDestroy() {
        List<FileRequest> requests = pendingRequests;
        for (FileRequest request : requests) {
            request.cancel();
        }
    }

    FileRequestHandler getFileRequestHandler() {
        return (FileRequestHandler) requestHandler;
    }

    @Override
    protected int getMaxThreadCount() {
        return maxThreadCount;
    }

    @Override
    protected RequestResult<FileRequest, File> onProcessRequestFinished(FileRequest request, Descriptor<File>
            result) {
        if (Boolean.valueOf(request.getAttribute("InuitFRequestRedownload"))) {
            // The in-progress flag is never cleared, so each request is retried at most once; the
            // partial file was already removed, so the retry downloads from offset 0, which the
            // handler accepts without range checks.
            if (!Boolean.valueOf(request.getAttribute("InuitFRequestRedownloadInProgress"))) {
                request.setAttribute("InuitFRequestRedownloadInProgress", Boolean.TRUE.toString());

                synchronized (this) {
                    request.setPriority(RequestPriority.HIGH);

                    pendingRequests.add(request);

                    handler.post(notifyPending);

                    return null;
                }
            }
        }
        return super.onProcessRequestFinished(request, result);
    }
}
