package si.garratia.inuit.android.io;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * Pauses image loading while a list scrolls and resumes it once the list is idle.
 */
public class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    private final WeakReference<ImageService> serviceRef;

    public RecyclerScrollListener(ImageService service) {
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
