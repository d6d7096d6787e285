/*
 * Holds one gallery as immutable data: a list of images and captions, an id, a title, a
 * description and four flags. The class compares, hashes and prints itself field by field over all
 * eight fields. Two instances built from equal inputs are therefore equal and hash alike.
 */
package net.sydalor.android.gallery2;

import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;

public final class GalleryData {
    public final ImmutableList imagesAndCaptions;
    public final String id;
    public final boolean isDarkMode;
    public final String title;
    public final String description;
    public final boolean hasInternet;
    public final boolean shouldAddTopPadding;
    public final boolean shouldAddBottomPadding;

    /**
     * Only imagesAndCaptions is null-checked, so id, title and description may be null. equals,
     * hashCode and toString each accept a null in those three fields.
     */
    public GalleryData(ImmutableList imagesAndCaptions, String id, boolean isDarkMode, String title, String description, boolean hasInternet, boolean shouldAddTopPadding, boolean shouldAddBottomPadding) {
        Intrinsics.checkNotNullParameter(imagesAndCaptions, "imagesAndCaptions");
        this.imagesAndCaptions = imagesAndCaptions;
        this.id = id;
        this.isDarkMode = isDarkMode;
        this.title = title;
        this.description = description;
        this.hasInternet = hasInternet;
        this.shouldAddTopPadding = shouldAddTopPadding;
        this.shouldAddBottomPadding = shouldAddBottomPadding;
    }

    /**
     * Checks fields in declaration order and returns false at the first difference. Strings go
     * through Intrinsics.areEqual, so two null ids count as equal.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GalleryData)) {
            return false;
        }
        GalleryData other = (GalleryData)object;
        if (!Intrinsics.areEqual(this.imagesAndCaptions, other.imagesAndCaptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (this.isDarkMode != other.isDarkMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (this.hasInternet != other.hasInternet) {
            return false;
        }
        if (this.shouldAddTopPadding != other.shouldAddTopPadding) {
            return false;
        }
        return this.shouldAddBottomPadding == other.shouldAddBottomPadding;
    }

    public int hashCode() {
        // Builds the hash as a chain that multiplies by 31 in field order, and each null string
        // adds 0. All booleans but the last pass through HashUtils.mixBoolean, and the last is
        // added as Boolean.hashCode. A field added to equals must be added here too, or equal
        // objects could hash differently.
        int n = this.imagesAndCaptions.hashCode() * 31;
        String string2 = this.id;
        int n2 = HashUtils.mixBoolean((n + (string2 == null ? 0 : string2.hashCode())) * 31, 31, this.isDarkMode);
        String string3 = this.title;
        int n3 = (n2 + (string3 == null ? 0 : string3.hashCode())) * 31;
        String string4 = this.description;
        int n4 = HashUtils.mixBoolean(HashUtils.mixBoolean((n3 + (string4 != null ? string4.hashCode() : 0)) * 31, 31, this.hasInternet), 31, this.shouldAddTopPadding);
        return Boolean.hashCode(this.shouldAddBottomPadding) + n4;
    }

    /**
     * The last flag and the closing parenthesis go to ToStringHelper.appendAndClose instead of
     * being appended here, so the chain stops at the final label.
     */
    public String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder("GalleryData(imagesAndCaptions=").append(this.imagesAndCaptions).append(", id=").append(this.id)
                .append(", isDarkMode=").append(this.isDarkMode).append(", title=").append(this.title).append(", description=").append(this.description)
                .append(", hasInternet=").append(this.hasInternet).append(", shouldAddTopPadding=").append(this.shouldAddTopPadding)
                .append(", shouldAddBottomPadding="), this.shouldAddBottomPadding, ')');
    }
}
