/*
 * Immutable value holder for a password-creation request. The constructor rejects a null email,
 * code, pw or platformSource with a NullPointerException from Kotlin's parameter checks, while
 * source may be null. equals, hashCode and toString each cover all seven fields, so two instances
 * with matching field values compare equal and can serve as map keys.
 */
package net.sydalor.android.auth;

import net.sydalor.android.hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;

public final class CreatePasswordData {

    public final String email;
    public final String code;
    public final String password;
    public final boolean acceptMarketingEmails;
    public final boolean agreeToTerms;
    public final String platformSource;
    public final String source;

    /**
     * The parameter order differs from the field order: the two booleans come last here, and the
     * password arrives as pw.
     */
    public CreatePasswordData(String email, String code, String pw, String platformSource, String source, boolean acceptMarketingEmails, boolean agreeToTerms) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(pw, "pw");
        Intrinsics.checkNotNullParameter(platformSource, "platformSource");
        this.email = email;
        this.code = code;
        this.password = pw;
        this.acceptMarketingEmails = acceptMarketingEmails;
        this.agreeToTerms = agreeToTerms;
        this.platformSource = platformSource;
        this.source = source;
    }

    @Override
    public final String toString() {
        return "CreatePasswordData(email=" + this.email + ", code=" + this.code + ", pw=" + this.password + ", acceptMarketingEmails=" + this.acceptMarketingEmails + ", agreeToTerms=" + this.agreeToTerms + ", platformSource=" + this.platformSource + ", source=" + this.source + ")";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreatePasswordData)) {
            return false;
        }
        CreatePasswordData createPasswordData = (CreatePasswordData) obj;
        // Strings are compared with null-aware equality and the booleans with ==, in field order,
        // and the first mismatch short-circuits the rest.
        return Intrinsics.areEqual(this.email, createPasswordData.email) && Intrinsics.areEqual(this.code, createPasswordData.code) && Intrinsics.areEqual(this.password, createPasswordData.password) && this.acceptMarketingEmails == createPasswordData.acceptMarketingEmails && this.agreeToTerms == createPasswordData.agreeToTerms && Intrinsics.areEqual(this.platformSource, createPasswordData.platformSource) && Intrinsics.areEqual(this.source, createPasswordData.source);
    }

    public final int hashCode() {
        // Every field except source is folded into the hash through the combine helpers in
        // declaration order, starting from email's hash times 31.
        int e = ToStringHelper.combineHash(HashUtils.combineHash(HashUtils.combineHash(ToStringHelper.combineHash(ToStringHelper.combineHash(this.email.hashCode() * 31, 31, this.code), 31, this.password), 31, this.acceptMarketingEmails), 31, this.agreeToTerms), 31, this.platformSource);
        String str = this.source;
        // source is the only nullable field, so it adds 0 when null instead of having hashCode
        // called on it.
        return e + (str == null ? 0 : str.hashCode());
    }
}
