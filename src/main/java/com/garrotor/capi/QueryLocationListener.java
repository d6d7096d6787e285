package com.garrotor.capi;

/** Receives the result of Verve.queryLocation. */
public interface QueryLocationListener {

    void onLocationRecieved(QueryLocationResponse response);

    void onLocationFailed(VerveError error);
}
