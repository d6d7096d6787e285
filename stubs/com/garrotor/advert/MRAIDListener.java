package com.garrotor.advert;

/*
 * Plain stand-in for the Verve ad SDK (com.garrotor.advert; not served). It serves no ads.
 */
public interface MRAIDListener {

    void onStateChange(MRAIDState state);

    void onClose(MRAIDState previousState);
}
