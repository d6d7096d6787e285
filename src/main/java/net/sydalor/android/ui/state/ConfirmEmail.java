/*
 * Wraps a ConfirmEmailUiState as an auth event and exposes it through HasAuthData. Equality,
 * hashing and the text form delegate to that state.
 */
package net.sydalor.android.ui.state;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmEmail extends AuthEvent implements HasAuthData {
    
    public final ConfirmEmailUiState data;
    
    public ConfirmEmail(ConfirmEmailUiState confirmEmailUiState) {
        // No null check; a null state passes equals but makes hashCode throw.
        this.data = confirmEmailUiState;
    }

    public final UiState2 getData() {
        return this.data;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ConfirmEmail)) {
                return false;
            }
            
            ConfirmEmail otherConfirmEmail = (ConfirmEmail) other;
            if (!Intrinsics.areEqual(this.data, otherConfirmEmail.data)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "ConfirmEmail(data=" + this.data + ")";
    }
}
