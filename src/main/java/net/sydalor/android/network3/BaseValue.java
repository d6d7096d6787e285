package net.sydalor.android.network3;

/**
 * Wraps one final reference. Neither the int nor the String argument is stored.
 */
public abstract class BaseValue {
    public final Object value;

    public BaseValue(Object t, int i) {
        // bit 0 of the mask discards the given value
        this((i & 1) != 0 ? null : t, (String) null);
    }

    public BaseValue(Object t, String str) {
        this.value = t;
    }
}
