package net.sydalor.android.parcel;

import android.os.Parcel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Shared steps of the Parcelable code of the models: writing a list's size before its entries,
 * and reading one entry of a list back with the class loader of its class.
 */
public final class ClassListReader {
    private ClassListReader() {
    }

    /** Writes the size of the collection and returns an iterator over its entries. */
    public static Iterator writeSizeAndIterate(Collection collection, Parcel parcel) {
        parcel.writeInt(collection.size());
        return collection.iterator();
    }

    public static Iterator writeSizeAndGetIterator(Collection collection, Parcel parcel) {
        return writeSizeAndIterate(collection, parcel);
    }

    public static Iterator beginList(Collection collection, Parcel parcel) {
        return writeSizeAndIterate(collection, parcel);
    }

    public static Iterator iterateForParcel(Collection collection, Parcel parcel) {
        return writeSizeAndIterate(collection, parcel);
    }

    /**
     * Reads one parcelable entry with the class loader of type, adds it to list and returns the
     * index advanced by step.
     */
    public static int readInto(Class type, Parcel parcel, List list, int index, int step) {
        list.add(parcel.readParcelable(type.getClassLoader()));
        return index + step;
    }

    public static int readClassElement(Class type, Parcel parcel, List list, int index, int step) {
        return readInto(type, parcel, list, index, step);
    }
}
