/*
 * Holds one ad banner entry from a GraphQL response, made of its __typename and an optional
 * GoogleDfPAdModule fragment, with value equality and hashing over both.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.GoogleDfPAdModuleFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AdBanner {
    /**
     * May be null; equals treats a null fragment as matching only another null, and hashCode
     * counts it as 0.
     */
    public final GoogleDfPAdModuleFragment googleDfPAdModuleFragment;

    public final String typename;

    public AdBanner(String typename, GoogleDfPAdModuleFragment googleDfPAdModuleFragment) {
        // Rejects a null typename up front, which hashCode relies on because it calls
        // typename.hashCode() with no check.
        Intrinsics.checkNotNullParameter(typename, "__typename");
        this.typename = typename;
        this.googleDfPAdModuleFragment = googleDfPAdModuleFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdBanner)) {
            return false;
        }
        AdBanner adBanner = (AdBanner) obj;
        if (!Intrinsics.areEqual(this.typename, adBanner.typename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.googleDfPAdModuleFragment, adBanner.googleDfPAdModuleFragment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.typename.hashCode();
        int i = hashCode * 31;
        GoogleDfPAdModuleFragment fragment = this.googleDfPAdModuleFragment;
        // Example: typename "a" with no fragment gives 97 * 31 + 0 = 3007.
        return i + (fragment == null ? 0 : fragment.hashCode());
    }

    @Override
    public final String toString() {
        return "AdBanner(__typename=" + this.typename + ", googleDfPAdModuleFragment=" + this.googleDfPAdModuleFragment + ')';
    }
}
