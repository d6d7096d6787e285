/*
 * Stateless holder exposing a shared INSTANCE; it declares no fields or methods of its own.
 */
package net.sydalor.android.location;

public final class DefaultLocation {
    public static final DefaultLocation INSTANCE = new DefaultLocation();
}
