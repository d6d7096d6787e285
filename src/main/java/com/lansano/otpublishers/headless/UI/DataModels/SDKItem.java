/*
 * Pairs an id, name and description with a consent state and gives the group value equality, a
 * matching hash and a readable string form.
 */
package com.lansano.otpublishers.headless.UI.DataModels;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.DataClassHelpers;

public final class SDKItem {
    public final g consentState;
    public final String description;
    public final String id;
    public final String name;

    public SDKItem(String id, String name, String description, g consentState) {
        // Only consentState is rejected when null, through Kotlin's parameter check, which fails
        // before any field is assigned; the three strings are stored as given.
        Intrinsics.checkNotNullParameter(consentState, "consentState");
        this.id = id;
        this.name = name;
        this.description = description;
        this.consentState = consentState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SDKItem)) {
            return false;
        }
        SDKItem sdkItem = (SDKItem) obj;
        // consentState is compared with ==, by reference, so two items match only if they hold the
        // very same state object.
        return Intrinsics.areEqual(this.id, sdkItem.id) && Intrinsics.areEqual(this.name, sdkItem.name) && Intrinsics.areEqual(this.description, sdkItem.description) && this.consentState == sdkItem.consentState;
    }

    public final int hashCode() {
        int e = DataClassHelpers.combineHash(this.id.hashCode() * 31, 31, this.name);
        String description = this.description;
        // consentState's hash is added last without a multiply, after id, name and description
        // have been folded in.
        return this.consentState.hashCode() + ((e + (description == null ? 0 : description.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SDKItem(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", consentState=");
        sb.append(this.consentState);
        sb.append(')');
        return sb.toString();
    }
}
