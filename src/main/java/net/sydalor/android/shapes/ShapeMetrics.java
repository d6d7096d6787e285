/*
 * Holds fixed layout sizes and corner shapes and serves them through the PlaybackControl getters.
 * Some getters return the instance fields, while others return literals or values read from
 * Dimens, so only the fields make up the object's state. The two corner shapes and the thumbnail
 * shape are built once per instance through CurveFactory, and every field is final. equals,
 * hashCode and toString each walk the same 21 fields in declaration order, so a field added or
 * removed must be handled in all three.
 */
package net.sydalor.android.shapes;

import com.lansano.otpublishers.headless.Internal.Helper.a;
import com.uber.rxdogtag.p;

import net.sydalor.android.dimens.Dimens;
import androidx.compose.foundation.shape.RoundedCornerShape;
import net.sydalor.android.geometry.CurveFactory;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.playback.PlaybackControl;
import net.sydalor.android.unit.Dp;
import net.sydalor.android.util.StringUtils;

/**
 * Shape and dimension values, mostly for the old-design bookmarks screens.
 **/

final public class ShapeMetrics implements PlaybackControl {

    /**
     * Holds the same 3 that roundedCorner passes to CurveFactory.roundedCorner; the two are not
     * linked, so changing one leaves the other as it was.
     */
    public final float roundedCornerIntDpValue = 3;

    public final RoundedCornerShape roundedCorner = CurveFactory.roundedCorner(3);

    /**
     * Built through the same factory method with 16 and, like roundedCorner, compared by
     * Intrinsics.areEqual in equals.
     */
    public final RoundedCornerShape roundedCornerBottomSheet = CurveFactory.roundedCorner(16);

    /**
     * Read back by getHorizontalMargins; verticalMargins below is read by getVerticalMargins.
     */
    public final float horizontalMargins = 20.0F;

    public final float verticalMargins = 12.0F;

    /**
     * Each oldDesignBookmarks float from here on has a getter of the same name except
     * oldDesignBookmarksAvatarSize, which callers read through the public field.
     */
    public final float oldDesignBookmarksHorizontalPadding = 16;

    public final float oldDesignBookmarksRowVerticalPadding = 8;

    /**
     * The row minimum height of 72 equals the avatar size of 56 plus the row vertical padding of 8
     * on each side.
     */
    public final float oldDesignBookmarksRowMinHeight = 72;

    public final float oldDesignBookmarksImageTextSpacing = 18;

    public final float oldDesignBookmarksAuthorTextSpacing = 12;

    public final float oldDesignBookmarksAvatarSize = 56;

    public final float oldDesignBookmarksTimestampSpacing = 4;

    public final float oldDesignBookmarksPortraitTimestampSpacing = 2;

    public final float oldDesignBookmarksListTopPadding = 16;

    public final float oldDesignBookmarksEmptyHorizontalPadding = 30;

    public final float oldDesignBookmarksEmptyTopPadding = 22;

    public final float oldDesignBookmarksToolbarHeight = 56;

    public final float oldDesignBookmarksNavigationSize = 48;

    public final float oldDesignBookmarksNavigationIconSize = 32;

    /**
     * Uses CurveFactory.thumbnailCorner rather than roundedCorner with the same 3; it has no
     * getter here and is read as a public field.
     */
    public final RoundedCornerShape oldDesignBookmarksThumbnailShape = CurveFactory.thumbnailCorner(3);

    /**
     * Last field in the equals, hashCode and toString walks; hashCode adds its hash without a
     * trailing multiply by 31.
     */
    public final float oldDesignBookmarksDividerThickness = 1;

    /**
     * Returns a literal, not a field, so the value takes no part in equals or hashCode;
     * getSmallSpacing, getMediumSpacing, getTinySpacing and the other literal getters behave the
     * same way.
     */
    @Override
    public final float getLargeSpacing() {
        return 16.0F;
    }

    // Only reads Dimens; nothing is returned.
    @Override
    public final void applyBaseSpacing() {
        float spacing = Dimens.baseSpacing;
    }

    @Override
    public final float getOldDesignBookmarksNavigationSize() {
        return oldDesignBookmarksNavigationSize;
    }

    @Override
    public final float getOldDesignBookmarksToolbarHeight() {
        return oldDesignBookmarksToolbarHeight;
    }

    @Override
    public final float getSmallSpacing() {
        return 8.0F;
    }

    /**
     * Returns 12 as a literal, the same number as verticalMargins, yet the two are not linked.
     */
    @Override
    public final float getMediumSpacing() {
        return 12.0F;
    }

    @Override
    public final float getTinySpacing() {
        return 4.0F;
    }

