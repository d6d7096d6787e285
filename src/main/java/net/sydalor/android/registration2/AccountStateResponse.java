/*
 * kotlinx-serialization model carrying one AccountState, which AccountStateResponseSerializer
 * reads and writes under the key registration_state. The decoding constructor takes a bit mask of
 * the fields that were seen and throws when the state is missing. equals compares states with ==,
 * so it needs the identical object.
 */
package net.sydalor.android.registration2;

import com.torvalix.app.core.network.registration.zephr.model.base.AccountState;

import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

@kotlinx.serialization.Serializable
public final class AccountStateResponse {
    public static final AccountStateResponseCompanion Companion = new AccountStateResponseCompanion();
    // Serializer for the state field, created lazily on first use.
    public static final kotlin.Lazy[] childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> AccountState.Companion.serializer())};
    public final AccountState state;

    public AccountStateResponse(int mask, AccountState state) {
        // Bit 0 marks state as decoded. For example, mask 0 throws here and mask 1 proceeds.
        if (1 != (mask & 1)) {
            // Reports the missing required field; never returns normally.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 1, AccountStateResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.state = state;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AccountStateResponse)) {
            return false;
        }
        AccountStateResponse other = (AccountStateResponse) object;
        // Reference comparison, not equals, decides equality.
        return this.state == other.state;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "AccountStateResponse(state=" + this.state + ")";
    }
}
