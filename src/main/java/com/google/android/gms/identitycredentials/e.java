package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Rebuilds a ClearCreationOptionsRequest.ClearTypedCreationOption from a Parcel, reading headers
 * until the position reaches the bound from i0. Each header is routed by the id in its low 16
 * bits: 1 sets the boolean via R, 2 the string via z, and 3 the string list via B. Missing fields
 * keep their defaults of false and null.
 */
public final class e implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = net.sydalor.android.y0.a.i0(parcel);
        boolean flag = false;
        String stringValue = null;
        ArrayList stringList = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char fieldId = (char) readInt;
            // For example, a header of 0x00050003 casts to the char 3 and takes the string-list
            // branch.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Any other id, such as 4, goes to f0 with its header instead of being
                        // kept.
                        net.sydalor.android.y0.a.f0(readInt, parcel);
                    } else {
                        stringList = net.sydalor.android.y0.a.B(readInt, parcel);
                    }
                } else {
                    stringValue = net.sydalor.android.y0.a.z(readInt, parcel);
                }
            } else {
                flag = net.sydalor.android.y0.a.R(readInt, parcel);
            }
        }
        net.sydalor.android.y0.a.I(validateObjectHeader, parcel);
        return new ClearCreationOptionsRequest.ClearTypedCreationOption(flag, stringValue, stringList);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClearCreationOptionsRequest.ClearTypedCreationOption[size];
    }
}
