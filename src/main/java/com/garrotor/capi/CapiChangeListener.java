package com.garrotor.capi;

/** Told by the tasks when the service reports a status code in its channel. */
interface CapiChangeListener {

    void notifyCapiStatus(int status);
}
