/*
 * Wraps a non-null CreatePasswordUiState as an auth event and exposes it through HasAuthData.
 * Equality, hashing and the text form all delegate to that state, so two events are equal exactly
 * when their states are. SignUpPasswordCreation wraps the same type, but the instanceof check
 * keeps the two event kinds unequal.
 */
package net.sydalor.android.ui.state;

import kotlin.jvm.internal.Intrinsics;

public final class CompleteAccountPasswordCreation extends AuthEvent implements HasAuthData {
    
    public final CreatePasswordUiState data;
    
    public CompleteAccountPasswordCreation(CreatePasswordUiState createPasswordUiState) {
        
        // Throws on null, so hashCode can rely on data being set.
        Intrinsics.checkNotNullParameter(createPasswordUiState, "data");
        this.data = createPasswordUiState;
    }

    @Override
    public final UiState2 getData() {
        return data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CompleteAccountPasswordCreation)) {
                return false;
            }
            CompleteAccountPasswordCreation otherPasswordCreation = (CompleteAccountPasswordCreation) other;
            if (!Intrinsics.areEqual(this.data, otherPasswordCreation.data)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "CompleteAccountPasswordCreation(data=" + this.data + ")";
    }
}
