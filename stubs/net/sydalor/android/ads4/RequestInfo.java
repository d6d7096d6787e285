// Stand-in for the ads SDK's internal request-info parcel that the app hands to its ad preloader
// and interstitial creator: it carries nothing here, as the ad stand-ins serve no ads.
package net.sydalor.android.ads4;

public final class RequestInfo {
}
