// Stand-in for the ad data of the older native-ad SDK that the mnn.Android version calls (no
// registry serves that SDK). The stand-in serves no ads, so no instance is ever handed to the app;
// the type is here for the app's checks of the ad type.
package net.sydalor.sdk.ntvcore;

public class NtvAdData {

    public enum NtvAdType {
        NATIVE,
        CLICK_OUT,
        DISPLAY,
        IN_FEED_VIDEO,
        IN_FEED_AUTO_PLAY_VIDEO,
        STANDARD_DISPLAY,
        NO_FILL
    }

    private final NtvAdType adType;

    public NtvAdData(NtvAdType adType) {
        this.adType = adType;
    }

    public NtvAdType getAdType() {
        return adType;
    }
}
