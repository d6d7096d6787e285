/*
 * Receives the same callback on the binder side. onTransact reads a zze from transaction 1 and
 * forwards it to the subclass's onAdInspectorClosed.
 */
package net.sydalor.android.ads2;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

import net.sydalor.android.ads4.BinderStub;
import net.sydalor.android.ads4.ParcelUtils;

public abstract class AdInspectorClosedListenerStub extends BinderStub implements AdInspectorClosedListener {

	public AdInspectorClosedListenerStub() {
		// The descriptor given here must match the one the sending proxy uses.
		super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply) {
		if (code == 1) {
			zze error = (zze) ParcelUtils.readParcelable(data, zze.CREATOR);
			ParcelUtils.enforceNoDataAvail(data);
			onAdInspectorClosed(error);
			// The no-exception marker is written only after the callback returns.
			reply.writeNoException();
			return true;
		}
		// Any code other than 1 returns false, reporting it as not handled here.
		return false;
	}
}
