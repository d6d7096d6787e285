package com.garrotor.capi;

/** Receives the content asked for with Verve.getContent. */
public interface ContentListener {

    void onContentRecieved(ContentResponse response);

    void onContentFailed(VerveError error);
}
