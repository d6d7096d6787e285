/*
 * Receives the outcome of each download by id; FileDownloader calls per-id listeners first, then
 * global ones.
 */
package si.garratia.inuit.android.io.filedownload;

import java.io.File;

public interface FileDownloaderListener {

	public void onDownloadFailed(String id);

	public void onDownloadFinished(String id, File file);

}