    @Override
    public final float getHairlineSpacing() {
        // Returns the int literal 2, widened to the float 2.0.
        return 2;
    }

    /**
     * Passes one side value, 160, as both arguments to p.c, where the other image-size getters
     * pass a larger first value than second.
     */
    @Override
    public final long getThumbnailSize() {
        float side = 160;
        return p.c(side, side);
    }

    @Override
    public final float getRoundedCornerIntDpValue() {
        return roundedCornerIntDpValue;
    }

    /**
     * Reads Dimens.baseSpacing into a local, then returns Dimens.contentSpacing; the result
     * depends on Dimens, not on this instance.
     */
    @Override
    public final float getContentSpacing() {
        float spacing = Dimens.baseSpacing;
        return Dimens.contentSpacing;
    }

    @Override
    public final float getOldDesignBookmarksEmptyHorizontalPadding() {
        return oldDesignBookmarksEmptyHorizontalPadding;
    }

    /**
     * Of the three p.c image sizes, this one has the largest literals, 242 and 161;
     * getMediumImageSize uses 200 and 132 and getSmallImageSize 114 and 76.
     */
    @Override
    public final long getLargeImageSize() {
        return p.c(242, 161);
    }

    @Override
    public final RoundedCornerShape getRoundedCorner() {
        return roundedCorner;
    }

    @Override
    public final RoundedCornerShape getRoundedCornerBottomSheet() {
        return roundedCornerBottomSheet;
    }

    @Override
    public final float getOldDesignBookmarksTimestampSpacing() {
        return oldDesignBookmarksTimestampSpacing;
    }

    @Override
    public final float getVerticalMargins() {
        return verticalMargins;
    }

    @Override
    public final long getSmallImageSize() {
        return p.c(114, 76);
    }

    /**
     * Same 16 as getLargeSpacing and getCardPadding, but each returns its own literal, so changing
     * one leaves the others.
     */
    @Override
    public final float getScreenPadding() {
        return 16.0F;
    }

    @Override
    public final float getOldDesignBookmarksAuthorTextSpacing() {
        return oldDesignBookmarksAuthorTextSpacing;
    }

    @Override
    public final float getOldDesignBookmarksListTopPadding() {
        return oldDesignBookmarksListTopPadding;
    }

    @Override
    public final float getOldDesignBookmarksPortraitTimestampSpacing() {
        return oldDesignBookmarksPortraitTimestampSpacing;
    }

