package com.torvalix.app.core.common.model.video;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.parcel.ClassListReader;

/**
 * Recreates a VideoModelType.WithPlaylist from a Parcel by reading, in this fixed order, a string,
 * an entry count and then that many entries. It then passes the string and the filled list to the
 * constructor.
 */
public final class WithPlaylistCreator implements Parcelable.Creator<VideoModelType.WithPlaylist> {
    @Override
    public final VideoModelType.WithPlaylist createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        int readInt = parcel.readInt();
        // The count sizes the list up front. With a count of 0 the loop below never calls readInto
        // and the list stays empty, while a negative count makes the ArrayList constructor throw
        // IllegalArgumentException.
        ArrayList items = new ArrayList(readInt);
        // Reads readInt parcelable entries into the list, advancing the index each step.
        for (int i = 0; i != readInt; i = ClassListReader.readInto(VideoModelType.WithPlaylist.class, parcel, items, i, 1)) {
        }
        return new VideoModelType.WithPlaylist(readString, items);
    }

    @Override
    public final VideoModelType.WithPlaylist[] newArray(int size) {
        return new VideoModelType.WithPlaylist[size];
    }
}
