/*
 * Wraps the list built from a JSON array by QValueSerializer; equality and hashing delegate to the
 * list, so element order counts.
 */
package net.sydalor.android.interpreter;

import java.util.ArrayList;

public final class QArray implements QValue {

    public final ArrayList value;

    public QArray(ArrayList value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof QArray) {
            return this.value.equals(((QArray) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "QArray(value=" + this.value + ")";
    }
}
