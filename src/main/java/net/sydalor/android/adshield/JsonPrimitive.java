/*
 * Wraps one JSON scalar, a Boolean, a LazyNumber or a non-null String, and gives it number-aware
 * equality, hashing and conversion. Integral numbers compare and hash by their long value and
 * other numbers by their double value. Everything else uses the wrapped object's own equals and
 * hashCode.
 */
package net.sydalor.android.adshield;

import java.io.Serializable;
import java.math.BigInteger;

public final class JsonPrimitive extends JsonValue {
    /**
     * Holds the Boolean, LazyNumber or String given to whichever constructor built this object.
     */
    public final Serializable value;

    public JsonPrimitive(final Boolean value) {
        this.value = value;
    }

    public JsonPrimitive(final LazyNumber number) {
        this.value = number;
    }

    /**
     * A null string is rejected at once with NullPointerException from throw null, so this
     * constructor never stores null.
     */
    public JsonPrimitive(final String s) {
        if (s != null) {
            this.value = s;
            return;
        }
        throw null;
    }

    /**
     * Only BigInteger, Long, Integer, Short and Byte count as integral; any other Number type and
     * any non-number give false.
     */
    public static boolean isIntegral(final JsonPrimitive jsonPrimitive) {
        final Serializable value = jsonPrimitive.value;
        if (value instanceof Number) {
            final Number number = (Number) value;
            return number instanceof BigInteger || number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
        }
        return false;
    }

    /**
     * A String value is wrapped in a new LazyNumber on each call; a Number value is returned as
     * is.
     */
    public final Number getAsNumber() {
        final Serializable value = this.value;
        if (value instanceof String) {
            return new LazyNumber((String)value);
        }
        return (Number)value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || JsonPrimitive.class != o.getClass()) {
            return false;
        }
        final JsonPrimitive jsonPrimitive = (JsonPrimitive) o;
        final Serializable value = this.value;
        final Serializable value2 = jsonPrimitive.value;
        // For example, Integer 5 and Long 5 are equal, because both are integral and compare as
        // 5L.
        if (isIntegral(this) && isIntegral(jsonPrimitive)) {
            return this.getAsNumber().longValue() == jsonPrimitive.getAsNumber().longValue();
        }
        // If either side is not a Number, plain equals decides, so a String "5" never equals the
        // number 5.
        if (!(value instanceof Number) || !(value2 instanceof Number)) {
            return value.equals(value2);
        }
        // Mixed or non-integral numbers compare as doubles, and NaN is treated as equal to NaN
        // even though NaN == NaN is false.
        final double doubleValue = this.getAsNumber().doubleValue();
        final double doubleValue2 = jsonPrimitive.getAsNumber().doubleValue();
        if (doubleValue == doubleValue2) {
            return true;
        }
        return Double.isNaN(doubleValue) && Double.isNaN(doubleValue2);
    }

    @Override
    public final String getAsString() {
        // Numbers go through getAsNumber().toString() and booleans through Boolean.toString; a
        // String is returned unchanged.
        if (this.value instanceof Number) {
            return this.getAsNumber().toString();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        }
        return (String) this.value;
    }

    @Override
    public final int hashCode() {
        if (isIntegral(this)) {
            final long longValue = this.getAsNumber().longValue();
            // Folds the high and low 32 bits together; for example, 5 hashes to 5, so integral
            // values that are equal hash alike.
            return (int)(longValue >>> 32 ^ longValue);
        }
        final Serializable value = this.value;
        if (value instanceof Number) {
            // Non-integral numbers hash the bits of their double value, folded the same way.
            final long doubleToLongBits = Double.doubleToLongBits(this.getAsNumber().doubleValue());
            return (int)(doubleToLongBits >>> 32 ^ doubleToLongBits);
        }
        return value.hashCode();
    }

    @Override
    public final int getAsInt() {
        // Numbers are truncated by intValue. Other values are parsed with Integer.parseInt, which
        // throws NumberFormatException on text such as "4.2" or "true".
        if (this.value instanceof Number) {
            return this.getAsNumber().intValue();
        }
        return Integer.parseInt(this.getAsString());
    }
}
