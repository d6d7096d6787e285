/*
 * Single accessor for a component's shared tracker delegate.
 */
package net.sydalor.android.coroutine2;

public interface SessionProvider {
    TrackerDelegate getSession();
}
