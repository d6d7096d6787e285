/*
 * Supplies one fixed set of layout dimensions and corner shapes through the PlaybackControl
 * interface. The constructor fills the final fields once and their getters hand them back, while
 * the other getters return literals or Dimens values read on each call and kept in no field. Only
 * the stored fields take part in toString, equals and hashCode, so moving a value between a
 * literal getter and a field changes what equality and the string form cover. No method assigns a
 * field after construction.
 */
package net.sydalor.android.shapes3;

import com.uber.rxdogtag.p;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.f6.f;
import androidx.compose.foundation.shape.RoundedCornerShape;
import net.sydalor.android.geometry.Curves;
import net.sydalor.android.playback.PlaybackControl;
import net.sydalor.android.util.StringUtils;

public final class ApShapesLg implements PlaybackControl {
    /**
     * Holds 3, the same number passed to Curves.rounded for roundedCorner and to
     * Curves.roundedAbsolute for the thumbnail shape, so changing the corner means updating all
     * three together to keep them matching.
     */
    public final float roundedCornerIntDpValue;
    public final RoundedCornerShape roundedCorner;
    /**
     * Built from the argument 16 rather than 3, so it differs from roundedCorner, and it is
     * compared and hashed as its own field.
     */
    public final RoundedCornerShape roundedCornerBottomSheet;

    /**
     * The two margins are set to 40 and 24 directly in the constructor rather than through locals,
     * and both are part of equality and the string form.
     */
    public final float horizontalMargins;
    public final float verticalMargins;

    public final float oldDesignBookmarksHorizontalPadding;
    public final float oldDesignBookmarksRowVerticalPadding;
    public final float oldDesignBookmarksRowMinHeight;
    public final float oldDesignBookmarksImageTextSpacing;
    public final float oldDesignBookmarksAuthorTextSpacing;
    /**
     * No getter returns this value or oldDesignBookmarksThumbnailShape; callers read them through
     * the public final fields.
     */
    public final float oldDesignBookmarksAvatarSize;
    public final float oldDesignBookmarksTimestampSpacing;
    /**
     * Set to 2, half of the 4 used for oldDesignBookmarksTimestampSpacing; the two are separate
     * fields with separate getters.
     */
    public final float oldDesignBookmarksPortraitTimestampSpacing;
    public final float oldDesignBookmarksListTopPadding;
    public final float oldDesignBookmarksEmptyHorizontalPadding;
    public final float oldDesignBookmarksEmptyTopPadding;
    public final float oldDesignBookmarksToolbarHeight;
    public final float oldDesignBookmarksNavigationSize;
    public final float oldDesignBookmarksNavigationIconSize;
    public final RoundedCornerShape oldDesignBookmarksThumbnailShape;
    public final float oldDesignBookmarksDividerThickness;

