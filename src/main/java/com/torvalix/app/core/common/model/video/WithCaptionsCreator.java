/*
 * Recreates the VideoModelType.WithCaptions singleton from a Parcel and allocates typed arrays of
 * it.
 */
package com.torvalix.app.core.common.model.video;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class WithCaptionsCreator implements Parcelable.Creator<VideoModelType.WithCaptions> {
    @Override
    public final VideoModelType.WithCaptions createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Singleton type: only the marker value is read.
        parcel.readInt();
        return VideoModelType.WithCaptions.INSTANCE;
    }

    @Override
    public final VideoModelType.WithCaptions[] newArray(int size) {
        return new VideoModelType.WithCaptions[size];
    }
}
