package com.garrotor.advert.mediation;

/*
 * Plain stand-in for the Verve ad SDK (com.garrotor.advert; not served). It serves no ads.
 */
public interface VerveAdHandler {

    void setVerveActivityListener(VerveActivityListener listener);
}