    public ApShapesLg() {
        // Shapes are built once per instance and returned by the getters, so callers share these
        // RoundedCornerShape objects.
        RoundedCornerShape roundedCorner = Curves.rounded(3);
        RoundedCornerShape roundedCornerBottomSheet = Curves.rounded(16);
        RoundedCornerShape oldDesignBookmarksThumbnailShape = Curves.roundedAbsolute(3);
        // Each value goes into a local first and is then copied to its field; no local reads
        // another, so the order of these assignments has no effect on the result.
        float roundedCornerIntDpValue = 3;
        float oldDesignBookmarksHorizontalPadding = 16;
        float oldDesignBookmarksRowVerticalPadding = 8;
        float oldDesignBookmarksRowMinHeight = 72;
        float oldDesignBookmarksImageTextSpacing = 18;
        float oldDesignBookmarksAuthorTextSpacing = 12;
        float oldDesignBookmarksAvatarSize = 56;
        float oldDesignBookmarksTimestampSpacing = 4;
        float oldDesignBookmarksPortraitTimestampSpacing = 2;
        float oldDesignBookmarksListTopPadding = 16;
        float oldDesignBookmarksEmptyHorizontalPadding = 30;
        float oldDesignBookmarksEmptyTopPadding = 22;
        float oldDesignBookmarksToolbarHeight = 56;
        float oldDesignBookmarksNavigationSize = 48;
        float oldDesignBookmarksNavigationIconSize = 32;
        float oldDesignBookmarksDividerThickness = 1;
        this.roundedCornerIntDpValue = roundedCornerIntDpValue;
        this.roundedCorner = roundedCorner;
        this.roundedCornerBottomSheet = roundedCornerBottomSheet;
        this.horizontalMargins = 40;
        this.verticalMargins = 24;
        this.oldDesignBookmarksHorizontalPadding = oldDesignBookmarksHorizontalPadding;
        this.oldDesignBookmarksRowVerticalPadding = oldDesignBookmarksRowVerticalPadding;
        this.oldDesignBookmarksRowMinHeight = oldDesignBookmarksRowMinHeight;
        this.oldDesignBookmarksImageTextSpacing = oldDesignBookmarksImageTextSpacing;
        this.oldDesignBookmarksAuthorTextSpacing = oldDesignBookmarksAuthorTextSpacing;
        this.oldDesignBookmarksAvatarSize = oldDesignBookmarksAvatarSize;
        this.oldDesignBookmarksTimestampSpacing = oldDesignBookmarksTimestampSpacing;
        this.oldDesignBookmarksPortraitTimestampSpacing = oldDesignBookmarksPortraitTimestampSpacing;
        this.oldDesignBookmarksListTopPadding = oldDesignBookmarksListTopPadding;
        this.oldDesignBookmarksEmptyHorizontalPadding = oldDesignBookmarksEmptyHorizontalPadding;
        this.oldDesignBookmarksEmptyTopPadding = oldDesignBookmarksEmptyTopPadding;
        this.oldDesignBookmarksToolbarHeight = oldDesignBookmarksToolbarHeight;
        this.oldDesignBookmarksNavigationSize = oldDesignBookmarksNavigationSize;
        this.oldDesignBookmarksNavigationIconSize = oldDesignBookmarksNavigationIconSize;
        this.oldDesignBookmarksThumbnailShape = oldDesignBookmarksThumbnailShape;
        this.oldDesignBookmarksDividerThickness = oldDesignBookmarksDividerThickness;
    }

    @Override
    public final float getIconSize() {
        // Returns the literal 32, kept apart from oldDesignBookmarksNavigationIconSize, which is
        // also 32, so changing one leaves the other as it was.
        return 32;
    }

    @Override
    public final void loadCardDimens() {
        float baseDimension = Dimens.base;
    }

    @Override
    public final float getOldDesignBookmarksNavigationSize() {
        return this.oldDesignBookmarksNavigationSize;
    }

    @Override
    public final float getOldDesignBookmarksToolbarHeight() {
        return this.oldDesignBookmarksToolbarHeight;
    }

    @Override
    public final float getContentPadding() {
        // Content padding, item spacing, card padding, list padding and enabled conditional
        // padding each return their own literal 16, so they must be changed one by one.
        return 16;
    }

    @Override
    public final float getItemSpacing() {
        return 16;
    }

    @Override
    public final float getSmallSpacing() {
        return 8;
    }

    @Override
    public final float getCaptionSpacing() {
        // Returns 14, which sits between getSmallSpacing (8) and getItemSpacing (16).
        return 14f;
    }

    @Override
    public final long getSquareImageSize() {
        // Passes 256 and 256 to p.c and returns its long unchanged; the other image-size getters
        // follow the same pattern with their own pairs.
        return p.c(256, 256);
    }

    @Override
    public final float getRoundedCornerIntDpValue() {
        return this.roundedCornerIntDpValue;
    }

    @Override
    public final float getMediumDimension() {
        float baseDimension = Dimens.base;
        // The result is Dimens.medium as read at call time, not an instance field, so it is
        // outside equals and hashCode.
        return Dimens.medium;
    }

    @Override
    public final float getOldDesignBookmarksEmptyHorizontalPadding() {
        return this.oldDesignBookmarksEmptyHorizontalPadding;
    }

    @Override
    public final long getLargeImageSize() {
        // Passes 389 and 259 to p.c; the medium and small sizes use 228 and 150 and 132 and 88.
        return p.c(389, 259);
    }

    @Override
    public final RoundedCornerShape getRoundedCorner() {
        return this.roundedCorner;
    }

    @Override
    public final RoundedCornerShape getRoundedCornerBottomSheet() {
        return this.roundedCornerBottomSheet;
    }

    @Override
    public final float getOldDesignBookmarksTimestampSpacing() {
        return this.oldDesignBookmarksTimestampSpacing;
    }

