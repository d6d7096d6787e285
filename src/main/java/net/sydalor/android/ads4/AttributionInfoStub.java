/*
 * Binder stub for an attribution-info interface. asInterface returns the local object when the
 * binder holds one under the interface descriptor, and otherwise wraps the binder in
 * AttributionInfoProxy. onTransact answers code 2 with the text and code 3 with the image list.
 */
package net.sydalor.android.ads4;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AttributionInfoStub extends BinderStub implements AttributionInfo {

    public static AttributionInfo asInterface(IBinder binder) {
        // A null binder gives a null interface, not a proxy.
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
        if (queryLocalInterface instanceof AttributionInfo) {
            return (AttributionInfo) queryLocalInterface;
        }
        return new AttributionInfoProxy(binder);
    }

    public AttributionInfoStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Both handled codes read fields of AttributionInfoImpl, so the stub must be that subclass
        // for these transactions.
        if (code == 2) {
            AttributionInfoImpl attributionInfoImpl = (AttributionInfoImpl) this;
            reply.writeNoException();
            reply.writeString(attributionInfoImpl.text);
        } else if (code != 3) {
            // Unknown codes return false and leave the reply untouched.
            return false;
        } else {
            AttributionInfoImpl attributionInfoImpl = (AttributionInfoImpl) this;
            reply.writeNoException();
            reply.writeList(attributionInfoImpl.images);
        }
        return true;
    }
}
