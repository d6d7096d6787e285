package si.garratia.inuit.android.io;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import si.garratia.inuit.android.util.Descriptor;

/**
 * Class that helps handling bitmap images. Use
 * {@link #onImageView(android.widget.ImageView, String, ImageHelper.ImageHelperCallback, Object)} or one of the overloads
 * to load images to ImageView.
 */
public class ImageHelper {

	/**
	 * Cancel current image fetching for an ImageView. Should be used before
	 * recycling the ImageView.
	 *
	 * @param view The ImageView
	 */
	public static void cancelImageRequest(ImageView view) {
		// Only the request owned by this view is cancelled; if there is none, nothing happens.
		ImageService is = ImageService.get(view.getContext());
		ImageRequest ir = is.getRequestForOwner(view);
		if (ir != null) {
			ir.cancel();
		}
	}

	/**
	 * Change permanent storage of given urls.
	 * @param context Context used to obtain the storage.
	 * @param urls List of url strings
	 * @param permanent True if files should be permanently left in storage.
	 * @throws IOException if changing metadata fails.
	 */
	public static void changeCachePermanentStatus(Context context,
		List<String> urls, boolean permanent) throws IOException {
		if (urls == null || urls.isEmpty()) {
			return;
		}
		List<String> keys = new ArrayList<>(urls.size());
		// The file keys are derived through ImageRequest so they match the keys used when the
		// images were stored.
		for (String url : urls) {
			ImageRequest rq = new ImageRequest(null, null, url);
			keys.add(rq.getFileCacheKey());
		}
		ImageServiceManager service =
			ImageServiceManager.getInstance(context);
		// The service gets the raw urls and FileStorage the derived keys, so both caches keep the
		// same permanent status.
		service.changePermanentStatus(urls, permanent);
		// Always change both cache values
		service.getFileStorage().changePermanentStatus(keys,
			permanent);
	}

	public static List<String> getPermanentCacheKeys(Context context) {
		ImageServiceManager service =
			ImageServiceManager.getInstance(context);
		return service.getFileStorage().getPermanentKeys();
	}

	public static ImageService getService(Context context) {
		return ImageService.get(context);
	}

	/**
	 * Set image to be loaded into ImageView. If the same view is passed and it's url matches
	 * a previously created one that is still running, the old one will be kept.
	 * The url should always uniquely identify the resource.
	 * In case the owning ImageView is not interested in any more resutls, {@link #cancelImageRequest(android.widget.ImageView)} must be called.
	 * @param view
	 * @param url
	 * @return The image request.
	 */
	public static ImageRequest onImageView(ImageView view, String url) {
		return onImageView(view, url, null, null);
	}

	/**
	 * Set image to be loaded into view. If the same view is passed and it's url matches
	 * a previously created one that is still running, the old one will be kept.
	 * The url should always uniquely identify the resource.
	 * In case the owning ImageView is not interested in any more resutls, {@link #cancelImageRequest(android.widget.ImageView)} must be called.
	 * @param view
	 * @param url
	 * @return The image request.
	 */
	public static ImageRequest onView(View view, String url) {
		// Same reuse rule as onImageView, but no default load listener is added, so the caller
		// must display the result.
		BaseService is = getService(view.getContext());
		ImageRequest ir = (ImageRequest)is.getRequestForOwner(view);
		if (ir != null) {
			if (ir.getUrl().equals(url)) {
				// Matching old url, so do nothing
				return ir;
			} else {
				// Different request, cancel old
				ir.cancel();
			}
		}
		ir = (ImageRequest)is.createRequest(view, url);
		ir.setCloseConnectionOnCancel(false);
		return ir;
	}

	/**
	 * Refresh cache for given url.
	 * @param context Context used to obtain cache service.
	 * @param url Url to refresh.
	 */
	public static void refreshImage(Context context, String url) {
		if (url == null) {
			return;
		}

		// A throwaway request is used only to derive the memory and file cache keys for this url.
		ImageRequest rq = new ImageRequest(null, null, url);
		ImageServiceManager service =
			ImageServiceManager.getInstance(context);
		GroupCache<Descriptor<Bitmap>> memCache = service.getMemoryCache();

		if (memCache != null) {
			memCache.remove(rq.getCacheUrlKey());
		}
		FileStorage fs = service.getFileStorage();
		if (fs != null) {
			try {
				Descriptor<File> fd = fs.get(rq.getFileCacheKey());
				if (fd != null) {
					File f = fd.getValue();
					if (f != null) {
						// Only the data file is deleted; its metadata entry is dropped at the next
						// load or remove.
						f.delete();
					}
				}
			} catch (IOException ignored) {
			}
		}
		// Other services are notified after both caches are cleared, so any reload misses the
		// caches and fetches again.
		service.notifyServices(url);
	}

