/*
 * Pairs a OneSignal id with an external id as two final strings. The constructor throws on null
 * for either one, so both fields are always set.
 */
package net.sydalor.android.onesignal2;

import kotlin.jvm.internal.Intrinsics;

public final class OneSignalIdentity {
    public final String onesignalId;
    public final String externalId;

    public OneSignalIdentity(String onesignalId, String externalId) {
        Intrinsics.checkNotNullParameter(onesignalId, "onesignalId");
        Intrinsics.checkNotNullParameter(externalId, "externalId");
        this.onesignalId = onesignalId;
        this.externalId = externalId;
    }
}
