package net.sydalor.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes parcelables into a binder call's parcel the way the Play services stubs read them. */
public final class ParcelUtils {
    /** The flags passed to writeToParcel for call arguments. */
    public static final int flags = 0;

    private ParcelUtils() {
    }

    /** A null value is written as 0; any other as 1 followed by its own fields. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, flags);
        }
    }
}
