/*
 * Recreates the VideoModelType.WithHeadlineAndDescription singleton from a Parcel and allocates
 * typed arrays of it.
 */
package com.torvalix.app.core.common.model.video;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class WithHeadlineAndDescriptionCreator implements Parcelable.Creator<VideoModelType.WithHeadlineAndDescription> {
    @Override
    public final VideoModelType.WithHeadlineAndDescription createFromParcel(Parcel parcel) {
        // This throws before anything is read if the parcel is null.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Singleton type: only the marker value is read.
        parcel.readInt();
        return VideoModelType.WithHeadlineAndDescription.INSTANCE;
    }

    @Override
    public final VideoModelType.WithHeadlineAndDescription[] newArray(int size) {
        return new VideoModelType.WithHeadlineAndDescription[size];
    }
}
