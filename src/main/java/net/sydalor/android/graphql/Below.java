/*
 * Immutable holder of a __typename and up to three optional fragments (Nativo ad, Google DFP ad,
 * HTML module), any of which may be null. equals compares all four fields with null-tolerant
 * checks. hashCode folds them in declaration order, so reordering fields changes the hash.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.GoogleDfPAdModuleFragment;
import com.torvalix.app.fragment.HtmlModuleFragment;
import com.torvalix.app.fragment.NativoAdFragment;

import kotlin.jvm.internal.Intrinsics;

public final class Below {
    public final String typename;
    public final NativoAdFragment nativoAdFragment;
    public final GoogleDfPAdModuleFragment googleDfPAdModuleFragment;
    public final HtmlModuleFragment htmlModuleFragment;

    public Below(String typename, NativoAdFragment nativoAdFragment, GoogleDfPAdModuleFragment googleDfPAdModuleFragment, HtmlModuleFragment htmlModuleFragment) {
        // Only typename must be non-null. Each fragment may independently be null.
        Intrinsics.checkNotNullParameter(typename, "__typename");
        this.typename = typename;
        this.nativoAdFragment = nativoAdFragment;
        this.googleDfPAdModuleFragment = googleDfPAdModuleFragment;
        this.htmlModuleFragment = htmlModuleFragment;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Intrinsics.areEqual treats two nulls as equal, so instances missing the same fragments
        // still compare equal.
        if (!(obj instanceof Below) || !Intrinsics.areEqual(typename, ((Below) obj).typename) || !Intrinsics.areEqual(nativoAdFragment, ((Below) obj).nativoAdFragment) || !Intrinsics.areEqual(googleDfPAdModuleFragment, ((Below) obj).googleDfPAdModuleFragment) || !Intrinsics.areEqual(htmlModuleFragment, ((Below) obj).htmlModuleFragment)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each null fragment contributes 0 but still triggers the * 31 step. With typename "A"
        // (65) and all fragments null, the result is 65 * 29791 = 1936415. Int overflow simply
        // wraps.
        int hashCode = typename.hashCode() * 31;
        hashCode = (hashCode + (nativoAdFragment == null ? 0 : nativoAdFragment.hashCode())) * 31;
        hashCode = (hashCode + (googleDfPAdModuleFragment == null ? 0 : googleDfPAdModuleFragment.hashCode())) * 31;
        return hashCode + (htmlModuleFragment != null ? htmlModuleFragment.hashCode() : 0);
    }

    public String toString() {
        return "Below(__typename=" + typename + ", " + "nativoAdFragment=" + nativoAdFragment + ", " + "googleDfPAdModuleFragment=" + googleDfPAdModuleFragment + ", " + "htmlModuleFragment=" + htmlModuleFragment + ')';
    }
}
