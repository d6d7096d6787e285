/*
 * Immutable one-element set built on ImmutableSetBase: size is 1, iteration uses a
 * SingletonIterator, and membership, hash and text all come from the stored value.
 */
package net.sydalor.android.proto;

import java.util.Iterator;

public final class SingletonSet extends ImmutableSetBase {
    /**
     * Must not be null, as contains, hashCode and toString call methods on it; being transient, it
     * is skipped by default serialization.
     */
    public final transient Object value;

    public SingletonSet(Object obj) {
        this.value = obj;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        // The array must have length of at least 1; the returned 1 is the count written.
        objArr[0] = this.value;
        return 1;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.value.equals(obj);
    }

    @Override
    public final int hashCode() {
        // This meets the Set rule that a set's hash is the sum of its elements' hashes, here with
        // one element.
        return this.value.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(this.value);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return com.lansano.otpublishers.headless.Internal.Helper.a.j("[", this.value.toString(), "]");
    }
}
