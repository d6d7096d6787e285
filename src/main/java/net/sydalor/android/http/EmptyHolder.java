/*
 * Stateless class exposing one shared instance created at class load.
 */
package net.sydalor.android.http;

public final class EmptyHolder {
    public static final EmptyHolder instance = new EmptyHolder();
}
