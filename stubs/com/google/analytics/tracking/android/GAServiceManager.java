package com.google.analytics.tracking.android;

/*
 * Plain stand-in for the Google Analytics v3 dispatcher (not served): nothing is dispatched.
 */
public class GAServiceManager {

    private static final GAServiceManager INSTANCE = new GAServiceManager();
    private int localDispatchPeriod;

    public static GAServiceManager getInstance() {
        return INSTANCE;
    }

    public void setLocalDispatchPeriod(int seconds) {
        localDispatchPeriod = seconds;
    }
}
