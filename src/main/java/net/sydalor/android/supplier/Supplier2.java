/*
 * Generic single-method supplier whose get returns a value of type T.
 */
package net.sydalor.android.supplier;

public interface Supplier2<T> {

    T get();
}
