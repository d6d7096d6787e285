package net.sydalor.android.option;

/**
 * Optional value that holds value, the counterpart of None.
 */
public final class Some<T extends Object> extends Result2<T> {
    public final T value;

    public Some(T value) {
        this.value = value;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final String toString() {
        return "Option.Some(" + this.value + ")";
    }
}
