/*
 * An immutable wildcard type that holds exactly one upper bound and at most one lower bound,
 * compared by meaning through CookieParser.typesEqual. The constructor rejects shapes that Java
 * cannot express: more than one bound of either kind, or a lower bound combined with an upper
 * bound other than Object.
 */
package net.sydalor.android.reflect2;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import net.sydalor.android.util3.CookieParser;

/**
 * A {@link WildcardType} like {@code ?}, {@code ? extends Number}, and
 * {@code ? super T}.
 *
 * <p>Each type has a lower bound and an upper bound. If unspecified, the upper
 * bound is {@code Object}, and the lower bound is {@code null}.
 */
public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // The length rules run first, so an empty upper array or two lower bounds throw
        // IllegalArgumentException before any element is read.
        if (lowerBounds.length > 1) throw new IllegalArgumentException();
        if (upperBounds.length != 1) throw new IllegalArgumentException();

        if (lowerBounds.length == 1) {
            if (lowerBounds[0] == null) throw new NullPointerException();
            TypeUtil.checkNotPrimitive(lowerBounds[0]);
            // A lower bound makes this "? super X", which allows only Object as the upper bound.
            if (upperBounds[0] != Object.class) throw new IllegalArgumentException();
            lowerBound = TypeUtil.canonicalize(lowerBounds[0]);
            upperBound = Object.class;
        } else {
            // Without a lower bound the single upper bound is kept, so a plain "?" is built with
            // Object as its upper bound.
            if (upperBounds[0] == null) throw new NullPointerException();
            TypeUtil.checkNotPrimitive(upperBounds[0]);
            lowerBound = null;
            upperBound = TypeUtil.canonicalize(upperBounds[0]);
        }
    }

    @Override
    public final Type[] getUpperBounds() {
        // A new array is built on each call, so callers cannot change the stored bound.
        return new Type[] { upperBound };
    }

    @Override
    public final Type[] getLowerBounds() {
        // Without a lower bound, the shared empty array from TypeUtil is returned rather than a
        // new one.
        return lowerBound != null
                ? new Type[] { lowerBound }
                : TypeUtil.EMPTY_TYPE_ARRAY;
    }

    // Object methods

    @Override public final boolean equals(Object other) {
        return other instanceof WildcardType
                && CookieParser.typesEqual(this, (WildcardType) other);
    }

    /**
     * For a plain "?" this gives 1 ^ (31 + Object.class.hashCode()).
     */
    @Override public final int hashCode() {
        // this equals Arrays.hashCode(getLowerBounds()) ^ Arrays.hashCode(getUpperBounds());
        return (lowerBound != null ? (31 + lowerBound.hashCode()) : 1)
                ^ (31 + upperBound.hashCode());
    }

    @Override public final String toString() {
        // A lower bound takes priority in the text, and an Object upper bound prints as the bare
        // "?".
        if (lowerBound != null) {
            return "? super " + TypeUtil.typeToString(lowerBound);
        } else if (upperBound == Object.class) {
            return "?";
        } else {
            return "? extends " + TypeUtil.typeToString(upperBound);
        }
    }
}
