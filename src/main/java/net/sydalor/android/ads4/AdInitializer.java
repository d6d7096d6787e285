/*
 * Declares ad setup from an inspector flag, context and event callback, plus a getter for ad data.
 */
package net.sydalor.android.ads4;

import android.content.Context;

import com.google.android.gms.internal.ads.zzdol;

public interface AdInitializer {
    void initialize(boolean adInspectorEnabled, Context context, AdEventCallback callback) throws zzdol;

    AdItem getAdData();
}
