package net.sydalor.android.graphql;

import com.torvalix.app.fragment.CarouselFragment;

import net.sydalor.android.ar0.u;

/**
 * Gallery wrapper with a required __typename and an optional CarouselFragment.
 */
public final class BlendedGallery2 {
    public final CarouselFragment carouselFragment;
    public final String __typename;

    public BlendedGallery2(String __typename, CarouselFragment carouselFragment) {
        // __typename is passed to u.g, while carouselFragment may be null.
        u.g(__typename, "__typename");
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
        return u.b(this.__typename, blendedGallery2.__typename) && u.b(this.carouselFragment, blendedGallery2.carouselFragment);
    }

    public final int hashCode() {
        int result = this.__typename.hashCode() * 31;
        CarouselFragment carouselFragment = this.carouselFragment;
        // A null carousel adds 0, so the hash reduces to the typename hash * 31.
        return result + (carouselFragment == null ? 0 : carouselFragment.hashCode());
    }

    public final String toString() {
        // The label printed is "BlendedGallery", not the class name.
        return "BlendedGallery(__typename=" + this.__typename + ", carouselFragment=" + this.carouselFragment + ')';
    }
}
