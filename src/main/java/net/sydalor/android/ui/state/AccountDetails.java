/*
 * Wraps an AccountDetailsUiState as an auth event and exposes it through HasAuthData. equals
 * compares the whole state, while hashCode is taken from its profile alone.
 */
package net.sydalor.android.ui.state;

import kotlin.jvm.internal.Intrinsics;

public final class AccountDetails extends AuthEvent implements HasAuthData {
    
    public final AccountDetailsUiState data;
    
    public AccountDetails(AccountDetailsUiState accountDetailsUiState) {
        // No null check here; a null state compares equal to another null but makes hashCode
        // throw.
        this.data = accountDetailsUiState;
    }

    @Override
    public final UiState2 getData() {
        return data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof AccountDetails)) {
                return false;
            }
            
            AccountDetails otherAccDetails = (AccountDetails) other;
            if (!Intrinsics.areEqual(this.data, otherAccDetails.data)) {
                return false;
            }
        }
        
        return true;
    }

    @Override
    public final int hashCode() {
        // Reads data.profile, so a null data or null profile throws NullPointerException.
        return this.data.profile.hashCode();
    }

    @Override
    public final String toString() {
        return "AccountDetails(data=" + this.data + ")";
    }
}
