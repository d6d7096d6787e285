package com.google.android.gms.identitycredentials;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Rebuilds a ClearRegistryRequest.ClearTypedRegistryOption from a Parcel, reading tagged fields
 * until the position reaches the bound from i0. Ids 1 and 3 are both booleans read through R, id 2
 * is a string and id 4 is a string list. Every other id is passed to f0, and absent fields stay
 * false or null.
 */
public final class f implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = net.sydalor.android.y0.a.i0(parcel);
        boolean secondFlag = false;
        boolean firstFlag = false;
        String stringValue = null;
        ArrayList stringList = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) readInt) {
                case 1:
                    firstFlag = net.sydalor.android.y0.a.R(readInt, parcel);
                    break;
                case 2:
                    stringValue = net.sydalor.android.y0.a.z(readInt, parcel);
                    break;
                case 3:
                    secondFlag = net.sydalor.android.y0.a.R(readInt, parcel);
                    break;
                case 4:
                    stringList = net.sydalor.android.y0.a.B(readInt, parcel);
                    break;
                default:
                    net.sydalor.android.y0.a.f0(readInt, parcel);
                    break;
            }
        }
        net.sydalor.android.y0.a.I(validateObjectHeader, parcel);
        // The constructor takes the id 1 flag, id 2 string, id 3 flag and id 4 list, in an order
        // that differs from the declarations above; swapping firstFlag and secondFlag here would
        // exchange the two booleans.
        return new ClearRegistryRequest.ClearTypedRegistryOption(firstFlag, stringValue, secondFlag, stringList);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClearRegistryRequest.ClearTypedRegistryOption[size];
    }
}
