/*
 * Pairs a required id and a name with a consent state that, unlike the other two fields, can be
 * reassigned after construction. equals, hashCode and toString all include all three fields.
 */
package com.lansano.otpublishers.headless.UI.DataModels;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.DataClassHelpers;

public final class VendorItem {
    /**
     * Reassigning this changes the results of equals and hashCode, so an item should not be
     * modified while it is held in a hash-based set or used as a map key.
     */
    public l consentState;
    public final String id;
    public final String name;

    public VendorItem(String id, String name, l consentState) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(consentState, "consentState");
        this.id = id;
        this.name = name;
        this.consentState = consentState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VendorItem)) {
            return false;
        }
        VendorItem vendorItem = (VendorItem) obj;
        return Intrinsics.areEqual(this.id, vendorItem.id) && Intrinsics.areEqual(this.name, vendorItem.name) && this.consentState == vendorItem.consentState;
    }

    public final int hashCode() {
        // Folds in id and then name with combineHash, then adds consentState's hash without a
        // further multiply.
        return this.consentState.hashCode() + DataClassHelpers.combineHash(this.id.hashCode() * 31, 31, this.name);
    }

    public final String toString() {
        l state = this.consentState;
        StringBuilder sb = new StringBuilder("VendorItem(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", consentState=");
        sb.append(state);
        sb.append(')');
        return sb.toString();
    }
}
