package com.garrotor.capi;

/** Told when the content service reports a change of status. */
public interface CapiStatusListener {

    void updateAvailable();

    void hiearachyUpdated();

    void reregistrationRequired();
}
