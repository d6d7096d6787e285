/*
 * Pairs a required __typename with an optional CarouselFragment and gives the pair value-based
 * equals, hashCode and toString.
 */
package net.sydalor.android.graphql;

import com.torvalix.app.fragment.CarouselFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BlendedGallery2 {
    public final CarouselFragment carouselFragment;
    public final String __typename;

    public BlendedGallery2(String __typename, CarouselFragment carouselFragment) {
        // __typename is passed to Intrinsics.checkNotNullParameter, while carouselFragment may be null.
        Intrinsics.checkNotNullParameter(__typename, "__typename");
        this.__typename = __typename;
        this.carouselFragment = carouselFragment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlendedGallery2)) {
            return false;
        }
        BlendedGallery2 blendedGallery2 = (BlendedGallery2) obj;
        // Intrinsics.areEqual covers the null carousel case, so two instances with the same
        // __typename whose carousels are both null are equal.
        return Intrinsics.areEqual(this.__typename, blendedGallery2.__typename) && Intrinsics.areEqual(this.carouselFragment, blendedGallery2.carouselFragment);
    }

    public final int hashCode() {
        int result = this.__typename.hashCode() * 31;
        CarouselFragment carouselFragment = this.carouselFragment;
        // A null carousel contributes 0, which leaves just the __typename hash times 31; for "A"
        // that is 2015.
        return result + (carouselFragment == null ? 0 : carouselFragment.hashCode());
    }

    public final String toString() {
        // The printed label leaves out the trailing digit of the class name.
        return "BlendedGallery(__typename=" + this.__typename + ", carouselFragment=" + this.carouselFragment + ')';
    }
}
