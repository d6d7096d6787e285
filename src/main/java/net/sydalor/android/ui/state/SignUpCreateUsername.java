/*
 * Wraps a UserNameUiState as an auth event and exposes it through HasAuthData. Equality, hashing
 * and the text form delegate to that state.
 */
package net.sydalor.android.ui.state;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpCreateUsername extends AuthEvent implements HasAuthData {
    
    public final UserNameUiState data;
    
    public SignUpCreateUsername(UserNameUiState userNameUiState) {
        // No null check; a null state passes equals but makes hashCode throw.
        this.data = userNameUiState;
    }

    public final UiState2 getData() {
        return this.data;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SignUpCreateUsername)) {
                return false;
            }
            
            SignUpCreateUsername otherUsername = (SignUpCreateUsername) other;
            if (!Intrinsics.areEqual(this.data, otherUsername.data)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "SignUpCreateUsername(data=" + this.data + ")";
    }
}
