/*
 * Value wrapper around a Map. Its equality, hash code and string form all delegate to the wrapped
 * map, so two wrappers around equal maps compare equal and hash alike.
 */
package net.sydalor.android.action;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MapValue {
    public final Map map;

    public MapValue(Map map) {
        this.map = map;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof MapValue) && Intrinsics.areEqual(this.map, ((MapValue) obj).map);
    }

    public final int hashCode() {
        return this.map.hashCode();
    }

    public final String toString() {
        return this.map.toString();
    }
}
