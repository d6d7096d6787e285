/*
 * Wraps a ResetPasswordUiState as an auth event and exposes it through HasAuthData. Equality,
 * hashing and the text form all delegate to that state, so events built from equal states are
 * equal.
 */
package net.sydalor.android.ui.state;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPassword extends AuthEvent implements HasAuthData {
    
    public final ResetPasswordUiState data;
    
    public ResetPassword(ResetPasswordUiState resetPasswordUiState) {
        // Throws on null, so hashCode can always dereference data.
        Intrinsics.checkNotNullParameter(resetPasswordUiState, "data");
        this.data = resetPasswordUiState;
    }

    public final UiState2 getData() {
        return this.data;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ResetPassword)) {
                return false;
            }
            
            ResetPassword resetPassword = (ResetPassword) other;
            if (!Intrinsics.areEqual(this.data, resetPassword.data)) {
                return false;
            }
        }
        
        return true;
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "ResetPassword(data=" + this.data + ")";
    }
}
