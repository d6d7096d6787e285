/*
 * UI state holding an email, a code, an autoOtpCode value and a mutable error, replaced through
 * copy and compared by every field. clearError nulls the error in place, which changes equals and
 * hashCode.
 */
package net.sydalor.android.ui.state;

import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.DataClassHelpers;

public final class OtpUiState implements UiState2, ClearableError {

    public final String email;

    public final String code;

    public final String autoOtpCode;

    public RegistrationError error;

    /**
     * Only email is checked for null; the other three may be null through this constructor.
     */
    public OtpUiState(String email, String code, String autoOtpCode, RegistrationError error) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
        this.code = code;
        this.autoOtpCode = autoOtpCode;
        this.error = error;
    }

    /**
     * Bits of i keep current values over the arguments: 1 email, 2 code, 4 autoOtpCode, 8 error.
     * E.g. i = 13 (1+4+8) with code "12" changes only the code, and i = 0 takes every argument, so
     * passing a null error clears it.
     */
    public static OtpUiState copy(OtpUiState otpUiState, String email, String code, String autoOtpCode, RegistrationError error, int i) {
        if ((i & 1) != 0) {
            email = otpUiState.email;
        }
        if ((i & 2) != 0) {
            code = otpUiState.code;
        }
        if ((i & 4) != 0) {
            autoOtpCode = otpUiState.autoOtpCode;
        }
        if ((i & 8) != 0) {
            error = otpUiState.error;
        }
        otpUiState.getClass();
        // After the merge, code and autoOtpCode must be non-null too, unlike in the constructor.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(autoOtpCode, "autoOtpCode");
        return new OtpUiState(email, code, autoOtpCode, error);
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
        
        if (!(obj instanceof OtpUiState)) {
            return false;
        }

        OtpUiState otpUiState = (OtpUiState) obj;
        if (!Intrinsics.areEqual(email, otpUiState.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(code, otpUiState.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(autoOtpCode, otpUiState.autoOtpCode)) {
            return false;
        }
        return error == otpUiState.error;
    }

    /**
     * email's hash times 31 goes through helpers with code and then autoOtpCode, plus error's
     * hash, or 0 when error is null.
     */
    @Override
    public final int hashCode() {
        int hash = DataClassHelpers.combineHash(DataClassHelpers.combineHash(email.hashCode() * 31, 31, code), 31, autoOtpCode);
        RegistrationError registrationError = error;
        return hash + (registrationError == null ? 0 : registrationError.hashCode());
    }

    @Override
    public final String toString() {
        return "OtpUiState(email=" + email + ", code=" + code + ", autoOtpCode=" + autoOtpCode + ", error=" + error + ")";
    }
}
