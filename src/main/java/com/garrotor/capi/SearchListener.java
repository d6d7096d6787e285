package com.garrotor.capi;

/** Receives the result of Verve.search. */
public interface SearchListener {

    void onSearchFinished(ContentResponse response);

    void onSearchFailed(VerveError error);
}
