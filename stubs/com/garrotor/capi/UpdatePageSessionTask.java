package com.garrotor.capi;

import android.location.Location;
import android.net.NetworkInfo;

/*
 * Stand-in for the Verve content SDK's page view session update (the SDK is not served): keeps
 * the network type and location of the open session.
 */
class UpdatePageSessionTask extends AbstractVerveTask<Void> {

    private final NetworkInfo networkInfo;
    private final Location location;

    UpdatePageSessionTask(NetworkInfo networkInfo, Location location) {
        this.networkInfo = networkInfo;
        this.location = location;
    }

    @Override
    public Void call() throws Exception {
        getContentModel().updatePageViewSession(networkInfo == null ? null : networkInfo.getTypeName(), location);
        return null;
    }

    @Override
    void finishedSuccessfully(Void result) {
    }

    @Override
    void failed(Exception cause) {
        Logger.logWarning("Page view session not updated: " + cause);
    }
}
