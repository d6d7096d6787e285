/*
 * Holds a key-to-value map that subclasses read through get; equals, hashCode and toString depend
 * only on that map's contents.
 */
package net.sydalor.android.creationextras;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap();

    public abstract Object get(CreationExtrasKey key);

    /**
     * Instances of different subclasses with equal maps compare equal, such as the shared empty
     * instance and a fresh mutable one.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof CreationExtras)) {
            return false;
        }
        return Intrinsics.areEqual(this.extras, ((CreationExtras) obj).extras);
    }

    public final int hashCode() {
        return this.extras.hashCode();
    }

    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ")";
    }
}
