package net.sydalor.android.hashing;

/**
 * One step of a field-by-field hash code, as the compiled value classes fold their fields: the
 * running hash plus the field's hash, times the factor (31).
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(int hash, int factor, Object field) {
        return (hash + field.hashCode()) * factor;
    }
}
