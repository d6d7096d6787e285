/*
 * Wraps a non-null EmailPwSignInUiState as an auth event and exposes it through HasAuthData.
 * Equality, hashing and the text form delegate to that state, so two events are equal exactly when
 * their wrapped states are equal.
 */
package net.sydalor.android.ui.state;

import kotlin.jvm.internal.Intrinsics;

public final class SignInWithEmailAndPassword extends AuthEvent implements HasAuthData {
    
    public final EmailPwSignInUiState data;
    
    public SignInWithEmailAndPassword(EmailPwSignInUiState emailPwSignInUiState) {
        // Throws on null, so hashCode can dereference data.
        Intrinsics.checkNotNullParameter(emailPwSignInUiState, "data");
        this.data = emailPwSignInUiState;
    }

    public final UiState2 getData() {
        return this.data;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SignInWithEmailAndPassword)) {
                return false;
            }
            
            SignInWithEmailAndPassword otherPassword = (SignInWithEmailAndPassword) other;
            if (!Intrinsics.areEqual(this.data, otherPassword.data)) {
                return false;
            }
        }
        
        return true;
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "SignInWithEmailAndPassword(data=" + this.data + ")";
    }
}
