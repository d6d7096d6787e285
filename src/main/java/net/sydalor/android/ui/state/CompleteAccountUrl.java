/*
 * Auth event holding only a URL string, with value equality on it; unlike most events here, it
 * does not implement HasAuthData.
 */
package net.sydalor.android.ui.state;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class CompleteAccountUrl extends AuthEvent {

    public final String url;

    public CompleteAccountUrl(String str) {
        // Stored without a null check; a null url compares equal to another null but makes
        // hashCode throw.
        this.url = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CompleteAccountUrl)) {
                return false;
            }

            CompleteAccountUrl otherUrl = (CompleteAccountUrl) other;
            if (!Intrinsics.areEqual(this.url, otherUrl.url)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        // The label begins with CompleteAccount rather than the class name.
        return StringUtils.appendAndClose(new StringBuilder("CompleteAccount(url="), this.url, ')');
    }
}
