package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

public final class b implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = net.sydalor.android.y0.a.i0(parcel);
        // These are the defaults when a field is absent: flag stays true without id 1, and the
        // option stays null without id 2.
        boolean flag = true;
        ClearCreationOptionsRequest.ClearTypedCreationOption clearTypedCreationOption = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char fieldId = (char) readInt;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Ids other than 1 and 2 are handed to f0 together with their full header and
                    // are not stored.
                    net.sydalor.android.y0.a.f0(readInt, parcel);
                } else {
                    clearTypedCreationOption = (ClearCreationOptionsRequest.ClearTypedCreationOption) net.sydalor.android.y0.a.y(parcel, readInt, ClearCreationOptionsRequest.ClearTypedCreationOption.CREATOR);
                }
            } else {
                flag = net.sydalor.android.y0.a.R(readInt, parcel);
            }
        }
        net.sydalor.android.y0.a.I(validateObjectHeader, parcel);
        return new ClearCreationOptionsRequest(flag, clearTypedCreationOption);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClearCreationOptionsRequest[size];
    }
}
