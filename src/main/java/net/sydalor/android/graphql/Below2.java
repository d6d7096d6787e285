/*
 * Holds one Below selection result: a required __typename and three optional fragments (Nativo ad,
 * Google DFP ad module, HTML module), any of which may be null. equals, hashCode and toString all
 * take the fields in the same order: __typename, nativo, google, html. Keeping that order in step
 * keeps equal objects hashing alike.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.GoogleDfPAdModuleFragment;
import com.torvalix.app.fragment.HtmlModuleFragment;
import com.torvalix.app.fragment.NativoAdFragment;

import kotlin.jvm.internal.Intrinsics;

public final class Below2 {
    public final GoogleDfPAdModuleFragment googleDfPAdModuleFragment;
    public final HtmlModuleFragment htmlModuleFragment;
    public final NativoAdFragment nativoAdFragment;
    public final String __typename;

    /**
     * The parameter order differs from the field declaration order. Callers pass __typename first,
     * then the nativo, google and html fragments, and may pass null for any fragment.
     */
    public Below2(String __typename, NativoAdFragment nativoAdFragment, GoogleDfPAdModuleFragment googleDfPAdModuleFragment, HtmlModuleFragment htmlModuleFragment) {
        // __typename is the only argument passed to Intrinsics.checkNotNullParameter, so hashCode can call its hashCode
        // directly.
        Intrinsics.checkNotNullParameter(__typename, "__typename");
        this.__typename = __typename;
        this.nativoAdFragment = nativoAdFragment;
        this.googleDfPAdModuleFragment = googleDfPAdModuleFragment;
        this.htmlModuleFragment = htmlModuleFragment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Below2)) {
            return false;
        }
        Below2 below2 = (Below2) obj;
        // Short-circuits at the first differing field. Each fragment goes through
        // Intrinsics.areEqual, so a null fragment matches only another null fragment.
        return Intrinsics.areEqual(this.__typename, below2.__typename) && Intrinsics.areEqual(this.nativoAdFragment, below2.nativoAdFragment) && Intrinsics.areEqual(this.googleDfPAdModuleFragment, below2.googleDfPAdModuleFragment) && Intrinsics.areEqual(this.htmlModuleFragment, below2.htmlModuleFragment);
    }

    public final int hashCode() {
        // A null fragment adds 0 before each multiply by 31. With all three fragments null the
        // result is the __typename hash times 29791 (31 cubed), and int overflow simply wraps.
        int result = this.__typename.hashCode() * 31;
        NativoAdFragment nativoAdFragment = this.nativoAdFragment;
        result = (result + (nativoAdFragment == null ? 0 : nativoAdFragment.hashCode())) * 31;
        GoogleDfPAdModuleFragment googleDfPAdModuleFragment = this.googleDfPAdModuleFragment;
        result = (result + (googleDfPAdModuleFragment == null ? 0 : googleDfPAdModuleFragment.hashCode())) * 31;
        HtmlModuleFragment htmlModuleFragment = this.htmlModuleFragment;
        return result + (htmlModuleFragment != null ? htmlModuleFragment.hashCode() : 0);
    }

    public final String toString() {
        return "Below(__typename=" + this.__typename + ", nativoAdFragment=" + this.nativoAdFragment + ", googleDfPAdModuleFragment=" + this.googleDfPAdModuleFragment + ", htmlModuleFragment=" + this.htmlModuleFragment + ')';
    }
}
