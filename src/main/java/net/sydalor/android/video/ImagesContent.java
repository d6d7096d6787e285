/*
 * Wraps one non-null GalleryData as a ContentState, which ContentRenderer passes to
 * PageTypes.render. Equality, hash and text all delegate to the data, so wrappers compare equal
 * exactly when their data do.
 */
package net.sydalor.android.video;

/**
 * Content wrapper that holds a gallery of images.
 */
public final class ImagesContent implements ContentState {
    public final net.sydalor.android.gallery2.GalleryData data;

    /**
     * Constructor for ImagesContent.
     *
     * @param data The image gallery data
     */
    public ImagesContent(net.sydalor.android.gallery2.GalleryData data) {
        // Rejecting null here lets hashCode call data.hashCode() unguarded.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ImagesContent)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(data, ((ImagesContent) object).data);
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Images(data=" + this.data + ")";
    }
}
