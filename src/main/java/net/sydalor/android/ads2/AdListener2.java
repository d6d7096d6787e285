/*
 * Callback contract for ad lifecycle events, with failures reported either as an int code or as a
 * zze error object.
 */
package net.sydalor.android.ads2;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdListener2 extends IInterface {
    public void onAdClicked();

    public void onAdClosed();

    public void onAdFailedToLoad(int i);

    public void onAdImpression();

    public void onAdLeftApplication();

    public void onAdLoaded();

    public void onAdOpened();

    public void onAdSwipeGestureClicked();

    public void onAdWithError(zze error);
}
