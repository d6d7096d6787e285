/*
 * Sends the ad-inspector-closed callback to a remote binder. Each call writes its zze argument
 * into a parcel from obtainData and sends it as transaction code 1.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

import net.sydalor.android.ads4.BinderProxy;
import net.sydalor.android.ads4.ParcelUtils;

public final class AdInspectorClosedListenerProxy extends BinderProxy implements AdInspectorClosedListener {

	public AdInspectorClosedListenerProxy(IBinder binder, String descriptor, int version) {
		super(binder, descriptor, version);
	}

	@Override
	public final void onAdInspectorClosed(zze error) {
		Parcel parcel = obtainData();
		ParcelUtils.writeParcelable(parcel, error);
		// Code 1 is the only code AdInspectorClosedListenerStub handles, and no reply parcel is
		// read here.
		transact(1, parcel);
	}
}
