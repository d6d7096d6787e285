package net.sydalor.android.windowlayout;

/**
 * Stateless class with one eagerly created shared instance.
 */
public final class WindowLayoutSingleton {

    public static final WindowLayoutSingleton INSTANCE = new WindowLayoutSingleton();
}
