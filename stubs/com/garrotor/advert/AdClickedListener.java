package com.garrotor.advert;

import android.net.Uri;

/*
 * Plain stand-in for the Verve ad SDK (com.garrotor.advert; not served). It serves no ads.
 */
public interface AdClickedListener {

    boolean onAdClicked(Ad ad, Uri returnUri);
}
