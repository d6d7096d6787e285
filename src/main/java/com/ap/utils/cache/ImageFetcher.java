package com.ap.utils.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ap.utils.App;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import mnn.Android.R;

/**
 * A simple subclass of {@link ImageResizer} that fetches and resizes images fetched from a URL.
 */
public class ImageFetcher extends ImageResizer {

	/**
	 * Initialize providing a target image width and height.
	 *
	 * @param context
	 * @param imageWidth
	 * @param imageHeight
	 */
	public ImageFetcher(Context context, int imageWidth, int imageHeight) {
		super(context, imageWidth, imageHeight);
		init(context);
	}

	/**
	 * Initialize providing a single target image size (used for both width and height);
	 *
	 * @param context
	 * @param imageSize
	 */
	public ImageFetcher(Context context, int imageSize) {
		super(context, imageSize);
		init(context);
	}

	private void init(Context context) {
		// Only logs when offline; construction still succeeds and later downloads simply fail.
		checkConnection(context);
	}

	/**
	 * Simple network connection check.
	 *
	 * @param context
	 */
	private void checkConnection(Context context) {
		ConnectivityManager cm =
				(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
			App.d(getClass(), "checkConnection - no connection found");
		}
	}

	/**
	 * The main process method, which will be called by the ImageWorker in the AsyncTask background thread.
	 *
	 * @param data The data to load the bitmap, in this case, a regular http URL
	 * @return The downloaded and resized bitmap
	 */
	private Bitmap processBitmap(String data) {
		// Downloads into the disk cache file first, then decodes from that file instead of from
		// the network stream.
		final File f = downloadBitmap(mContext, data, mImageCache.getDiskCache());

		if (f != null) {
			// Return a sampled down version
			return decodeSampledBitmapFromFile(f.toString(), mImageWidth, mImageHeight);
		}

		return null;
	}

	/**
	 * @see ImageResizer#processBitmap(Object)
	 */
	@Override
	protected Bitmap processBitmap(Object data) {
		// String.valueOf turns a null argument into the text "null", which then fails as a URL.
		return processBitmap(String.valueOf(data));
	}

	/**
	 * Download a bitmap from a URL and write the content to the cache file.
	 *
	 * @param urlString The URL to fetch
	 * @return downloaded file, or null if error.
	 */
	public static File downloadBitmap(Context context, String urlString, DiskLruCache cache) {
		final int IO_BUFFER_SIZE = 8 * 1024;

		// The target path is derived from the URL even when the entry is already cached.
		final File cacheFilePath = new File(cache.createFilePath(urlString));

		// A cached entry is returned without any network access.
		if (!cache.containsKey(urlString)) {
			HttpURLConnection urlConnection = null;
			BufferedOutputStream out = null;

			// Must run before opening the connection so the setting takes effect for it.
			Utils.disableConnectionReuseIfNecessary();

			try {
				final URL url = new URL(urlString);
				urlConnection = (HttpURLConnection) url.openConnection();
				final InputStream in = new BufferedInputStream(urlConnection.getInputStream(), IO_BUFFER_SIZE);
				out = new BufferedOutputStream(new FileOutputStream(cacheFilePath), IO_BUFFER_SIZE);

				int b;
				// Byte-at-a-time copy; the buffered streams keep this from hitting the socket or
				// disk per byte.
				while ((b = in.read()) != -1) {
					out.write(b);
				}

				// Tell DiskLruCache that this entry has been freshly fetched.
				cache.putFromFetcher(urlString);

				// Returned before finally closes out, so the file is flushed and closed once the
				// caller receives it.
				return cacheFilePath;
			} catch (final IOException e) {
				// On failure a partly written file may remain at cacheFilePath, but it is not
				// registered and null is returned.
				App.e(ImageFetcher.class, "Error in downloadBitmap", e);
			} finally {
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
				if (out != null) {
					try {
						out.close();
					} catch (final IOException e) {
						App.e(ImageFetcher.class, "Error in downloadBitmap", e);
					}
				}
			}

			return null;
		}

		return cacheFilePath;
	}

	public static ImageFetcher makeDefault(Context context, int w, int h) {
		ImageFetcher imageWorker = new ImageFetcher(context, w, h);
		// Placeholder shown while the thumbnail loads; the cache is shared thumbnail storage.
		imageWorker.setLoadingImage(R.drawable.thumbnail_placeholder);

		imageWorker.setImageCache(Utils.getThumbnailImageCache(context));

		return imageWorker;
	}
}
