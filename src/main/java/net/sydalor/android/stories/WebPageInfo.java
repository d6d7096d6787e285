/*
 * Immutable value pairing a Web object with a login-required flag. Its equality, hash and text are
 * built from both fields.
 */
package net.sydalor.android.stories;

import net.sydalor.android.graphql.Web;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;

public final class WebPageInfo {
    public final Web web;
    public final boolean requiresLogin;

    public WebPageInfo(Web web, boolean requiresLogin) {
        this.web = web;
        this.requiresLogin = requiresLogin;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebPageInfo)) {
            return false;
        }
        WebPageInfo webPageInfo = (WebPageInfo) other;
        // Null-tolerant comparison of the two web values.
        if (!Intrinsics.areEqual(this.web, webPageInfo.web)) {
            return false;
        }
        if (this.requiresLogin != webPageInfo.requiresLogin) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as web*31 + Boolean.hashCode, which is 1231 for true and 1237 for false; for
        // example, web hash 1 with true gives 1262.
        return Boolean.hashCode(this.requiresLogin) + (this.web.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WebPageInfo(web=");
        sb.append(this.web);
        sb.append(", requiresLogin=");
        // Appends the flag, then the closing parenthesis.
        return ToStringHelper.appendAndClose(sb, this.requiresLogin, ')');
    }
}
