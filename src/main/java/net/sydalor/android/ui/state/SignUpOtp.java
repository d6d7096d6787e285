/*
 * Wraps a non-null OtpUiState as an auth event and exposes it through HasAuthData. Equality,
 * hashing and the text form delegate to that state.
 */
package net.sydalor.android.ui.state;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpOtp extends AuthEvent implements HasAuthData {
    
    public final OtpUiState data;
    
    public SignUpOtp(OtpUiState otpUiState) {
        // Throws on null, so hashCode can dereference data.
        Intrinsics.checkNotNullParameter(otpUiState, "data");
        this.data = otpUiState;
    }

    public final UiState2 getData() {
        return this.data;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SignUpOtp)) {
                return false;
            }
            
            SignUpOtp signUpOtp = (SignUpOtp) other;
            if (!Intrinsics.areEqual(this.data, signUpOtp.data)) {
                return false;
            }
        }
        
        return true;
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "SignUpOtp(data=" + this.data + ")";
    }
}
