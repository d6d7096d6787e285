/*
 * Mutable holder for two ConnectionCheck functions, both null until assigned.
 */
package net.sydalor.android.http;

public final class ConnectionPair {
    public ConnectionCheck first;
    public ConnectionCheck second;
}
