package net.sydalor.android.option;

/**
 * An abstract base whose subclasses report emptiness through isEmpty.
 */
public abstract class Result2<T extends Object> {
    public abstract boolean isEmpty();
}
