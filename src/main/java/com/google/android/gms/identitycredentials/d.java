package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

public final class d implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = net.sydalor.android.y0.a.i0(parcel);
        // If the parcel carries no id 1 field, the request is built with true; if it carries no id
        // 2 field, it is built with a null option.
        boolean flag = true;
        ClearRegistryRequest.ClearTypedRegistryOption clearTypedRegistryOption = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char fieldId = (char) readInt;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    net.sydalor.android.y0.a.f0(readInt, parcel);
                } else {
                    clearTypedRegistryOption = (ClearRegistryRequest.ClearTypedRegistryOption) net.sydalor.android.y0.a.y(parcel, readInt, ClearRegistryRequest.ClearTypedRegistryOption.CREATOR);
                }
            } else {
                flag = net.sydalor.android.y0.a.R(readInt, parcel);
            }
        }
        net.sydalor.android.y0.a.I(validateObjectHeader, parcel);
        return new ClearRegistryRequest(flag, clearTypedRegistryOption);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClearRegistryRequest[size];
    }
}
