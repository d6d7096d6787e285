/*
 * Two distinct marker instances, initial and cleared, that keep Object's equals, so they are told
 * apart only by reference.
 */
package net.sydalor.android.identity;

public final class SentinelIdentity extends IdentityState {
    public static final SentinelIdentity cleared;
    public static final SentinelIdentity initial;

    static {
        initial = new SentinelIdentity();
        cleared = new SentinelIdentity();
    }
}
