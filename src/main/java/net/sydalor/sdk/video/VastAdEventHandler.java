/*
 * Reacts to IMA ad events for a VastVideoPlayer: once ads are loaded it starts the player's
 * AdsManager, and a tap on the ad opens the fullscreen player with the ad data. Other event types
 * are ignored.
 */
package net.sydalor.sdk.video;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.sydalor.core.Log;

import net.sydalor.sdk.NtvAdData;

public final class VastAdEventHandler implements AdEvent.AdEventListener {
    public final VastVideoPlayer player;

    public VastAdEventHandler(VastVideoPlayer player) {
        this.player = player;
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener
    public final void onAdEvent(AdEvent adEvent) {
        VastVideoPlayer vastVideoPlayer = this.player;
        switch (adEvent.getType()) {
            case LOADED: {
                Log.debug("Vast Ad Loading");
                AdsManager adsManager = vastVideoPlayer.mAdsManager;
                // The manager may be null, for instance after release clears it, and then starting
                // is skipped.
                if (adsManager != null) {
                    adsManager.start();
                }
                break;
            }
            case TAPPED: {
                // adDataRef can yield null, in which case the tap does nothing.
                NtvAdData ntvAdData = (NtvAdData) vastVideoPlayer.adDataRef.get();
                if (ntvAdData != null) {
                    VideoPlayer.FullScreenCompanion.launchFullscreen(ntvAdData);
                    return;
                }
                break;
            }
            default:
                break;
        }
    }
}
