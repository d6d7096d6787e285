/*
 * Checks connectivity and queues serialized measurement batches for upload on the runtime's
 * worker. When the target URL cannot be parsed, it logs an error instead of uploading. Both public
 * methods require the component to be initialized, and uploadBatch must also run on the worker
 * thread.
 */
package net.sydalor.android.analytics2;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

import net.sydalor.android.proto2.MeasurementBatch;

public final class NetworkUploader extends ManagedComponent {

    public final int flags;

    public NetworkUploader(MeasurementManager manager, int flags) {
        super(manager);
        this.flags = flags;
    }

    private final void onPrepare() {
    }

    private final void onRelease() {
    }


    public boolean isNetworkAvailable() {
        requireInitialized();
        ConnectivityManager systemService = (ConnectivityManager) ((MeasurementRuntime) component).context.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        // A SecurityException from getActiveNetworkInfo, as when the network-state permission is
        // absent, is handled like having no active network, so the method returns false.
        if (systemService != null) {
            try {
                networkInfo = systemService.getActiveNetworkInfo();
            } catch (SecurityException unused) {
            }
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    // Parses the target URL and queues the upload on the worker thread.
    public void uploadBatch(String appId, UploadRequest request, MeasurementBatch batch, UploadCallback callback) {
        Map map;
        String urlString = request.url;
        MeasurementRuntime runtime = (MeasurementRuntime) this.component;
        // The thread and initialization checks run before any parsing, serialization or queuing.
        requireWorkerThread();
        requireInitialized();
        try {
            // URI parsing rejects bad syntax with URISyntaxException. toURL throws
            // IllegalArgumentException for a relative URI or MalformedURLException for an unknown
            // scheme. All three end in the error log below, with nothing queued.
            URL url = new URI(urlString).toURL();
            BatchUploadFeature.ensureInitialized();
            byte[] payload = batch.toByteArray();
            WorkerThread worker = runtime.worker;
            MeasurementRuntime.checkInitialized(worker);
            Map headers = request.headers;
            // A null header map becomes the shared immutable empty map, so UploadTask always
            // receives a map.
            if (headers == null) {
                map = Collections.EMPTY_MAP;
            } else {
                map = headers;
            }
            worker.enqueue(new UploadTask(this, appId, url, payload, map, callback));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException unused) {
            EventLogger logger = runtime.logger;
            MeasurementRuntime.checkInitialized(logger);
            logger.errorLog.log(EventLogger.safeAppId(appId), "Failed to parse URL. Not uploading MeasurementBatch. appId", urlString);
        }
    }

    @Override
    public final void onSetup() {
        // Setup only reads flags into a local variable, so it has no effect.
        int flags = this.flags;
    }
}
