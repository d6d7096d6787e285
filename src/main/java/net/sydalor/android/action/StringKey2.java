/*
 * Wraps a single string so it can serve as a distinct key type. Equality, hash code and string
 * form all come straight from that string.
 */
package net.sydalor.android.action;

import kotlin.jvm.internal.Intrinsics;

public final class StringKey2 {
    public final String value;

    public StringKey2(String str) {
        this.value = str;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof StringKey2) && Intrinsics.areEqual(this.value, ((StringKey2) obj).value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return this.value;
    }
}
