/*
 * UI state for confirming an email: the address, whether the user claims it is validated, a
 * confirm type and a mutable error. clearError mutates the object in place, and because error
 * takes part in equals and hashCode, clearing it changes both.
 */
package net.sydalor.android.ui.state;

import com.torvalix.app.core.network.registration.zephr.enums.ConfirmType;
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.y1.f0;

public final class ConfirmEmailUiState implements UiState2, ClearableError {

    public final String email;

    public final boolean userClaimedEmailValidated;

    public final ConfirmType confirmType;

    public RegistrationError error;

    /**
     * Mask i picks defaults: bit 2 forces userClaimedEmailValidated to false, bit 4 forces
     * confirmType to SET_PASSWORD, and error always starts null; e.g. i = 6 keeps only the given
     * email.
     */
    public ConfirmEmailUiState(String email, boolean userClaimedEmailValidated, ConfirmType confirmType, int i) {
        this(email, (i & 2) != 0 ? false : userClaimedEmailValidated, (i & 4) != 0 ? ConfirmType.SET_PASSWORD : confirmType, null);
    }

    /**
     * Only email and confirmType are checked for null; error may be null, meaning no error.
     */
    public ConfirmEmailUiState(String email, boolean userClaimedEmailValidated, ConfirmType confirmType, RegistrationError error) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(confirmType, "confirmType");
        this.email = email;
        this.userClaimedEmailValidated = userClaimedEmailValidated;
        this.confirmType = confirmType;
        this.error = error;
    }

    @Override
    public final void clearError() {
        error = null;
    }

    /**
     * confirmType and error are compared by identity with ==, the other fields by value.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (!(obj instanceof ConfirmEmailUiState)) {
            return false;
        }

        ConfirmEmailUiState confirmEmailUiState = (ConfirmEmailUiState) obj;

        if (!Intrinsics.areEqual(email, confirmEmailUiState.email)) {
            return false;
        }
        if (userClaimedEmailValidated != confirmEmailUiState.userClaimedEmailValidated) {
            return false;
        }
        if (confirmType != confirmEmailUiState.confirmType) {
            return false;
        }
        return error == confirmEmailUiState.error;
    }

    /**
     * Starts from email's hash times 31, passes it with the flag to a helper, adds confirmType's
     * hash, multiplies by 31 and adds error's hash, or 0 when error is null.
     */
    @Override
    public final int hashCode() {
        int hashCode = (confirmType.hashCode() + f0.combineHash(email.hashCode() * 31, 31, userClaimedEmailValidated)) * 31;
        RegistrationError registrationError = error;
        return hashCode + (registrationError == null ? 0 : registrationError.hashCode());
    }

    @Override
    public final String toString() {
        return "ConfirmEmailUiState(email=" + email + ", userClaimedEmailValidated=" + userClaimedEmailValidated + ", confirmType=" + confirmType + ", error=" + error + ")";
    }
}
