/*
 * Keeps an in-memory map from each download's request id to its latest Download state. The map is
 * first filled from the download manager's persisted index when the object is built, then kept
 * current through the listener callbacks for changed and removed downloads. The listener is
 * registered before the index is read.
 */
package net.sydalor.android.ic0;

import android.util.Log;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadCursor;
import androidx.media3.exoplayer.offline.DownloadManager;

import java.io.IOException;
import java.util.HashMap;

public final class DownloadsTracker implements DownloadManager.Listener {
    /**
     * There is at most one entry per request id; a later put for the same id replaces the stored
     * Download.
     */
    public final HashMap downloadsById;
    public final DownloadManager downloadManager;

    public DownloadsTracker(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
        this.downloadsById = new HashMap();
        downloadManager.addListener(this);
        loadDownloads();
    }

    /**
     * Reads every download in the index. The cursor is closed on both the normal and the failing
     * path. An IOException is logged and swallowed, and the entries read before the failure stay
     * in the map.
     */
    public final void loadDownloads() {
        try {
            DownloadCursor cursor = this.downloadManager.getDownloadIndex().getDownloads();
            try {
                while (cursor.moveToNext()) {
                    Download download = cursor.getDownload();
                    this.downloadsById.put(download.request.id, download);
                }
            } catch (Throwable e) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable e1) {
                        // A failure while closing is attached to the original exception, so the
                        // first error is the one that propagates.
                        e.addSuppressed(e1);
                    }
                }
                // An IOException rethrown here reaches the outer catch and is logged; any other
                // throwable leaves the method.
                throw e;
            }
            cursor.close();
        } catch (IOException e) {
            Log.e("DownloadsList", "Failed to refresh downloads", e);
        }
    }

    @Override
    public final void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
        // Every state change overwrites the entry with the newest Download; the final exception is
        // not used.
        this.downloadsById.put(download.request.id, download);
    }

    @Override
    public final void onDownloadRemoved(DownloadManager downloadManager, Download download) {
        // Removing an id that is not in the map leaves the map unchanged.
        this.downloadsById.remove(download.request.id);
    }
}
