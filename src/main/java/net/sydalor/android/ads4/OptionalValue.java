/*
 * Immutable holder for a value that may be absent, with one shared EMPTY instance standing for
 * null.
 */
package net.sydalor.android.ads4;

public final class OptionalValue implements ValueHolder, ValueSupplier {
    public static final OptionalValue EMPTY = new OptionalValue(null);
    public final Object value;

    public OptionalValue(Object obj) {
        this.value = obj;
    }

    public static OptionalValue of(Object obj) {
        // of rejects null through the argument check; ofNullable instead maps null to EMPTY and
        // allocates nothing.
        ArgumentChecks.checkNotNull(obj, "instance cannot be null");
        return new OptionalValue(obj);
    }

    public static OptionalValue ofNullable(Object obj) {
        return obj == null ? EMPTY : new OptionalValue(obj);
    }

    @Override
    public final Object getValue() {
        // Null for EMPTY or for any instance built directly with null.
        return this.value;
    }
}
