package si.garratia.inuit.android.io.filedownload;

import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The views attached to one download id. Progress and state changes may come from the download
 * threads; they are handed on to the views on the main thread. Views are held weakly, so a view
 * that is gone without being detached drops out, and a binding left without views is pruned from
 * its FileDownloader.
 */
class ViewProgressBinding {

	private final List<WeakReference<FileProgressView>> views = new ArrayList<WeakReference<FileProgressView>>();

	private final FileDownloader downloader;

	private final Handler mainHandler;

	ViewProgressBinding(FileDownloader downloader, Handler mainHandler) {
		this.downloader = downloader;
		this.mainHandler = mainHandler;
	}

	synchronized void addView(FileProgressView view) {
		for (WeakReference<FileProgressView> ref : views) {
			if (ref.get() == view) {
				return;
			}
		}
		views.add(new WeakReference<FileProgressView>(view));
	}

	synchronized void removeView(FileProgressView view) {
		for (Iterator<WeakReference<FileProgressView>> iter = views.iterator(); iter.hasNext();) {
			FileProgressView v = iter.next().get();
			if (v == null || v == view) {
				iter.remove();
			}
		}
	}

	synchronized boolean hasViews() {
		return !liveViews().isEmpty();
	}

	/** The views still held; cleared references are dropped. */
	private synchronized List<FileProgressView> liveViews() {
		List<FileProgressView> live = new ArrayList<FileProgressView>(views.size());
		for (Iterator<WeakReference<FileProgressView>> iter = views.iterator(); iter.hasNext();) {
			FileProgressView v = iter.next().get();
			if (v == null) {
				iter.remove();
			} else {
				live.add(v);
			}
		}
		return live;
	}

	private static final int PROGRESS = 0, FINISHED = 1, FAILED = 2, PAUSED = 3, RESUMED = 4, CANCELED = 5;

	private void dispatch(final int event, final float progress) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				List<FileProgressView> live = liveViews();
				if (live.isEmpty()) {
					downloader.pruneViewBindings();
					return;
				}
				for (FileProgressView view : live) {
					switch (event) {
						case PROGRESS:
							view.onDownloadProgress(progress);
							break;
						case FINISHED:
							view.onDownloadProgressFinished();
							break;
						case FAILED:
							view.onDownloadProgressFailed();
							break;
						case PAUSED:
							view.onDownloadProgressPaused();
							break;
						case RESUMED:
							view.onDownloadProgressResumed();
							break;
						default:
							view.onDownloadProgressCanceled();
							break;
					}
				}
			}
		});
	}

	void onProgress(float progress) {
		dispatch(PROGRESS, progress);
	}

	void onFinished() {
		dispatch(FINISHED, 100);
	}

	void onFailed() {
		dispatch(FAILED, 0);
	}

	void onPaused() {
		dispatch(PAUSED, 0);
	}

	void onResumed() {
		dispatch(RESUMED, 0);
	}

	void onCanceled() {
		dispatch(CANCELED, 0);
	}
}
