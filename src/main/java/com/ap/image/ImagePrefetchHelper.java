/*
 * Starts low-priority image prefetches through the image service, optionally tagged with a group;
 * the overload without a service fetches the shared one and delegates.
 */
package com.ap.image;

import android.content.Context;

import si.garratia.inuit.android.io.ImageHelper;
import si.garratia.inuit.android.io.ImageRequest;
import si.garratia.inuit.android.io.ImageService;
import si.garratia.inuit.android.io.RequestPriority;

public class ImagePrefetchHelper {
	public static ImageRequest prefetch(Context context, String group, String url) {
		ImageService service = ImageHelper.getService(context);
		return prefetch(context, service, group, url);
	}
	
	public static ImageRequest prefetch(Context context, ImageService service, String group, String url) {
		// A null URL yields a null request instead of an exception, so callers must check the
		// result.
		if (url == null) {
			return null;
		}
		
		ImageRequest request = service.createRequest(context, url);
		
		if (group != null) {
			request.setGroup(group);
		}
		
		request.setPriority(RequestPriority.LOW);
		request.prefetch();

		return request;
	}
}
