/*
 * Sends list updates across a binder: each onItemsUpdated writes the list into a request parcel
 * and sends it as transaction code 1.
 */
package net.sydalor.android.ads4;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class ListSender extends BinderProxy implements ItemListener {
    @Override // net.sydalor.android.ads4.ItemListener
    public final void onItemsUpdated(List list) {
        Parcel parcel = obtainRequestParcel();
        // writeTypedList writes each element's Parcelable content, so elements must be Parcelable.
        parcel.writeTypedList(list);
        sendTransaction(1, parcel);
    }

    public ListSender(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }
}
