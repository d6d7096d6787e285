package net.sydalor.android.zephr;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CreateAccountValidators {

    public final String password;
    public final String emailOtpCode;

    /**
     * Both values are checked for null before being stored; the fields are final and never change
     * afterwards.
     */
    public CreateAccountValidators(String password, String emailOtpCode) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(emailOtpCode, "emailOtpCode");
        this.password = password;
        this.emailOtpCode = emailOtpCode;
    }

    public final static ValidatorsWithOtpCompanion Companion = new ValidatorsWithOtpCompanion();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CreateAccountValidators)) {
            return false;
        } else {
            CreateAccountValidators that = (CreateAccountValidators)other;
            if (!Intrinsics.areEqual(this.password, that.password)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.emailOtpCode, that.emailOtpCode);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, password first then emailOtpCode times
        // 31, so equal instances hash alike.
        int result = this.password.hashCode();
        result = result * 31 + this.emailOtpCode.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sv = new StringBuilder();
        sv.append("ValidatorsWithOtp(password=")
        .append(this.password)
        .append(", emailOtpCode=")
        .append(this.emailOtpCode)
        .append(')');
        return sv.toString();
    }

    // Used by the generated serializer; seen1 is the bit mask of the fields that were present.
    public CreateAccountValidators(int seen1, String password, String emailOtpCode) {
        super();
        // Bits 0 and 1 of seen1 stand for password and emailOtpCode; both must be set (3 = 0b11),
        // otherwise a missing-field exception is raised.
        if (3 != (3 & seen1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, ValidatorsWithOtpSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.password = password;
        this.emailOtpCode = emailOtpCode;
    }
}