    /**
     * getItemSpacing, getIconSpacing, getChipSpacing and getSmallSpacing each return 8
     * independently.
     */
    @Override
    public final float getItemSpacing() {
        return 8.0F;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity returns true at once; a null or a different type fails the instanceof test and
        // falls through to false.
        if (this != o) {
            // The chain of && checks stops at the first field that differs, so the later
            // comparisons run only when the earlier ones match.
            if (o instanceof ShapeMetrics) {
                ShapeMetrics other = (ShapeMetrics) o;
                // Dp values are compared with Dp.isEqual and RoundedCornerShape values with
                // Intrinsics.areEqual; adding a field here needs a matching step in hashCode to
                // keep equal instances hashing alike.
                if (Dp.isEqual(roundedCornerIntDpValue, other.roundedCornerIntDpValue)
                        && Intrinsics.areEqual(roundedCorner, other.roundedCorner)
                        && Intrinsics.areEqual(roundedCornerBottomSheet, other.roundedCornerBottomSheet)
                        && Dp.isEqual(horizontalMargins, other.horizontalMargins)
                        && Dp.isEqual(verticalMargins, other.verticalMargins)
                        && Dp.isEqual(oldDesignBookmarksHorizontalPadding, other.oldDesignBookmarksHorizontalPadding)
                        && Dp.isEqual(oldDesignBookmarksRowVerticalPadding, other.oldDesignBookmarksRowVerticalPadding)
                        && Dp.isEqual(oldDesignBookmarksRowMinHeight, other.oldDesignBookmarksRowMinHeight)
                        && Dp.isEqual(oldDesignBookmarksImageTextSpacing, other.oldDesignBookmarksImageTextSpacing)
                        && Dp.isEqual(oldDesignBookmarksAuthorTextSpacing, other.oldDesignBookmarksAuthorTextSpacing)
                        && Dp.isEqual(oldDesignBookmarksAvatarSize, other.oldDesignBookmarksAvatarSize)
                        && Dp.isEqual(oldDesignBookmarksTimestampSpacing, other.oldDesignBookmarksTimestampSpacing)
                        && Dp.isEqual(oldDesignBookmarksPortraitTimestampSpacing,
                                other.oldDesignBookmarksPortraitTimestampSpacing)
                        && Dp.isEqual(oldDesignBookmarksListTopPadding, other.oldDesignBookmarksListTopPadding)
                        && Dp.isEqual(oldDesignBookmarksEmptyHorizontalPadding,
                                other.oldDesignBookmarksEmptyHorizontalPadding)
                        && Dp.isEqual(oldDesignBookmarksEmptyTopPadding, other.oldDesignBookmarksEmptyTopPadding)
                        && Dp.isEqual(oldDesignBookmarksToolbarHeight, other.oldDesignBookmarksToolbarHeight)
                        && Dp.isEqual(oldDesignBookmarksNavigationSize, other.oldDesignBookmarksNavigationSize)
                        && Dp.isEqual(oldDesignBookmarksNavigationIconSize, other.oldDesignBookmarksNavigationIconSize)
                        && Intrinsics.areEqual(oldDesignBookmarksThumbnailShape, other.oldDesignBookmarksThumbnailShape)
                        && Dp.isEqual(oldDesignBookmarksDividerThickness, other.oldDesignBookmarksDividerThickness)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final float getIconSpacing() {
        return 8.0F;
    }

    /**
     * Like applyBaseSpacing, this body reads Dimens.baseSpacing into a local and changes no state;
     * applyListSpacing, applyHeaderSpacing, applyFooterSpacing and applyDividerSpacing have the
     * same body.
     */
    @Override
    public final void applyCardSpacing() {
        float spacing = Dimens.baseSpacing;
    }

    @Override
    public final float getCardPadding() {
        return 16.0F;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash from the first field and multiplies by 31 in int arithmetic, which wraps
        // on overflow; for 3f, Float.hashCode gives 1077936128 and times 31 wraps to -943718400.
        int result = Float.hashCode(roundedCornerIntDpValue) * 31;
        // Each shape step adds the shape's hash to the running result and then multiplies by 31.
        result = (roundedCorner.hashCode() + result) * 31;
        result = (roundedCornerBottomSheet.hashCode() + result) * 31;
        // Float fields hand the running result and the multiplier 31 to StringUtils.hashFloat, in
        // the same order equals compares them.
        result = StringUtils.hashFloat(horizontalMargins, result, 31);
        result = StringUtils.hashFloat(verticalMargins, result, 31);
        result = StringUtils.hashFloat(oldDesignBookmarksHorizontalPadding, result, 31);
        result = StringUtils.hashFloat(oldDesignBookmarksRowVerticalPadding, result, 31);
        result = StringUtils.hashFloat(oldDesignBookmarksRowMinHeight, result, 31);
        result = StringUtils.hashFloat(oldDesignBookmarksImageTextSpacing, result, 31);
        result = StringUtils.hashFloat(oldDesignBookmarksAuthorTextSpacing, result, 31);
        result = StringUtils.hashFloat(oldDesignBookmarksAvatarSize, result, 31);
        result = StringUtils.hashFloat(oldDesignBookmarksTimestampSpacing, result, 31);
        result = StringUtils.hashFloat(oldDesignBookmarksPortraitTimestampSpacing, result, 31);
        result = StringUtils.hashFloat(oldDesignBookmarksListTopPadding, result, 31);
        result = StringUtils.hashFloat(oldDesignBookmarksEmptyHorizontalPadding, result, 31);
        result = StringUtils.hashFloat(oldDesignBookmarksEmptyTopPadding, result, 31);
        result = StringUtils.hashFloat(oldDesignBookmarksToolbarHeight, result, 31);
        result = StringUtils.hashFloat(oldDesignBookmarksNavigationSize, result, 31);
        result = StringUtils.hashFloat(oldDesignBookmarksNavigationIconSize, result, 31);
        result = (oldDesignBookmarksThumbnailShape.hashCode() + result) * 31;
        // The last field's hash is added without multiplying, ending the chain.
        return Float.hashCode(oldDesignBookmarksDividerThickness) + result;
    }

    @Override
    public final float getOldDesignBookmarksDividerThickness() {
        return oldDesignBookmarksDividerThickness;
    }

    @Override
    public final void applyListSpacing() {
        float spacing = Dimens.baseSpacing;
    }

    @Override
    public final float getChipSpacing() {
        return 8.0F;
    }

    @Override
    public final long getMediumImageSize() {
        return p.c(200, 132);
    }

    /**
     * Type 1 gives 8; every other int, such as 0, 2 or -1, gives 4.
     */
    @Override
    public final float getSpacingFor(int type) {
        if (type == 1) {
            return 8.0F;
        }
        return 4.0F;
    }

    @Override
    public final float getOldDesignBookmarksEmptyTopPadding() {
        return oldDesignBookmarksEmptyTopPadding;
    }

    /**
     * Like getContentSpacing, reads baseSpacing into a local and returns a Dimens value, here
     * sectionSpacing.
     */
    @Override
    public final float getSectionSpacing() {
        float spacing = Dimens.baseSpacing;
        return Dimens.sectionSpacing;
    }

    /**
     * Selected items get 8; unselected get 0, so no extra gap.
     */
    @Override
    public final float getSelectedSpacing(boolean selected) {
        return selected ? 8.0F : 0.0F;
    }

    @Override
    public final void applyHeaderSpacing() {
        float spacing = Dimens.baseSpacing;
    }

    @Override
    public final float getOldDesignBookmarksImageTextSpacing() {
        return oldDesignBookmarksImageTextSpacing;
    }

    @Override
    public final float getOldDesignBookmarksNavigationIconSize() {
        return oldDesignBookmarksNavigationIconSize;
    }

    @Override
    public final float getOldDesignBookmarksHorizontalPadding() {
        return oldDesignBookmarksHorizontalPadding;
    }

    @Override
    public final String toString() {
        // Floats except the last go through a.q with the label of the field after them, while
        // shapes are appended directly and followed by their next label.
        StringBuilder builder = new StringBuilder("ApShapesMd(roundedCornerIntDpValue=");
        a.q(roundedCornerIntDpValue, builder, ", roundedCorner=");
        builder.append(roundedCorner);
        builder.append(", roundedCornerBottomSheet=");
        builder.append(roundedCornerBottomSheet);
        builder.append(", horizontalMargins=");
        a.q(horizontalMargins, builder, ", verticalMargins=");
        a.q(verticalMargins, builder, ", oldDesignBookmarksHorizontalPadding=");
        a.q(oldDesignBookmarksHorizontalPadding, builder, ", oldDesignBookmarksRowVerticalPadding=");
        a.q(oldDesignBookmarksRowVerticalPadding, builder, ", oldDesignBookmarksRowMinHeight=");
        a.q(oldDesignBookmarksRowMinHeight, builder, ", oldDesignBookmarksImageTextSpacing=");
        a.q(oldDesignBookmarksImageTextSpacing, builder, ", oldDesignBookmarksAuthorTextSpacing=");
        a.q(oldDesignBookmarksAuthorTextSpacing, builder, ", oldDesignBookmarksAvatarSize=");
        a.q(oldDesignBookmarksAvatarSize, builder, ", oldDesignBookmarksTimestampSpacing=");
        a.q(oldDesignBookmarksTimestampSpacing, builder, ", oldDesignBookmarksPortraitTimestampSpacing=");
        a.q(oldDesignBookmarksPortraitTimestampSpacing, builder, ", oldDesignBookmarksListTopPadding=");
        a.q(oldDesignBookmarksListTopPadding, builder, ", oldDesignBookmarksEmptyHorizontalPadding=");
        a.q(oldDesignBookmarksEmptyHorizontalPadding, builder, ", oldDesignBookmarksEmptyTopPadding=");
        a.q(oldDesignBookmarksEmptyTopPadding, builder, ", oldDesignBookmarksToolbarHeight=");
        a.q(oldDesignBookmarksToolbarHeight, builder, ", oldDesignBookmarksNavigationSize=");
        a.q(oldDesignBookmarksNavigationSize, builder, ", oldDesignBookmarksNavigationIconSize=");
        a.q(oldDesignBookmarksNavigationIconSize, builder, ", oldDesignBookmarksThumbnailShape=");
        // The last field is formatted with Dp.format rather than through a.q, then the closing
        // parenthesis ends the string.
        return builder.append(oldDesignBookmarksThumbnailShape).append(", oldDesignBookmarksDividerThickness=")
                .append((Object) Dp.format(oldDesignBookmarksDividerThickness)).append(')').toString();
    }

    /**
     * Returns a fixed 2 columns, independent of any field.
     */
    @Override
    public final int getGridColumns() {
        return 2;
    }

    @Override
    public final float getOldDesignBookmarksRowMinHeight() {
        return oldDesignBookmarksRowMinHeight;
    }

    @Override
    public final void applyFooterSpacing() {
        float spacing = Dimens.baseSpacing;
    }

    @Override
    public final void applyDividerSpacing() {
        float spacing = Dimens.baseSpacing;
    }

    @Override
    public final float getOldDesignBookmarksRowVerticalPadding() {
        return oldDesignBookmarksRowVerticalPadding;
    }

    @Override
    public final float getHorizontalMargins() {
        return horizontalMargins;
    }
}
