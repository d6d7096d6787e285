package si.garratia.inuit.android.io;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * Suspends the image loads of a service while a RecyclerView scrolls and resumes them when it
 * stops. Missing from the tree; written from its caller ({@link ImageHelper}).
 */
class RecyclerScrollListener extends RecyclerView.OnScrollListener {
	private final WeakReference<ImageService> serviceRef;

	RecyclerScrollListener(ImageService service) {
		this.serviceRef = new WeakReference<>(service);
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		ImageService service = serviceRef.get();
		if (service == null) {
			return;
		}
		if (newState != RecyclerView.SCROLL_STATE_IDLE) {
			service.suspend();
		} else {
			service.resume();
		}
	}
}
