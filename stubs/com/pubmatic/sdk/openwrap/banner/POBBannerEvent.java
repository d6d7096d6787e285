// Stand-in for PubMatic's OpenWrap SDK, which no registry here serves: the ad-server side of a
// banner (DFPBannerEventHandler is the Ad Manager one).
package com.pubmatic.sdk.openwrap.banner;

public abstract class POBBannerEvent {

    public void destroy() {
    }
}
