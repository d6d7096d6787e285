/*
 * Immutable value that pairs a response object's __typename with an optional ad-module fragment.
 * equals compares both fields and hashCode folds them in the same order, so equal instances always
 * share a hash code.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.GoogleDfPAdModuleFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AdBanner2 {
    public final String typename;
    public final GoogleDfPAdModuleFragment googleDfPAdModuleFragment;

    public AdBanner2(String typename, GoogleDfPAdModuleFragment googleDfPAdModuleFragment) {
        // Only the type name is required. A null fragment is accepted and counts as 0 in hashCode.
        Intrinsics.checkNotNullParameter(typename, "__typename");
        this.typename = typename;
        this.googleDfPAdModuleFragment = googleDfPAdModuleFragment;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdBanner2) || !Intrinsics.areEqual(typename, ((AdBanner2) obj).typename) || !Intrinsics.areEqual(googleDfPAdModuleFragment, ((AdBanner2) obj).googleDfPAdModuleFragment)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: typename "A" has hash 65, so with a null fragment the result is 65 * 31 + 0 =
        // 2015.
        int hashCode = typename.hashCode() * 31;
        return hashCode + (googleDfPAdModuleFragment == null ? 0 : googleDfPAdModuleFragment.hashCode());
    }

    public String toString() {
        return "AdBanner(__typename=" + typename + ", " + "googleDfPAdModuleFragment=" + googleDfPAdModuleFragment + ')';
    }
}
