/*
 * Wraps a PageListModuleFragment with its GraphQL __typename for a trending entry, exposing the
 * fragment through a getter and comparing instances by both fields.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.PageListModuleFragment;
import kotlin.jvm.internal.Intrinsics;

public final class Trending2 {
    public final String typename;
    public final PageListModuleFragment pageListModuleFragment;

    public Trending2(String str, PageListModuleFragment pageListModuleFragment) {
        Intrinsics.checkNotNullParameter(pageListModuleFragment, "pageListModuleFragment");
        this.typename = str;
        this.pageListModuleFragment = pageListModuleFragment;
    }

    /**
     * Returns the constructor's fragment, which the constructor guarantees is non-null and which
     * cannot be reassigned.
     */
    public final PageListModuleFragment getPageListModuleFragment() {
        return this.pageListModuleFragment;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Trending2) {
                Trending2 trending2 = (Trending2) obj;
                if (!Intrinsics.areEqual(this.typename, trending2.typename) || !Intrinsics.areEqual(this.pageListModuleFragment, trending2.pageListModuleFragment)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.pageListModuleFragment.hashCode() + (this.typename.hashCode() * 31);
    }

    public String toString() {
        // The printed label is "Trending" rather than "Trending2", so toString output does not
        // match the class name.
        return "Trending(__typename=" + this.typename + ", pageListModuleFragment=" + this.pageListModuleFragment + ')';
    }
}
