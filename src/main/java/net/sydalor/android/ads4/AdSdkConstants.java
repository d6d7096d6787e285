/*
 * Holds a fixed three-element list of zzavk values, built once in the static initializer after
 * each element is checked for null.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzavk;

public abstract class AdSdkConstants {
    public static final ArrayBackedList omidVendors;

    static {
        Object[] vendors = {zzavk.zzq, zzavk.zzm, zzavk.zzo};
        ReadOnlyListIterator emptyIterator = FixedList.EMPTY_ITERATOR;
        RequestOptions.checkElementsNotNull(3, vendors);
        omidVendors = FixedList.fromArray(3, vendors);
    }
}
