package net.sydalor.android.ads4;

import android.os.IInterface;

import com.google.android.gms.internal.ads.zzcfi;

import net.sydalor.android.dynamic.ObjectWrapper;

/**
 * Binder interface through which an ad load request and its callback are passed.
 */
public interface AdRequestService extends IInterface {
	void loadAd(final ObjectWrapper wrapper, final zzcfi request, final AdEventCallback callback);
}
