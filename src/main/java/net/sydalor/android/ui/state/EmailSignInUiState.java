/*
 * UI state for the email entry step: the email, whether this is a sign-up, an optional gate
 * variant and a mutable error. Only email and error can change through copy; the sign-up flag and
 * gate variant stay as built, and clearError nulls the error in place.
 */
package net.sydalor.android.ui.state;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.RegistrationGateVariant;
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.y1.f0;

public final class EmailSignInUiState implements UiState2, ClearableError {

    public final String email;

    public final boolean isSignUp;

    public final RegistrationGateVariant gateVariant;

    public RegistrationError error;

    /**
     * Mask i picks defaults: bit 1 gives an empty email, bit 4 a null gateVariant, and isSignUp is
     * true unless bit 2 is set; error starts null. E.g. i = 2 keeps the given email and variant
     * but builds a sign-in state.
     */
    public EmailSignInUiState(String email, RegistrationGateVariant registrationGateVariant, int i) {
        this((i & 1) != 0 ? "" : email, (i & 2) == 0, (i & 4) != 0 ? null : registrationGateVariant, null);
    }

    public EmailSignInUiState(String email, boolean isSignUp, RegistrationGateVariant gateVariant, RegistrationError error) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
        this.isSignUp = isSignUp;
        this.gateVariant = gateVariant;
        this.error = error;
    }

    /**
     * Bit 1 of i keeps the current email, bit 8 the current error; isSignUp and gateVariant always
     * come from the source, so bits 2 and 4 do nothing. E.g. i = 9 returns an equal copy.
     */
    public static EmailSignInUiState copy(EmailSignInUiState emailSignInUiState, String email, RegistrationError error, int i) {
        if ((i & 1) != 0) {
            email = emailSignInUiState.email;
        }
        boolean isSignUp = emailSignInUiState.isSignUp;
        RegistrationGateVariant gateVariant = emailSignInUiState.gateVariant;
        if ((i & 8) != 0) {
            error = emailSignInUiState.error;
        }
        emailSignInUiState.getClass();
        Intrinsics.checkNotNullParameter(email, "email");
        return new EmailSignInUiState(email, isSignUp, gateVariant, error);
    }

    @Override
    public final void clearError() {
        this.error = null;
    }

    /**
     * gateVariant and error are compared by identity with ==.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (!(obj instanceof EmailSignInUiState)) {
            return false;
        }

        EmailSignInUiState emailSignInUiState = (EmailSignInUiState) obj;
        if (!Intrinsics.areEqual(email, emailSignInUiState.email)) {
            return false;
        }
        if (isSignUp != emailSignInUiState.isSignUp) {
            return false;
        }
        if (this.gateVariant != emailSignInUiState.gateVariant) {
            return false;
        }
        return this.error == emailSignInUiState.error;
    }

    /**
     * email's hash times 31 goes with isSignUp through a helper; gateVariant and error each add 0
     * when null.
     */
    @Override
    public final int hashCode() {
        int hash = f0.combineHash(this.email.hashCode() * 31, 31, this.isSignUp);
        RegistrationGateVariant registrationGateVariant = this.gateVariant;
        int i = (hash + (registrationGateVariant == null ? 0 : registrationGateVariant.hashCode())) * 31;
        RegistrationError registrationError = this.error;
        return i + (registrationError != null ? registrationError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EmailSignInUiState(email=" + this.email + ", isSignUp=" + this.isSignUp + ", gateVariant=" + this.gateVariant + ", error=" + this.error + ")";
    }
}
