/*
 * Wraps a list as a property identifier whose equality, hash and string form all come from that
 * list.
 */
package net.sydalor.android.queryengine;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PropertyIdentifier {
    public final List value;

    public PropertyIdentifier(List list) {
        this.value = list;
    }

    public boolean equals(Object obj) {
        // No identity shortcut; two identifiers match when their lists are equal by the lists' own
        // equals.
        if (obj instanceof PropertyIdentifier) {
            return Intrinsics.areEqual(value, ((PropertyIdentifier) obj).value);
        }
        return false;
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return "PropertyIdentifier(value=" + value + ')';
    }
}
