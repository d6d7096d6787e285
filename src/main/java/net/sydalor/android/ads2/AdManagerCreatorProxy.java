/*
 * Calls the remote ad manager creator. createAdManager writes its arguments into a parcel in a
 * fixed order, sends transaction 2, and returns the strong binder read back from the reply.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzr;

import net.sydalor.android.ads4.AdRequestParams;
import net.sydalor.android.ads4.BinderProxy;
import net.sydalor.android.ads4.ParcelUtils;
import net.sydalor.android.wrapper.WrappedObject;

public final class AdManagerCreatorProxy extends BinderProxy {

	public AdManagerCreatorProxy(IBinder binder) {
		// The descriptor and version 0 are passed to BinderProxy, which uses them for every
		// transaction.
		super(binder, "com.google.android.gms.ads.internal.client.IAdManagerCreator", 0);
	}

	public final IBinder createAdManager(WrappedObject wrappedObject, zzr adSize, String name, AdRequestParams requestParams, int type) {
		Parcel parcel = obtainData();
		ParcelUtils.writeStrongInterface(parcel, wrappedObject);
		ParcelUtils.writeParcelable(parcel, adSize);
		parcel.writeString(name);
		ParcelUtils.writeStrongInterface(parcel, requestParams);
		// A fixed int is written between the request params and the type. The receiving side reads
		// the fields in exactly this order, so no write may be moved.
		parcel.writeInt(262180000);
		parcel.writeInt(type);
		// Unlike a plain transact, this call waits for a reply parcel, because the result must be
		// read from it.
		Parcel parcel1 = transactForReply(2, parcel);
		IBinder binder = parcel1.readStrongBinder();
		// The reply is recycled only after the binder has been read from it. The returned IBinder
		// does not depend on the parcel.
		parcel1.recycle();
		return binder;
	}
}
