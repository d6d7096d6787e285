/*
 * Builds image-loading requests for images served by the API. The URL is signed first, and every
 * request then gets auth headers computed from that signed URL plus a square size cap taken from
 * the app's display size. The prefetch variants queue a low-priority background fetch, optionally
 * tagged with a group. The view variant binds the request to an ImageView and attaches an optional
 * load listener.
 */
package com.ap.api.story;

import android.content.Context;
import android.widget.ImageView;

import com.ap.APApplication;
import com.ap.api.APApi;

import si.garratia.inuit.android.io.ImageHelper;
import si.garratia.inuit.android.io.ImageRequest;
import si.garratia.inuit.android.io.ImageRequestListener;
import si.garratia.inuit.android.io.ImageService;
import si.garratia.inuit.android.io.RequestPriority;

public class ImageWithHttpHeadersApi {

	public static ImageRequest prefetchApImage(Context con, String group, String url) {
		ImageService service = ImageHelper.getService(con);
		return prefetchApImage(con, service, group, url);
	}

	public static ImageRequest prefetchApImage(Context con, ImageService service,
			String group, String url) {
		ImageRequest req = null;
		// A null url queues nothing and returns null, so callers of either prefetch variant must
		// check the result.
		if (url != null) {
			req = service.createRequest(con, APApi.signApApiUrl(url));
			if (group != null) {
				req.setGroup(group);
			}
			req.setPriority(RequestPriority.LOW);
			setupApApiImageRequest(req);
			req.prefetch();
		}
		return req;
	}

	public static ImageRequest createRequestApImage(ImageView view, String url,
			ImageHelper.ImageHelperCallback<?> imgCallback,
			ImageRequestListener requestListeners) {
		ImageRequest req = ImageHelper.onImageView(view, APApi.signApApiUrl(url),
				imgCallback, null);
		setupApApiImageRequest(req);
		if (requestListeners != null) {
			req.addImageLoadListener(requestListeners);
		}
		return req;
	}

	public static void setupApApiImageRequest(ImageRequest req) {
		// Headers are derived from req.getUrl(), which is already the signed URL, so signing has
		// to happen before this method runs; both callers sign when they build the request.
		req.setRequestHeaders(APApi.createApAuthHeaders(req.getUrl()));
		int maxSize = APApplication.getInstance().getDisplaySize();
		req.setMaxSize(maxSize, maxSize);
	}

}
