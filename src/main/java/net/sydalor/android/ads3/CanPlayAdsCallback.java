/*
 * Callback that receives one yes-or-no answer on whether ads may play.
 */
package net.sydalor.android.ads3;

public interface CanPlayAdsCallback
{
    void onResult(boolean canPlayAds);
}