    @Override
    public final float getVerticalMargins() {
        return this.verticalMargins;
    }

    @Override
    public final long getSmallImageSize() {
        return p.c(132, 88);
    }

    @Override
    public final float getSectionSpacing() {
        // Section and header spacing both return 24, the same number as verticalMargins, but
        // neither reads that field.
        return 24;
    }

    @Override
    public final float getOldDesignBookmarksAuthorTextSpacing() {
        return this.oldDesignBookmarksAuthorTextSpacing;
    }

    @Override
    public final float getOldDesignBookmarksListTopPadding() {
        return this.oldDesignBookmarksListTopPadding;
    }

    @Override
    public final float getOldDesignBookmarksPortraitTimestampSpacing() {
        return this.oldDesignBookmarksPortraitTimestampSpacing;
    }

    @Override
    public final float getIconSpacing() {
        return 8;
    }

    @Override
    public final float getCardPadding() {
        return 16;
    }

    @Override
    public final void loadHeaderDimens() {
        float baseDimension = Dimens.base;
    }

    @Override
    public final float getHeaderSpacing() {
        return 24;
    }

    @Override
    public final float getOldDesignBookmarksDividerThickness() {
        return this.oldDesignBookmarksDividerThickness;
    }

    @Override
    public final void loadListDimens() {
        float baseDimension = Dimens.base;
    }

    @Override
    public final float getListPadding() {
        return 16;
    }

    @Override
    public final long getMediumImageSize() {
        return p.c(228, 150);
    }

    @Override
    public final float getColumnSpacing(int index) {
        // The index is never read, so every column, including an index such as -1 or 5, gets 8 and
        // no bounds check runs.
        return 8;
    }

    @Override
    public final float getOldDesignBookmarksEmptyTopPadding() {
        return this.oldDesignBookmarksEmptyTopPadding;
    }

    @Override
    public final float getLargeDimension() {
        float baseDimension = Dimens.base;
        // Like getMediumDimension, the value comes from Dimens.large at call time and is not
        // stored here.
        return Dimens.large;
    }

    @Override
    public final float getConditionalPadding(boolean enabled) {
        // Returns 16 for true and 0 for false, so a caller can pass its flag straight in without
        // branching.
        return enabled ? 16 : 0;
    }

    @Override
    public final void loadToolbarDimens() {
        float baseDimension = Dimens.base;
    }

    @Override
    public final float getOldDesignBookmarksImageTextSpacing() {
        return this.oldDesignBookmarksImageTextSpacing;
    }

    @Override
    public final float getOldDesignBookmarksNavigationIconSize() {
        return this.oldDesignBookmarksNavigationIconSize;
    }

    @Override
    public final float getOldDesignBookmarksHorizontalPadding() {
        return this.oldDesignBookmarksHorizontalPadding;
    }

