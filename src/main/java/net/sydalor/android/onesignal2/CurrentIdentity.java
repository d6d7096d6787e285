/*
 * Wraps one OneSignalIdentity, and the constructor throws on null, so current is never null.
 */
package net.sydalor.android.onesignal2;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentIdentity {
    public final OneSignalIdentity current;

    public CurrentIdentity(OneSignalIdentity current) {
        Intrinsics.checkNotNullParameter(current, "current");
        this.current = current;
    }
}
