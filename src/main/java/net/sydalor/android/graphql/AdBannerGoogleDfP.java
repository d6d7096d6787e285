/*
 * Immutable pair of a __typename and an optional ad-module fragment. equals checks both fields,
 * and hashCode combines them with the 31-multiplier pattern so it stays consistent with equals.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.GoogleDfPAdModuleFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AdBannerGoogleDfP {
    public final String typename;
    public final GoogleDfPAdModuleFragment googleDfPAdModuleFragment;

    public AdBannerGoogleDfP(String typename, GoogleDfPAdModuleFragment googleDfPAdModuleFragment) {
        // The type name is checked for null up front, while the fragment may be null when the
        // response object is of another type.
        Intrinsics.checkNotNullParameter(typename, "__typename");
        this.typename = typename;
        this.googleDfPAdModuleFragment = googleDfPAdModuleFragment;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdBannerGoogleDfP) || !Intrinsics.areEqual(typename, ((AdBannerGoogleDfP) obj).typename) || !Intrinsics.areEqual(googleDfPAdModuleFragment, ((AdBannerGoogleDfP) obj).googleDfPAdModuleFragment)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = typename.hashCode() * 31;
        // A null fragment adds nothing. With typename "A" (hash 65) and no fragment, the result is
        // 2015.
        return hashCode + (googleDfPAdModuleFragment == null ? 0 : googleDfPAdModuleFragment.hashCode());
    }

    public String toString() {
        return "AdBanner(__typename=" + typename + ", " + "googleDfPAdModuleFragment=" + googleDfPAdModuleFragment + ')';
    }
}
