/*
 * Immutable holder of a __typename and a required page-promo module fragment. It has
 * field-by-field equality and a consistent hash code.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.PagePromoModuleFragment;

import kotlin.jvm.internal.Intrinsics;

public final class Spotlight {
    public final String typename;
    public final PagePromoModuleFragment pagePromoModuleFragment;

    public Spotlight(String typename, PagePromoModuleFragment pagePromoModuleFragment) {
        // The fragment is the argument checked for null. typename is stored as given.
        Intrinsics.checkNotNullParameter(pagePromoModuleFragment, "pagePromoModuleFragment");
        this.typename = typename;
        this.pagePromoModuleFragment = pagePromoModuleFragment;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Spotlight) || !Intrinsics.areEqual(typename, ((Spotlight) obj).typename) || !Intrinsics.areEqual(pagePromoModuleFragment, ((Spotlight) obj).pagePromoModuleFragment)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = typename.hashCode() * 31;
        // The fragment hash is added without a null guard, relying on the constructor check. With
        // typename "A" (65), the result is 2015 plus the fragment's hash.
        return pagePromoModuleFragment.hashCode() + hashCode;
    }

    public String toString() {
        return "Spotlight(__typename=" + typename + ", " + "pagePromoModuleFragment=" + pagePromoModuleFragment + ')';
    }
}
