package com.ap.share;

/**
 * Receives the outcome of one ShareHandler share.
 */
public interface ShareHandlerListener
{
    /**
     * Called when share is canceled.
     */
    void onShareCanceled();

    /**
     * Called when share activity starts.
     */
    void onShareStarted();
}
