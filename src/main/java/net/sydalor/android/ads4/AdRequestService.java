/*
 * Binder-facing interface whose one call takes a wrapped object, a request and an ad event
 * callback.
 */
package net.sydalor.android.ads4;

import android.os.IInterface;

import com.google.android.gms.internal.ads.zzcfi;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdRequestService extends IInterface {
	void loadAd(final IObjectWrapper wrapper, final zzcfi request, final AdEventCallback callback);
}
