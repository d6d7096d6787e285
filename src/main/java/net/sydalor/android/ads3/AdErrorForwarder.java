/*
 * Receives each IMA ad error, reports it as an adError trigger through the owning controller's
 * playback manager, then asks the controller to request ads again.
 */
package net.sydalor.android.ads3;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

public final class AdErrorForwarder implements AdErrorEvent.AdErrorListener
{
    public final AdsController owner;

    public AdErrorForwarder(AdsController owner) { this.owner = owner; }

    @Override
    public void onAdError(AdErrorEvent adEventError)
    {
        owner.adPlaybackManager.reportError(adEventError);
        owner.requestAds();
    }
}
