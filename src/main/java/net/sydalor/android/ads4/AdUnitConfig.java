/*
 * Holds the parameters for one ad unit together with six trackers supplied at construction. Both
 * overridden getters answer from the same params object: it serves directly as the signal source,
 * and its request spec is returned as the unit's spec.
 */
package net.sydalor.android.ads4;

public final class AdUnitConfig extends AdUnitBase {
    public final AdUnitParams params;
    public final Tracker bannerTracker;
    public final Tracker interstitialTracker;
    public final Tracker nativeTracker;
    public final Tracker videoTracker;
    public final Tracker impressionTracker;
    public final Tracker clickTracker;

    public AdUnitConfig(AdUnitParams adParams, Tracker banner, Tracker interstitial, Tracker nativeTrack, Tracker video, Tracker impression, Tracker click) {
        this.params = adParams;
        this.bannerTracker = banner;
        this.interstitialTracker = interstitial;
        this.nativeTracker = nativeTrack;
        this.videoTracker = video;
        this.impressionTracker = impression;
        this.clickTracker = click;
    }

    @Override
    public final SignalSource getSignals() {
        // The params object itself is returned as the SignalSource, not a copy or a view of it.
        return this.params;
    }

    @Override
    public final RequestSpec getRequestSpec() {
        return this.params.requestSpec;
    }
}
