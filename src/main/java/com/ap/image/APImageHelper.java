/*
 * Loads remote images into RecycledImageView instances through the image service. It uses the URL
 * remembered on each view to skip reloading an image that is already shown, and to clear views
 * whose URL becomes null. loadImage wraps an optional listener in ImageCallback so the listener is
 * attached when the request is created. createRequest is a separate static path that sends URLs
 * recognised by APApi to a request carrying HTTP headers and all others to the plain image helper.
 */
package com.ap.image;

import android.content.Context;
import android.widget.ImageView;

import com.ap.api.APApi;
import com.ap.api.story.ImageWithHttpHeadersApi;

import si.garratia.inuit.android.io.ImageHelper;
import si.garratia.inuit.android.io.ImageRequest;
import si.garratia.inuit.android.io.ImageRequestListener;
import si.garratia.inuit.android.io.ImageService;

public class APImageHelper {
	
	private ImageService service;
	
	public APImageHelper(Context context) {
		service = ImageService.get(context);
	}
	
	/**
	 * Each call ends one of three ways: clear the view, report the finished image to the listener,
	 * or start a new request and record url on the view; a null url on a view with no URL does
	 * nothing.
	 */
	public void loadImage(final RecycledImageView imageView, String group, final String url, ImageRequestListener listener) {
		final String currentUrl = imageView.getUrl();

        if (url == null) {
            // if the url is null and imageview has image set, cancel the request and unset the image
            if (currentUrl != null) {
            	ImageRequest request = service.getRequestForOwner(imageView);
                if (request != null) {
                    request.cancel();
                }

                imageView.setImageResource(android.R.color.transparent);
                imageView.setUrl(null);
            }
        } else {
        	// Same URL as last time: if the view's request exists and is no longer loading, the
        	// listener gets onImageLoaded with null data and nothing is reloaded; if the request
        	// is still loading or absent, a new request is built below.
        	if (currentUrl != null && url.equals(currentUrl)) {
        		ImageRequest request = service.getRequestForOwner(imageView);
                
                if (request != null && !request.isLoading()) {
                	if (listener != null) {
                		listener.onImageLoaded(request, null);
                	}
                	return;
                }
        	}
        	
        	ImageRequest request;

        	if (listener != null) {
                request = ImageHelper.onImageView(imageView, url, new ImageCallback(listener), null);
        	} else {
        		request = ImageHelper.onImageView(imageView, url);
        	}

        	request.setLoadingResourceId(android.R.color.transparent);
        	
        	if (group != null) {
        		request.setGroup(group);
        	}
        	
        	request.load();
            
            // The URL is stored after load() so the same-URL check on the next call compares
            // against it.
            imageView.setUrl(url);
        }
	}
	
	/**
	 * Static and independent of any instance's service; for API URLs the listener is handed to the
	 * header-aware helper, otherwise it is added to the request right after creation.
	 */
	public static ImageRequest createRequest(final ImageView view, final String url, ImageHelper.ImageHelperCallback<?> imgCallback, ImageRequestListener listener) {
		ImageRequest req;
		
		if (APApi.isApApiRequest(url)) {
			req = ImageWithHttpHeadersApi.createRequestApImage(view, url, imgCallback, listener);
		} else {
			req = ImageHelper.onImageView(view, url, imgCallback, null);
			
			if (listener != null) {
				req.addImageLoadListener(listener);
			}
		}
		
		return req;
	}
	
	/**
	 * Adds the listener when the helper reports the request created, so loadImage's later load()
	 * call already has it registered.
	 */
	private static class ImageCallback implements ImageHelper.ImageHelperCallback<Void> {
		
		private ImageRequestListener listener;
		
		public ImageCallback(ImageRequestListener listener) {
			this.listener = listener;
		}
		
		@Override
		public void onImageRequestCreated(ImageRequest request, Void data) {
			request.addImageLoadListener(listener);
		}
		
	}

}
