/*
 * The empty case of Result2: isEmpty always returns true and toString gives "Option.None";
 * INSTANCE is shared and holds no state.
 */
package net.sydalor.android.option;

public final class None<T extends Object> extends Result2<T> {
    public static final None INSTANCE = new None();

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final String toString() {
        return "Option.None";
    }
}
