/*
 * Mutable holder pairing a mediated ad view and its controller with an impression flag and a
 * timestamp.
 */
package net.sydalor.android.viewability;

import com.appnexus.opensdk.MediatedAdViewController;

public final class ImpressionState {
    public MediatedAdView adView;
    public MediatedAdViewController controller;
    public boolean impressionFired;
    public long lastImpressionTime;
}
