/*
 * Provides one shared Options value with no settings, where every EmptyOptions counts as equal and
 * all share the class's hash code.
 */
package net.sydalor.android.adshield;

public final class EmptyOptions extends Options {
    public static final EmptyOptions INSTANCE;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj || (obj instanceof EmptyOptions)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return EmptyOptions.class.hashCode();
    }

    static {
        EmptyOptions emptyOptions = new EmptyOptions();
        INSTANCE = emptyOptions;
    }
}
