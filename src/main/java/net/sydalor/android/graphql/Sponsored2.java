/*
 * Wraps a SponsoredAdFragment with its GraphQL __typename for a sponsored entry and exposes the
 * fragment through a getter, with equality and hashing over both fields.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.SponsoredAdFragment;
import kotlin.jvm.internal.Intrinsics;

public final class Sponsored2 {
    public final String typename;
    public final SponsoredAdFragment sponsoredAdFragment;

    public Sponsored2(String str, SponsoredAdFragment sponsoredAdFragment) {
        Intrinsics.checkNotNullParameter(sponsoredAdFragment, "sponsoredAdFragment");
        this.typename = str;
        this.sponsoredAdFragment = sponsoredAdFragment;
    }

    /**
     * Returns the same fragment instance that was passed to the constructor; it is final, so it
     * never changes after construction.
     */
    public final SponsoredAdFragment getSponsoredAdFragment() {
        return this.sponsoredAdFragment;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Sponsored2) {
                Sponsored2 sponsored2 = (Sponsored2) obj;
                if (!Intrinsics.areEqual(this.typename, sponsored2.typename) || !Intrinsics.areEqual(this.sponsoredAdFragment, sponsored2.sponsoredAdFragment)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.sponsoredAdFragment.hashCode() + (this.typename.hashCode() * 31);
    }

    public String toString() {
        // The printed label is "Sponsored" without the trailing 2, so log output names this type
        // differently from the class.
        return "Sponsored(__typename=" + this.typename + ", sponsoredAdFragment=" + this.sponsoredAdFragment + ')';
    }
}
