package com.garrotor.capi;

import android.location.Location;
import android.net.NetworkInfo;

/*
 * The content SDK's page view session update (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): keeps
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
