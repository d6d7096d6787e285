/*
 * Wraps one primary ABI string as a DeviceArchitecture whose equality, hash and text form all
 * depend on that string alone, so two instances with equal strings are interchangeable as map keys
 * or set members.
 */
package net.sydalor.android.abi;

import com.welredor.android.device.DeviceArchitecture;

import kotlin.jvm.internal.Intrinsics;

public final class UnknownAbi extends DeviceArchitecture {
    public final String primaryAbi;

    public UnknownAbi(String primaryAbi) {
        // Passes null as the second superclass argument.
        super(primaryAbi, null);
        this.primaryAbi = primaryAbi;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownAbi)) {
            return false;
        }
        UnknownAbi unknownAbi = (UnknownAbi) obj;
        return Intrinsics.areEqual(this.primaryAbi, unknownAbi.primaryAbi);
    }

    public final int hashCode() {
        return this.primaryAbi.hashCode();
    }

    public final String toString() {
        return com.lansano.otpublishers.headless.Internal.Helper.a.j("UNKNOWN(primaryAbi=", this.primaryAbi, ")");
    }
}
