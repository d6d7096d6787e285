/*
 * Builds sized image request URLs by appending width, height, crop, longside or ar query
 * parameters to a base image URL. Which dimension is fixed comes from comparing image and display
 * aspect ratios, or from fixed tablet ratios. Every method is static and keeps no state, and all
 * but swipePhotoGalleryImage return null when the base URL is null. Most of them join parameters
 * with '&', so their base URL is expected to already carry a query string.
 */
package com.ap.data;

import com.ap.api.APApi;
import com.ap.ui.BaseActivity;

import java.util.Locale;

public class ImageUrls {
	
	/**
	 * Fits the image inside the display box: a relatively narrower image (smaller width/height
	 * ratio) is pinned to displayHeight, otherwise to displayWidth. E.g. a 300x400 image (0.75) on
	 * a 200x150 display (1.33) yields height=150, while a 400x300 image yields width=200.
	 */
	public static String generateUrl(String baseUrl, int width, int height, int displayWidth, int displayHeight) {
		
		String imgUrl = null;
		
		if(baseUrl != null) {						

			double displayRatio = (double)displayWidth / (double)displayHeight;
			double imageRatio = (double)width / (double)height;
		
			if(imageRatio < displayRatio) {
				imgUrl = String.format("%s&height=%d&crop=false", baseUrl, displayHeight);
			} else {
				imgUrl = String.format("%s&width=%d&crop=false", baseUrl, displayWidth);	
			}
		}
		
		return imgUrl;
	}

	public static String tabletPortraitBigImage(String baseUrl, int width, int imgWidth, int imgHeight) {

		String imgUrl = baseUrl;

		if(baseUrl != null) {
			// Box height for a roughly 2:1 frame; width 800 gives 800/1.99 = 402.01, truncated to
			// 402.
			int height = (int)(width / 1.99); 

			double displayRatio = (double)width / (double)height;
			double imageRatio = (double)imgWidth / (double)imgHeight;
		
			if(imageRatio < displayRatio) {
				imgUrl = String.format("%s&height=%d&crop=false", baseUrl, height);
			} else {
				imgUrl = String.format("%s&width=%d&crop=false", baseUrl, width);	
			}
		}
		
		return imgUrl;												
	}

	public static String tabletPortraitVideoBigImage(String baseUrl, int width) {

		String imgUrl = baseUrl;

		if(baseUrl != null) {
			// About 16:9; width 1280 gives 719.99, truncated to 719.
			int height = (int)(width / 1.7778); 
			imgUrl = String.format("%s&width=%d&height=%d&crop=false", baseUrl, width, height);									
		}
		
		return imgUrl;
	}

	public static String tabletPortraitVideoImage(String baseUrl, int width) {
		
		String imgUrl = baseUrl;
		
		if(baseUrl != null) {

			// Integer division, so width 501 gives height 250.
			int height = width / 2; 
			
			imgUrl = String.format("%s&width=%d&height=%d&crop=false", baseUrl, width, height);			
			
		}
		
		return imgUrl;		
	}

	public static String tileView(int displayWidth, String baseUrl) {
		return tileView(displayWidth, baseUrl, false);
	}
	
	/**
	 * Requests a square tile, sending displayWidth as both width and height.
	 */
	public static String tileView(int displayWidth, String baseUrl, boolean crop) {
		
		String imgUrl = baseUrl;
		
		if(baseUrl != null) {
			
			StringBuffer tmpUrl = new StringBuffer(baseUrl);
						
			tmpUrl.append("&width=");
			tmpUrl.append(displayWidth);
			
			tmpUrl.append("&height=");
			tmpUrl.append(displayWidth);				
			
			tmpUrl.append("&crop=");
			tmpUrl.append(crop == true ? "true" : "false");
			
			imgUrl = tmpUrl.toString();			
		}
		
		return imgUrl;
	}

	public static String tileViewBig(int displayWidth, String baseUrl) {
		
		String imgUrl = baseUrl;
		
		if(baseUrl != null) {
			
			StringBuffer tmpUrl = new StringBuffer(baseUrl.trim());
						
			// Uses '?' when the URL has no query yet, '&' otherwise.
			if(baseUrl.indexOf('?')==-1){
				tmpUrl.append("?");
			} else {
				tmpUrl.append("&");
			}
															
			// Doubles the long side and always sends ar=2; displayWidth 300 yields
			// longside=600&ar=2.
			int bigWidth = displayWidth * 2; 
			tmpUrl.append("longside=");														
			tmpUrl.append(bigWidth);
			
			tmpUrl.append("&ar=");
			tmpUrl.append("2");							
			
			imgUrl = tmpUrl.toString();
		}
		
		return imgUrl;		
	}
	
	public static String tileNormal(int displayWidth, String baseUrl) {
		
		String imgUrl = baseUrl;
		
		if(baseUrl != null) {
			
			StringBuffer tmpUrl = new StringBuffer(baseUrl.trim());
						
			if(baseUrl.indexOf('?')==-1){
				tmpUrl.append("?");
			} else {
				tmpUrl.append("&");
			}
			
			tmpUrl.append("longside=");
			tmpUrl.append(displayWidth);							

			imgUrl = tmpUrl.toString();
		}
		
		return imgUrl;		
	}

	public static String swipePhotoGalleryImage(BaseActivity activity, String baseUrl, int imgWidth, int imgHeight, int dispWidth, int dispHeight) {
		
		// API requests only get width set to the image's own width; other URLs are sized per
		// device layout, and a null activity yields null.
		if (APApi.isApApiRequest(baseUrl)) {
			int width = imgWidth;
			return baseUrl + (baseUrl.indexOf("?") == -1 ? "?" : "&") + "width=" + width;
		} else if (activity != null) {
			boolean isTablet = activity.isTablet();
			boolean isPortrait = activity.isPortrait();

			if (isTablet && !isPortrait) {
				// Tablet landscape scales the image to the display height; a 1200x800 image on a
				// 600-pixel-high display gives mul 0.75 and width=900.
				float mul = dispHeight / (float) imgHeight;
				// Locale.ENGLISH keeps the digits ASCII whatever the device locale.
				return String.format(Locale.ENGLISH, "%s&width=%d&crop=false", baseUrl, (int)(imgWidth * mul));
			} else {
				// Outside tablet landscape the requested width is simply the display width.
				float mul = dispWidth / (float) imgWidth;
				int height = (int)(imgHeight * mul);
				return String.format(Locale.ENGLISH, "%s&width=%d&crop=false", baseUrl, dispWidth);
			}
		} else {
			return null;
		}
	}
}
