/*
 * The set state of an alias identity; it holds the identity string and compares by that string
 * alone.
 */
package net.sydalor.android.identity;

import kotlin.jvm.internal.Intrinsics;

public final class IdentitySet extends IdentityState {

    public final String identity;

    public IdentitySet(String str) {
        this.identity = str;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IdentitySet)) {
            return false;
        }
        IdentitySet other = (IdentitySet) o;
        if (!Intrinsics.areEqual(identity, other.identity)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws on a null identity; AliasManager.setAlias rejects null before building one.
        return identity.hashCode();
    }

    @Override
    public final String toString() {
        return com.lansano.otpublishers.headless.Internal.Helper.a.j("Set(identity=", identity, ")");
    }
}
