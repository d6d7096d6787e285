package com.garrotor.capi;

/** Receives the answer of Verve.isMediaSaved. */
public interface IsMediaSavedListener {

    void onIsMediaSaved(String id, boolean saved);
}
