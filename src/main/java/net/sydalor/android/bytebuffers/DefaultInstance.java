/*
 * Holds one shared INSTANCE with no state, created when the class loads.
 */
package net.sydalor.android.bytebuffers;

public final class DefaultInstance {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
