/*
 * Wraps a non-null EmailSignInUiState as an auth event and exposes it through HasAuthData.
 * Equality, hashing and the text form delegate to that state, so two events are equal exactly when
 * their states are.
 */
package net.sydalor.android.ui.state;

import kotlin.jvm.internal.Intrinsics;

public final class SignInWithEmail extends AuthEvent implements HasAuthData {
    
    public final EmailSignInUiState data;
    
    public SignInWithEmail(EmailSignInUiState emailSignInUiState) {
        // Throws on null, so hashCode can dereference data.
        Intrinsics.checkNotNullParameter(emailSignInUiState, "data");
        this.data = emailSignInUiState;
    }

    public final UiState2 getData() {
        return this.data;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SignInWithEmail)) {
                return false;
            }
            
            SignInWithEmail otherEmailSignInUiState = (SignInWithEmail) other;
            if (!Intrinsics.areEqual(this.data, otherEmailSignInUiState.data)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "SignInWithEmail(data=" + this.data + ")";
    }
}
