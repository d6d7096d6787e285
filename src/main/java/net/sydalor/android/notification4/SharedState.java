/*
 * Shared singleton with one mutable static OneSignalIdCallback slot, null until some caller
 * assigns it.
 */
package net.sydalor.android.notification4;

import net.sydalor.android.donation.OneSignalIdCallback;

public final class SharedState {
    public static final SharedState instance = new SharedState();
    public static OneSignalIdCallback delegate;
}