    @Override
    public final String toString() {
        // Labels and values alternate: each Helper.a.q call receives one float and the label of
        // the field after it, while the three shape fields go through StringBuilder.append, so a
        // new field needs its label placed right after the preceding value.
        StringBuilder builder = new StringBuilder("ApShapesLg(roundedCornerIntDpValue=");
        com.lansano.otpublishers.headless.Internal.Helper.a.q(this.roundedCornerIntDpValue, builder, ", roundedCorner=");
        builder.append(this.roundedCorner);
        builder.append(", roundedCornerBottomSheet=");
        builder.append(this.roundedCornerBottomSheet);
        builder.append(", horizontalMargins=");
        com.lansano.otpublishers.headless.Internal.Helper.a.q(this.horizontalMargins, builder, ", verticalMargins=");
        com.lansano.otpublishers.headless.Internal.Helper.a.q(this.verticalMargins, builder, ", oldDesignBookmarksHorizontalPadding=");
        com.lansano.otpublishers.headless.Internal.Helper.a.q(this.oldDesignBookmarksHorizontalPadding, builder, ", oldDesignBookmarksRowVerticalPadding=");
        com.lansano.otpublishers.headless.Internal.Helper.a.q(this.oldDesignBookmarksRowVerticalPadding, builder, ", oldDesignBookmarksRowMinHeight=");
        com.lansano.otpublishers.headless.Internal.Helper.a.q(this.oldDesignBookmarksRowMinHeight, builder, ", oldDesignBookmarksImageTextSpacing=");
        com.lansano.otpublishers.headless.Internal.Helper.a.q(this.oldDesignBookmarksImageTextSpacing, builder, ", oldDesignBookmarksAuthorTextSpacing=");
        com.lansano.otpublishers.headless.Internal.Helper.a.q(this.oldDesignBookmarksAuthorTextSpacing, builder, ", oldDesignBookmarksAvatarSize=");
        com.lansano.otpublishers.headless.Internal.Helper.a.q(this.oldDesignBookmarksAvatarSize, builder, ", oldDesignBookmarksTimestampSpacing=");
        com.lansano.otpublishers.headless.Internal.Helper.a.q(this.oldDesignBookmarksTimestampSpacing, builder, ", oldDesignBookmarksPortraitTimestampSpacing=");
        com.lansano.otpublishers.headless.Internal.Helper.a.q(this.oldDesignBookmarksPortraitTimestampSpacing, builder, ", oldDesignBookmarksListTopPadding=");
        com.lansano.otpublishers.headless.Internal.Helper.a.q(this.oldDesignBookmarksListTopPadding, builder, ", oldDesignBookmarksEmptyHorizontalPadding=");
        com.lansano.otpublishers.headless.Internal.Helper.a.q(this.oldDesignBookmarksEmptyHorizontalPadding, builder, ", oldDesignBookmarksEmptyTopPadding=");
        com.lansano.otpublishers.headless.Internal.Helper.a.q(this.oldDesignBookmarksEmptyTopPadding, builder, ", oldDesignBookmarksToolbarHeight=");
        com.lansano.otpublishers.headless.Internal.Helper.a.q(this.oldDesignBookmarksToolbarHeight, builder, ", oldDesignBookmarksNavigationSize=");
        com.lansano.otpublishers.headless.Internal.Helper.a.q(this.oldDesignBookmarksNavigationSize, builder, ", oldDesignBookmarksNavigationIconSize=");
        com.lansano.otpublishers.headless.Internal.Helper.a.q(this.oldDesignBookmarksNavigationIconSize, builder, ", oldDesignBookmarksThumbnailShape=");
        // The last float is wrapped by f.c before appending, and the closing parenthesis ends the
        // string.
        return builder.append(this.oldDesignBookmarksThumbnailShape).append(", oldDesignBookmarksDividerThickness=")
                .append((Object) f.c(this.oldDesignBookmarksDividerThickness)).append(')').toString();
    }

    @Override
    public final int getColumnCount() {
        // Returns 2, used alongside getColumnSpacing, which gives the same 8 for every column.
        return 2;
    }

    @Override
    public final float getOldDesignBookmarksRowMinHeight() {
        return this.oldDesignBookmarksRowMinHeight;
    }

    @Override
    public final void loadDialogDimens() {
        float baseDimension = Dimens.base;
    }

    @Override
    public final void loadButtonDimens() {
        float baseDimension = Dimens.base;
    }

    @Override
    public final float getOldDesignBookmarksRowVerticalPadding() {
        return this.oldDesignBookmarksRowVerticalPadding;
    }

    @Override
    public final float getHorizontalMargins() {
        return this.horizontalMargins;
    }

