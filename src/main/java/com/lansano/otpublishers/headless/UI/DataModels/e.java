/*
 * Holds a string and a list of d entries, and can be written to an Android Parcel and constructed
 * from one.
 */
package com.lansano.otpublishers.headless.UI.DataModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class e implements Parcelable {
    public static final Creator<e> CREATOR = new net.sydalor.android.h8.i(2);
    /**
     * Starts as a new empty list on both construction paths, including the Parcel constructor.
     */
    public ArrayList<d> b = new ArrayList();
    public String a;

    public final int describeContents() {
        return 0;
    }

    public e(Parcel parcel) {
        this.a = parcel.readString();
    }

    // Only the string field is written; the list is not parceled.
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.a);
    }

    public e() {
    }
}