	/**
	 * Change activity that uses the image service.
	 * @param contextId Group id to use for storing bitmaps in cache.
	 * @param context A context of newly active activity.
	 */
	public static void setActiveGroup(String contextId,
		Context context) {
		ImageService s = ImageService.get(context);
		s.setActiveGroup(contextId);
	}

	/**
	 * Listen to list scrolling to detect when to pause and resume requests.
	 * <p/>
	 * Sets a scroll listener for given ListView.
	 *
	 * @param view The list view to listen to.
	 */
	public static void suspendImageLoadingOnScroll(AbsListView view) {
		ImageService is = ImageService.get(view.getContext());
		// Replaces any existing scroll listener on the list. Loading is resumed here in case it
		// was left suspended.
		view.setOnScrollListener(new ImageScrollListener(is));
		is.resume();
	}

	/**
	 * Helper method to sync RecyclerView to {@link ImageHelper}
	 * ImageHelper#onImageView method
	 * @param view recycler view to sync with ImageHelper
	 */
	public static void suspendImageLoadingOnScrollRecyclerView(RecyclerView view) {
		ImageService is = ImageService.get(view.getContext());
		view.addOnScrollListener(new RecyclerScrollListener(is));
		is.resume();
	}

	private static class ImageScrollListener
		implements AbsListView.OnScrollListener {
		/**
		 * A weak reference, so the listener attached to the view does not keep the service alive.
		 */
		private WeakReference<ImageService> serviceRef;

		public ImageScrollListener(ImageService service) {
			this.serviceRef = new WeakReference<>(service);
		}

		@Override
		public void onScrollStateChanged(AbsListView view,
			int scrollState) {
			ImageService service = serviceRef.get();
			if (service == null) {
				return;
			}
			// Any scroll state other than idle, including touch scroll and fling, pauses loading.
			if (scrollState !=
				AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				service.suspend();
			} else {
				service.resume();
			}
		}

		@Override
		public void onScroll(AbsListView view,
			int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		}
	}

	private static ImageRequestListener defaultListener =
		new ImageViewRequestHandler();

	/**
	 * Helper method for accessing an image service with given parameters.
	 *
	 * @param imageView The view that should display the image.
	 * @param uri       The url of the image.
	 * @param callback  Callback that should be used with given value. Can be null.
	 * @param value     Value that should be used for callback. Can be null
	 * @return The image request
	 */
	public static <T> ImageRequest onImageView(ImageView imageView, String uri,
		ImageHelper.ImageHelperCallback<T> callback, T value) {
		return onImageView(imageView.getContext(), imageView, uri, callback, value);
	}

	/**
	 * Helper method for accessing an image service with given parameters.
	 *
	 * @param context   Context that is used to get image service
	 * @param imageView The view that should display the image.
	 * @param uri       The url of the image.
	 * @param callback  Callback that should be used with given value. Can be null.
	 * @param value     Value that should be used for callback. Can be null
	 * @return The image request
	 */
	public static <T> ImageRequest onImageView(Context context, ImageView imageView, String uri,
		ImageHelper.ImageHelperCallback<T> callback, T value) {
		ImageService is = ImageService.get(context);
		ImageRequest ir = is.getRequestForOwner(imageView);
		if (ir != null) {
			// An active request for the same url is reused, so rebinding a view does not restart
			// the load.
			if (ir.getUrl().equals(uri)) {
				return ir;
			} else {
				ir.cancel();
			}
		}
		ir = is.createRequest(imageView, uri);
		if (callback != null) {
			// The callback runs before the default listener is added, so the caller can configure
			// the request first.
			callback.onImageRequestCreated(ir, value);
		}
		ir.addImageLoadListener(defaultListener);
		ir.setCloseConnectionOnCancel(false);
		return ir;
	}

	/**
	 * Callback that is called when an image request has been created.
	 *
	 * @param <T> A type of argument that should be passed when callback is called.
	 */
	public interface ImageHelperCallback<T> {
		/**
		 * Called when an image request has been created.
		 *
		 * @param request The image request to use for loading the image.
		 * @param value   The argument that was passed to
		 *                {@link #onImageView(android.widget.ImageView, String, ImageHelper.ImageHelperCallback, Object)}
		 *                e.g. an item from a list that is currently bound to the
		 *                view.
		 */
		void onImageRequestCreated(ImageRequest request, T value);
	}
}