    /**
     * Floats are compared with f.b and shapes with Intrinsics.areEqual; all twenty-one fields must match, so a new
     * field has to be added here and to hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        // The identity case returns true at once, skipping all the field comparisons.
        if (this != obj) {
            if (obj instanceof ApShapesLg) {
                ApShapesLg other = (ApShapesLg) obj;
                if (f.b(this.roundedCornerIntDpValue, other.roundedCornerIntDpValue) && Intrinsics.areEqual(this.roundedCorner, other.roundedCorner) && Intrinsics.areEqual(this.roundedCornerBottomSheet, other.roundedCornerBottomSheet) && f.b(this.horizontalMargins, other.horizontalMargins) && f.b(this.verticalMargins, other.verticalMargins) && f.b(this.oldDesignBookmarksHorizontalPadding, other.oldDesignBookmarksHorizontalPadding) && f.b(this.oldDesignBookmarksRowVerticalPadding, other.oldDesignBookmarksRowVerticalPadding) && f.b(this.oldDesignBookmarksRowMinHeight, other.oldDesignBookmarksRowMinHeight) && f.b(this.oldDesignBookmarksImageTextSpacing, other.oldDesignBookmarksImageTextSpacing) && f.b(this.oldDesignBookmarksAuthorTextSpacing, other.oldDesignBookmarksAuthorTextSpacing) && f.b(this.oldDesignBookmarksAvatarSize, other.oldDesignBookmarksAvatarSize) && f.b(this.oldDesignBookmarksTimestampSpacing, other.oldDesignBookmarksTimestampSpacing) && f.b(this.oldDesignBookmarksPortraitTimestampSpacing, other.oldDesignBookmarksPortraitTimestampSpacing) && f.b(this.oldDesignBookmarksListTopPadding, other.oldDesignBookmarksListTopPadding) && f.b(this.oldDesignBookmarksEmptyHorizontalPadding, other.oldDesignBookmarksEmptyHorizontalPadding) && f.b(this.oldDesignBookmarksEmptyTopPadding, other.oldDesignBookmarksEmptyTopPadding) && f.b(this.oldDesignBookmarksToolbarHeight, other.oldDesignBookmarksToolbarHeight) && f.b(this.oldDesignBookmarksNavigationSize, other.oldDesignBookmarksNavigationSize) && f.b(this.oldDesignBookmarksNavigationIconSize, other.oldDesignBookmarksNavigationIconSize) && Intrinsics.areEqual(this.oldDesignBookmarksThumbnailShape, other.oldDesignBookmarksThumbnailShape) && f.b(this.oldDesignBookmarksDividerThickness, other.oldDesignBookmarksDividerThickness)) {
                    return true;
                }
            }

            // Reached when obj is null, since instanceof is false for null, when it is another
            // type, or when any single field comparison fails.
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // For the stored value 3, Float.hashCode gives 1077936128, and times 31 that wraps to
        // -943718400; int overflow is expected throughout this chain.
        int result = Float.hashCode(this.roundedCornerIntDpValue) * 31;
        // The shape fields have hashCode called on them directly, unlike equals, which uses
        // Intrinsics.areEqual, so these fields must not be null when hashCode runs.
        result = (this.roundedCorner.hashCode() + result) * 31;
        result = (this.roundedCornerBottomSheet.hashCode() + result) * 31;
        // Each call feeds one float field, the running result and 31 to StringUtils.hashFloat in
        // declaration order, so instances that equals accepts keep producing the same hash.
        result = StringUtils.hashFloat(this.horizontalMargins, result, 31);
        result = StringUtils.hashFloat(this.verticalMargins, result, 31);
        result = StringUtils.hashFloat(this.oldDesignBookmarksHorizontalPadding, result, 31);
        result = StringUtils.hashFloat(this.oldDesignBookmarksRowVerticalPadding, result, 31);
        result = StringUtils.hashFloat(this.oldDesignBookmarksRowMinHeight, result, 31);
        result = StringUtils.hashFloat(this.oldDesignBookmarksImageTextSpacing, result, 31);
        result = StringUtils.hashFloat(this.oldDesignBookmarksAuthorTextSpacing, result, 31);
        result = StringUtils.hashFloat(this.oldDesignBookmarksAvatarSize, result, 31);
        result = StringUtils.hashFloat(this.oldDesignBookmarksTimestampSpacing, result, 31);
        result = StringUtils.hashFloat(this.oldDesignBookmarksPortraitTimestampSpacing, result, 31);
        result = StringUtils.hashFloat(this.oldDesignBookmarksListTopPadding, result, 31);
        result = StringUtils.hashFloat(this.oldDesignBookmarksEmptyHorizontalPadding, result, 31);
        result = StringUtils.hashFloat(this.oldDesignBookmarksEmptyTopPadding, result, 31);
        result = StringUtils.hashFloat(this.oldDesignBookmarksToolbarHeight, result, 31);
        result = StringUtils.hashFloat(this.oldDesignBookmarksNavigationSize, result, 31);
        result = StringUtils.hashFloat(this.oldDesignBookmarksNavigationIconSize, result, 31);
        result = (this.oldDesignBookmarksThumbnailShape.hashCode() + result) * 31;
        // The last field is added without a further multiplication by 31, which ends the chain.
        return Float.hashCode(this.oldDesignBookmarksDividerThickness) + result;
    }
}
