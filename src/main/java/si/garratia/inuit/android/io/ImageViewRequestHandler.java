/*
 * Under memory pressure, an off-screen view that still shows a bitmap set by this handler is reset
 * to a placeholder. A one-shot pre-draw listener then reloads the request once the view is visible
 * again. Bitmaps are wrapped in a private ImageDrawable so that such drawables can be told apart
 * from any others.
 */
package si.garratia.inuit.android.io;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.widget.ImageView;

import si.garratia.inuit.android.util.Descriptor;

/**
 * Request listener that processes loading of bitmaps to image views. Forwards methods from
 * {@link ImageRequestListener} to corresponding
 * {@link android.widget.ImageView ImageView} that was attached to request as owner.
 */
public class ImageViewRequestHandler implements ImageRequestListener {

	/**
	 * Returns null when the request has no owner or the owner is not an ImageView, which turns
	 * every callback into a no-op for that request.
	 */
	private ImageView getImageView(ImageRequest r) {
		Object owner = r.getOwner();
		if (owner == null) {
			return null;
		}

		if (!(owner instanceof ImageView)) {
			Log.w("ImageViewRequestHandler",
					"ImageViewHandler attached to a non ImageView instance. Request: " + r);
			return null;
		}

		return (ImageView) owner;
	}

	@Override
	public void onImageLoadFailed(ImageRequest r, Throwable e) {

		ImageView iv = getImageView(r);

		if (iv == null) {
			return;
		}

		// A resource id of 0 means no error image was set.
		if (r.getErrorResourceId() == 0) {
			return;
		}

		// Loading the error resource can run out of memory, so the error is logged instead of
		// thrown.
		try {
			iv.setImageResource(r.getErrorResourceId());
		} catch (OutOfMemoryError oom) {
			Log.e("ImageViewRequestHandler", "Failed to set error image because OOM", oom);
		}

	}

	@Override
	public void onImageLoaded(ImageRequest r, Descriptor<Bitmap> bmd) {

		ImageView iv = getImageView(r);

		if (iv == null) {
			return;
		}

		Bitmap b = bmd.getValue();
		if (b == null) {
			return;
		}

		// Wrapping the bitmap in ImageDrawable is what onLowMemory checks before it releases the
		// view's image.
		iv.setImageDrawable(new ImageDrawable(iv.getResources(), b));
	}

	@SuppressLint("NewApi")
	@Override
	public void onImageLoadingStarted(ImageRequest r) {

		ImageView iv = getImageView(r);

		if (iv == null) {
			return;
		}

		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1) {
			iv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		// The placeholder is skipped when the request's InMemoryCache attribute equals the string
		// true.
		if (r.getLoadingResourceId() != 0 && !Boolean.TRUE.toString().equals(r.getAttribute("InMemoryCache"))) {
			iv.setImageResource(r.getLoadingResourceId());
		}

	}

	/**
	 * Returns true only when it released the image: the view is hidden, off-screen or not shown
	 * and still shows an ImageDrawable. The view then shows the loading resource, or transparent
	 * if there is none, until the reload listener fires.
	 */
	@Override
	public boolean onLowMemory(ImageRequest r) {

		ImageView iv = getImageView(r);
		if (iv == null) {
			return false;
		}

		Rect rect = new Rect();
		if (iv.getWindowVisibility() != View.VISIBLE || !iv.getGlobalVisibleRect(rect) || !iv.isShown()) {
			Drawable dr = iv.getDrawable();
			if (dr instanceof ImageViewRequestHandler.ImageDrawable) {
				iv.setImageResource(r.getLoadingResourceId() != 0 ? r.getLoadingResourceId()
						: android.R.color.transparent);

				iv.destroyDrawingCache();
				ViewTreeObserver observer = iv.getViewTreeObserver();
				observer.addOnPreDrawListener(new ReloadOnDrawListener(r, observer));

				return true;
			}
		}

		return false;
	}

	private static final class ImageDrawable extends BitmapDrawable {

		public ImageDrawable(Resources res, Bitmap bm) {
			super(res, bm);
		}

	}

	private static class ReloadOnDrawListener implements OnPreDrawListener, Runnable {

		private ImageRequest request;

		private ViewTreeObserver observer;

		public ReloadOnDrawListener(ImageRequest request, ViewTreeObserver observer) {
			super();
			this.request = request;
			this.observer = observer;
		}

		/**
		 * Returns false, and removes itself, only when the request has lost its owner, which skips
		 * that draw pass. Once the view has a visible rect in a visible window, it removes itself
		 * and reloads 50 ms later on the view's handler.
		 */
		@Override
		public boolean onPreDraw() {
			if (observer == null || !observer.isAlive()) {
				observer = null;
				request = null;
			} else {
				ImageView v = (ImageView) request.getOwner();
				if (v == null) {
					observer.removeOnPreDrawListener(this);
					return false;
				} else if (v.getGlobalVisibleRect(new Rect()) && v.getWindowVisibility() == View.VISIBLE) {
					observer.removeOnPreDrawListener(this);

					Log.d("ImageViewRequestHandler", "Reload image request:" + request);
					v.getHandler().postDelayed(this, 50);
				}
			}

			return true;
		}

		@Override
		public void run() {
			// Skips the reload if the request is no longer valid.
			if (request.isValid()) {
				request.load();
			}
		}

	}

}
