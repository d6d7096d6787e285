package com.garrotor.capi;

/**
 * A listener which will be notified with the response of a {@link CachedContentItemTask}.
 */
public interface CachedContentItemListener {

	/**
	 * Called if the content was loaded from the cache.
	 * @param loaded The entry from the cache
	 */
	void onContentRecieved(ContentItem loaded);
	
	/**
	 * If an error occurs, the listener will be called with the error.
	 * 
	 * @param ex The error
	 */
	void onContentFailed(VerveError ex);
}
