package com.garrotor.advert;

/*
 * Plain stand-in for the Verve ad SDK (com.garrotor.advert; not served). It serves no ads.
 */
public class Ad {
}
