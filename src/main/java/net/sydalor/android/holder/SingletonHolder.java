/*
 * Stateless class with a private constructor and one shared instance.
 */
package net.sydalor.android.holder;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();

    private SingletonHolder() {
    }
}
