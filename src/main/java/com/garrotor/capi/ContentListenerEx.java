package com.garrotor.capi;

/**
 * Content listener that is also notified about stale content.
 */
public interface ContentListenerEx extends ContentListener {
    
    /**
     * Called when content is stale (expired).
     * 
     * @param response
     */
    void onStaleContent(ContentResponse response);
}
