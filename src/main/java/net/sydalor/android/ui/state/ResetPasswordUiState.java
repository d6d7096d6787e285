/*
 * Holds the reset-password step, email, codes, passwords and an optional error as final fields.
 * Changes are made by copy, which builds a new instance from an old one plus replacements. equals
 * compares every field, and hashCode folds them in field order. toString prints a fixed
 * isLoading=false.
 */
package net.sydalor.android.ui.state;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.ui.screens.ResetPwStep;
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import net.sydalor.android.hashing.HashUtils;
import net.sydalor.android.lambdas2.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable representation of all UI state for the reset password flow.
 */
public final class ResetPasswordUiState implements UiState2 {

    public final ResetPwStep step;
    public final String email;
    public final String code;
    public final String autoOtpCode;
    public final String newPassword;
    public final String confirmPassword;
    public final RegistrationError error;

    /**
     * Starts the flow at a step with empty code, OTP and password strings and no error.
     */
    public ResetPasswordUiState(ResetPwStep step, String email) {
        this(step, email, "", "", "", "", null);
    }

    public ResetPasswordUiState(
            ResetPwStep step, String email, String code,
            String autoOtpCode, String newPassword, String confirmPassword,
            RegistrationError error
    ) {
        // Only step and email are checked here; the other strings are stored as given.
        Intrinsics.checkNotNullParameter(step, "step");
        Intrinsics.checkNotNullParameter(email, "email");
        this.step = step;
        this.email = email;
        this.code = code;
        this.autoOtpCode = autoOtpCode;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.error = error;
    }

    /**
     * Copies {@code state}; a value whose bit is set in {@code i} is taken from {@code state}
     * instead of from the matching argument.
     */
    public static ResetPasswordUiState copy(ResetPasswordUiState state, String email, String code, String autoOtpCode, String newPassword, RegistrationError error, int i) {
        // Step and confirmPassword always come from state; no bit changes them. Bits 2, 4, 8, 16
        // and 128 select email, code, autoOtpCode, newPassword and error. For example, i = 6 keeps
        // state's email and code and takes the passed autoOtpCode, newPassword and error.
        ResetPwStep step = state.step;
        if ((i & 2) != 0) {
            email = state.email;
        }
        if ((i & 4) != 0) {
            code = state.code;
        }
        if ((i & 8) != 0) {
            autoOtpCode = state.autoOtpCode;
        }
        if ((i & 16) != 0) {
            newPassword = state.newPassword;
        }
        String confirmPassword = state.confirmPassword;
        if ((i & 128) != 0) {
            error = state.error;
        }
        // The checks run after the mask, so a null argument whose bit is set is replaced from
        // state first; a null one whose bit is clear throws. The error may stay null.
        Intrinsics.checkNotNullParameter(step, "step");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(autoOtpCode, "autoOtpCode");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
        return new ResetPasswordUiState(step, email, code, autoOtpCode, newPassword, confirmPassword, error);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (other instanceof ResetPasswordUiState) {
                ResetPasswordUiState otherState = (ResetPasswordUiState) other;
                // Step and error are compared by identity with !=; the strings use areEqual, which
                // treats two nulls as equal.
                if (this.step != otherState.step || !Intrinsics.areEqual(this.email, otherState.email) || !Intrinsics.areEqual(this.code, otherState.code) || !Intrinsics.areEqual(this.autoOtpCode, otherState.autoOtpCode) || !Intrinsics.areEqual(this.newPassword, otherState.newPassword) || !Intrinsics.areEqual(this.confirmPassword, otherState.confirmPassword) || this.error != otherState.error) {
                    result = false;
                }
            } else return false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Starts from step's hash times 31 and folds in the five strings in field order, then a
        // constant false term.
        int hash = HashUtils.addBoolean(ToStringHelper.addStringHash(ToStringHelper.addStringHash(ToStringHelper.addStringHash(ToStringHelper.addStringHash(ToStringHelper.addStringHash(this.step.hashCode() * 31, 31, this.email), 31, this.code), 31, this.autoOtpCode), 31, this.newPassword), 31, this.confirmPassword), 31, false);
        // A null error adds 0.
        return hash + (this.error != null ? this.error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // There is no loading field; isLoading is always printed as false.
        return "ResetPasswordUiState(step=" + this.step + ", email=" + this.email + ", code=" + this.code + ", autoOtpCode=" + this.autoOtpCode + ", newPassword=" + this.newPassword + ", confirmPassword=" + this.confirmPassword + ", isLoading=false, error=" + this.error + ")";
    }
}
