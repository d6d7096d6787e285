/*
 * Wraps a non-null CreatePasswordUiState as an auth event and exposes it through HasAuthData. It
 * is never equal to a CompleteAccountPasswordCreation holding the same state, because equals
 * checks the class first.
 */
package net.sydalor.android.ui.state;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpPasswordCreation extends AuthEvent implements HasAuthData {
    
    public final CreatePasswordUiState data;
    
    public SignUpPasswordCreation(CreatePasswordUiState createPasswordUiState) {
        
        // Throws on null, so hashCode can dereference data.
        Intrinsics.checkNotNullParameter(createPasswordUiState, "data");
        this.data = createPasswordUiState;
    }

    public final UiState2 getData() {
        return this.data;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SignUpPasswordCreation)) {
                return false;
            }
            
            SignUpPasswordCreation otherPassword = (SignUpPasswordCreation) other;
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
        return "SignUpPasswordCreation(data=" + this.data + ")";
    }
}
