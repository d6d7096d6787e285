/*
 * UI state for email-and-password sign-in holding the email, the typed password and a mutable
 * error. New values arrive through copy, whose bit mask chooses which fields keep their current
 * values; clearError nulls the error in place, which changes equals and hashCode.
 */
package net.sydalor.android.ui.state;

import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.DataClassHelpers;

public final class EmailPwSignInUiState implements UiState2, ClearableError {

    public final String email;

    public final String pw;

    public RegistrationError error;

    /**
     * Starts with an empty password and no error.
     */
    public EmailPwSignInUiState(String email) {
        this(email, "", null);
    }

    public EmailPwSignInUiState(String email, String pw, RegistrationError error) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
        this.pw = pw;
        this.error = error;
    }

    /**
     * Bits of i keep current values instead of the arguments: 1 email, 2 pw, 4 error. E.g. i = 3
     * with a new error keeps email and pw and swaps only the error, while i = 5 with a new pw
     * keeps email and error.
     */
    public static EmailPwSignInUiState copy(EmailPwSignInUiState emailPwSignInUiState, String email, String pw, RegistrationError error, int i) {
        if ((i & 1) != 0) {
            email = emailPwSignInUiState.email;
        }
        if ((i & 2) != 0) {
            pw = emailPwSignInUiState.pw;
        }
        if ((i & 4) != 0) {
            error = emailPwSignInUiState.error;
        }
        // Unlike the constructor, a copy requires a non-null pw.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(pw, "pw");
        return new EmailPwSignInUiState(email, pw, error);
    }

    @Override
    public final void clearError() {
        error = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof EmailPwSignInUiState)) {
            return false;
        }

        EmailPwSignInUiState emailPwSignInUiState = (EmailPwSignInUiState) obj;
        if (!Intrinsics.areEqual(email, emailPwSignInUiState.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(pw, emailPwSignInUiState.pw)) {
            return false;
        }
        return error == emailPwSignInUiState.error;
    }

    /**
     * email's hash times 31 is passed with pw to a helper, then error's hash is added, or 0 when
     * error is null.
     */
    @Override
    public final int hashCode() {
        int hash = DataClassHelpers.combineHash(email.hashCode() * 31, 31, pw);
        RegistrationError registrationError = error;
        return hash + (registrationError == null ? 0 : registrationError.hashCode());
    }

    @Override
    public final String toString() {
        return "EmailPwSignInUiState(email=" + email + ", pw=" + pw + ", error=" + error + ")";
    }
}
