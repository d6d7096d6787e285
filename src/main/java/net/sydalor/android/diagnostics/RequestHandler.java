package net.sydalor.android.diagnostics;

/**
 * Handles a single request.
 */
public interface RequestHandler {

    /**
     * The return value is untyped Object and the callback is passed in beside the request.
     */
    public Object handle(LogUploadRequest request, net.sydalor.android.pq0.d callback);
}
