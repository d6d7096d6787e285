package net.sydalor.android.parcelwriting;

import android.os.Parcel;

import java.util.Collection;
import java.util.Iterator;

/**
 * Writes the header of a nullable list in a parcel: the presence flag, then the size; returns an
 * iterator over the entries, which the caller writes.
 */
public final class ParcelListWriter {
    private ParcelListWriter() {
    }

    public static Iterator writeListHeader(Parcel parcel, int flag, Collection collection) {
        parcel.writeInt(flag);
        parcel.writeInt(collection.size());
        return collection.iterator();
    }

    public static Iterator writeItemListHeader(Parcel parcel, int flag, Collection collection) {
        return writeListHeader(parcel, flag, collection);
    }

    public static Iterator beginWritingList(Parcel parcel, int flag, Collection collection) {
        return writeListHeader(parcel, flag, collection);
    }

    public static Iterator beginWritingCollection(Parcel parcel, int flag, Collection collection) {
        return writeListHeader(parcel, flag, collection);
    }
}
