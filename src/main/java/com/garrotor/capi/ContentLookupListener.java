package com.garrotor.capi;

/** Receives the result of Verve.contentLookup. */
public interface ContentLookupListener {

    void onContentLookupFinished(ContentLookupResponse response);

    void onContentLookupFailed(VerveError error);
}
