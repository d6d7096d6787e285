/*
 * Forwards download results to the Ex methods only while the fragment is added, so subclasses are
 * not called for a fragment that is detached or not yet attached.
 */
package si.garratia.inuit.android.io.filedownload;

import androidx.fragment.app.Fragment;

import java.io.File;

public abstract class FragmentFileDownloadListener implements FileDownloaderListener {

	private Fragment fragment;

	public FragmentFileDownloadListener(Fragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onDownloadFailed(String id) {
		if (fragment.isAdded()) {
			onDownloadFailedEx(id);
		}
	}

	@Override
	public final void onDownloadFinished(String id, File file) {
		if (fragment.isAdded()) {
			onDownloadFinishedEx(id, file);
		}
	}

	public abstract void onDownloadFailedEx(String id);

	public abstract void onDownloadFinishedEx(String id, File file);

}
