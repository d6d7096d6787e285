/*
 * Callbacks for a view that shows one download's progress; FileDownloader.attach replays the
 * current state through the progress, finished and paused calls.
 */
package si.garratia.inuit.android.io.filedownload;

public interface FileProgressView {

	public void onDownloadProgress(float progress);

	public void onDownloadProgressCanceled();

	public void onDownloadProgressFailed();

	public void onDownloadProgressFinished();

	public void onDownloadProgressPaused();

	public void onDownloadProgressResumed();

}
