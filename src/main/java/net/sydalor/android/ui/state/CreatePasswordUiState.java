/*
 * UI state for the create-password step: email, code, password, two consent flags, a platform
 * source and a mutable error. Instances are replaced through copy, which takes a bit mask saying
 * which fields keep their current values; code and platformSource always carry over unchanged.
 * Because error is part of equals and hashCode, clearError changes both in place.
 */
package net.sydalor.android.ui.state;

import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.DataClassHelpers;
import net.sydalor.android.y1.f0;

public final class CreatePasswordUiState implements UiState2, ClearableError {

    public final String email;

    public final String code;

    public final String pw;

    public final boolean acceptMarketingEmails;

    public final boolean agreeToTerms;

    public final String platformSource;

    public RegistrationError error;

    /**
     * Starts a fresh form: bit 2 of i turns code into an empty string, pw starts empty, both
     * consent flags start false, platformSource is "app" and there is no error.
     */
    public CreatePasswordUiState(String email, String code, int i) {
        this(email, (i & 2) != 0 ? "" : code, "", false, false, "app", null);
    }

    /**
     * Only email and code are checked here; pw and platformSource are accepted as null by this
     * constructor.
     */
    public CreatePasswordUiState(String email, String code, String pw, boolean acceptMarketingEmails, boolean agreeToTerms, String platformSource, RegistrationError error) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(code, "code");
        this.email = email;
        this.code = code;
        this.pw = pw;
        this.acceptMarketingEmails = acceptMarketingEmails;
        this.agreeToTerms = agreeToTerms;
        this.platformSource = platformSource;
        this.error = error;
    }

    /**
     * Each set bit in i keeps the current value instead of the argument: 1 email, 4 pw, 8
     * acceptMarketingEmails, 16 agreeToTerms, 64 error. For example i = 89 (1+8+16+64) with pw "x"
     * returns a copy that differs only in pw, while i = 0 takes every passed value, so a null
     * error clears it.
     */
    public static CreatePasswordUiState copy(CreatePasswordUiState createPasswordUiState, String email, String pw, boolean acceptMarketingEmails, boolean agreeToTerms, RegistrationError error, int i) {
        if ((i & 1) != 0) {
            email = createPasswordUiState.email;
        }
        String email2 = email;
        String code = createPasswordUiState.code;
        if ((i & 4) != 0) {
            pw = createPasswordUiState.pw;
        }
        String pw2 = pw;
        if ((i & 8) != 0) {
            acceptMarketingEmails = createPasswordUiState.acceptMarketingEmails;
        }
        boolean acceptMarketingEmails2 = acceptMarketingEmails;
        if ((i & 16) != 0) {
            agreeToTerms = createPasswordUiState.agreeToTerms;
        }
        boolean agreeToTerms2 = agreeToTerms;
        String platformSource = createPasswordUiState.platformSource;
        if ((i & 64) != 0) {
            error = createPasswordUiState.error;
        }
        // These checks run after the merge, so pw and platformSource must be non-null in any copy
        // even though the constructor allows null.
        Intrinsics.checkNotNullParameter(email2, "email");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(pw2, "pw");
        Intrinsics.checkNotNullParameter(platformSource, "platformSource");
        return new CreatePasswordUiState(email2, code, pw2, acceptMarketingEmails2, agreeToTerms2, platformSource, error);
    }

    @Override
    public final void clearError() {
        error = null;
    }

    /**
     * Compares all seven fields in declaration order, error by identity.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (!(obj instanceof CreatePasswordUiState)) {
            return false;
        }

        CreatePasswordUiState createPasswordUiState = (CreatePasswordUiState) obj;
        if (!Intrinsics.areEqual(email, createPasswordUiState.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(code, createPasswordUiState.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(pw, createPasswordUiState.pw)) {
            return false;
        }
        if (acceptMarketingEmails != createPasswordUiState.acceptMarketingEmails) {
            return false;
        }
        if (agreeToTerms != createPasswordUiState.agreeToTerms) {
            return false;
        }
        if (!Intrinsics.areEqual(platformSource, createPasswordUiState.platformSource)) {
            return false;
        }
        return error == createPasswordUiState.error;
    }

    /**
     * Starts from email's hash times 31 and passes each next field through a helper in declaration
     * order, then adds error's hash, or 0 when error is null.
     */
    @Override
    public final int hashCode() {
        int hash = DataClassHelpers.combineHash(f0.combineHash(f0.combineHash(DataClassHelpers.combineHash(DataClassHelpers.combineHash(email.hashCode() * 31, 31, code), 31, pw), 31, acceptMarketingEmails), 31, agreeToTerms), 31, platformSource);
        RegistrationError registrationError = error;
        return hash + (registrationError == null ? 0 : registrationError.hashCode());
    }

    @Override
    public final String toString() {
        return "CreatePasswordUiState(email=" + email + ", code=" + code + ", pw=" + pw + ", acceptMarketingEmails=" + acceptMarketingEmails + ", agreeToTerms=" + agreeToTerms + ", platformSource=" + platformSource + ", error=" + error + ")";
    }
}
