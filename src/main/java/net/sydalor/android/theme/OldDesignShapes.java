/*
 * Holds one fixed set of corner shapes and float measurements, all assigned in the no-argument
 * constructor, and hands them out through the PlaybackControl getters. Some getters return a
 * field, while others return a literal number, a packed DpSizes value or a static Dimens value.
 * The floats are handled as Dp values: equals compares them with Dp.areEqual, and toString prints
 * them through DpText and Dp. equals, hashCode and toString each cover all 21 fields in the same
 * order, so a new field has to be added to all three to keep equal objects hashing alike.
 */
package net.sydalor.android.theme;

import net.sydalor.android.unit.DpText;
import net.sydalor.android.unit.DpSizes;

import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.playback.PlaybackControl;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.shape.RoundedCornerShape;
import net.sydalor.android.shape.RoundedShapes;
import net.sydalor.android.unit.Dp;
import net.sydalor.android.util.StringUtils;

/**
 * The class is top-level, so OldDesignShapes.this in the getters is the same object as this.
 */
public final class OldDesignShapes implements PlaybackControl {
    /**
     * Built by RoundedShapes.rounded(3). roundedCornerIntDpValue holds the same 3 as a bare float,
     * so changing one number without the other makes the shape and the float disagree.
     */
    public final RoundedCornerShape roundedCorner;
    public final RoundedCornerShape roundedCornerBottomSheet;
    /**
     * Built by RoundedShapes.roundedPercent(3), not rounded(3). Although it shares the number 3
     * with roundedCorner, it comes from a different factory and is compared and hashed as its own
     * field.
     */
    public final RoundedCornerShape oldDesignBookmarksThumbnailShape;

    /**
     * Returned by getPivot. It is compared with Dp.areEqual in equals, not with ==.
     */
    public final float roundedCornerIntDpValue;
    /**
     * Returned by getOrigin. Its value of 20 is written as a literal in the constructor rather
     * than through a local.
     */
    public final float horizontalMargins;
    /**
     * Returned by getSkew. getWeight and getHeight return a literal 12 rather than this field, so
     * they do not follow a change to it.
     */
    public final float verticalMargins;
    public final float oldDesignBookmarksHorizontalPadding;
    public final float oldDesignBookmarksRowVerticalPadding;
    public final float oldDesignBookmarksRowMinHeight;
    public final float oldDesignBookmarksImageTextSpacing;
    public final float oldDesignBookmarksAuthorTextSpacing;
    public final float oldDesignBookmarksAvatarSize;
    public final float oldDesignBookmarksTimestampSpacing;

    public final float oldDesignBookmarksPortraitTimestampSpacing;
    public final float oldDesignBookmarksListTopPadding;
    public final float oldDesignBookmarksEmptyHorizontalPadding;
    public final float oldDesignBookmarksEmptyTopPadding;
    public final float oldDesignBookmarksToolbarHeight;

    public final float oldDesignBookmarksNavigationSize;
    public final float oldDesignBookmarksNavigationIconSize;
    public final float oldDesignBookmarksDividerThickness;

    /**
     * Takes no arguments, so every instance gets the same numbers. Each local below is copied into
     * exactly one final field, and the fields can only be set here.
     */
    public OldDesignShapes() {
        RoundedCornerShape curve = RoundedShapes.rounded(3);

        RoundedCornerShape bottomSheetCurve = RoundedShapes.rounded(16);
        RoundedCornerShape thumbnailCurve = RoundedShapes.roundedPercent(3);
        float cornerValue = 3.0F;
        float horizontalPadding = 16.0F;
        float rowVerticalPadding = 8.0F;
        float rowMinHeight = 72.0F;
        float imageTextSpacing = 18.0F;
        float authorTextSpacing = 12.0F;
        float avatarSize = 56.0F;
        float timestampSpacing = 4.0F;
        float portraitTimestampSpacing = 2.0F;
        float listTopPadding = 16.0F;
        float emptyHorizontalPadding = 30.0F;
        float emptyTopPadding = 22.0F;
        float toolbarHeight = 56.0F;
        float navigationSize = 48.0F;
        float navigationIconSize = 32.0F;
        float dividerThickness = 1.0F;
        // No assignment reads another field, so the order of these assignments has no effect on
        // the result.
        this.roundedCornerIntDpValue = cornerValue;
        this.roundedCorner = curve;
        this.roundedCornerBottomSheet = bottomSheetCurve;
        this.horizontalMargins = 20.0F;
        this.verticalMargins = 12.0F;
        this.oldDesignBookmarksHorizontalPadding = horizontalPadding;
        this.oldDesignBookmarksRowVerticalPadding = rowVerticalPadding;
        this.oldDesignBookmarksRowMinHeight = rowMinHeight;
        this.oldDesignBookmarksImageTextSpacing = imageTextSpacing;
        this.oldDesignBookmarksAuthorTextSpacing = authorTextSpacing;
        this.oldDesignBookmarksAvatarSize = avatarSize;
        this.oldDesignBookmarksTimestampSpacing = timestampSpacing;
        this.oldDesignBookmarksPortraitTimestampSpacing = portraitTimestampSpacing;
        this.oldDesignBookmarksListTopPadding = listTopPadding;
        this.oldDesignBookmarksEmptyHorizontalPadding = emptyHorizontalPadding;
        this.oldDesignBookmarksEmptyTopPadding = emptyTopPadding;
        this.oldDesignBookmarksToolbarHeight = toolbarHeight;
        this.oldDesignBookmarksNavigationSize = navigationSize;
        this.oldDesignBookmarksNavigationIconSize = navigationIconSize;
        this.oldDesignBookmarksThumbnailShape = thumbnailCurve;
        this.oldDesignBookmarksDividerThickness = dividerThickness;
    }

    @Override
    public void reset() {
        // Reads Dimens.spacing into a local and returns without touching any field.
        float spacing = Dimens.spacing;
    }

    @Override
    public float getPivot() {
        // Returns the 3 set in the constructor.
        return this.roundedCornerIntDpValue;
    }

    @Override
    public float getSpread() {
        // Returns oldDesignBookmarksAuthorTextSpacing, which is 12.
        return OldDesignShapes.this.oldDesignBookmarksAuthorTextSpacing;
    }

    @Override
    public float getAngle() {
        // Returns oldDesignBookmarksDividerThickness, which is 1.
        return OldDesignShapes.this.oldDesignBookmarksDividerThickness;
    }

    @Override
    public float getFactor() {
        // Returns oldDesignBookmarksEmptyTopPadding, which is 22.
        return OldDesignShapes.this.oldDesignBookmarksEmptyTopPadding;
    }

    @Override
    public RoundedCornerShape getPrimaryCurve() {
        return OldDesignShapes.this.roundedCorner;
    }

    @Override
    public RoundedCornerShape getSecondaryCurve() {
        // Returns the shape built by rounded(16), not the 3-unit roundedCorner.
        return OldDesignShapes.this.roundedCornerBottomSheet;
    }

    @Override
    public float getGain() {
        // Returns oldDesignBookmarksEmptyHorizontalPadding, which is 30.
        return OldDesignShapes.this.oldDesignBookmarksEmptyHorizontalPadding;
    }

    @Override
    public float getLevel() {
        // Returns oldDesignBookmarksListTopPadding, which is 16.
        return OldDesignShapes.this.oldDesignBookmarksListTopPadding;
    }

    @Override
    public float getRatio() {
        // This is a literal and not a field, so it is not covered by equals or hashCode.
        return 2f;
    }

    @Override
    public float getPeak() {
        // Returns oldDesignBookmarksNavigationSize, which is 48.
        return OldDesignShapes.this.oldDesignBookmarksNavigationSize;
    }

    @Override
    public float getOffset() {
        // A literal 8. It matches oldDesignBookmarksRowVerticalPadding now, but it does not follow
        // changes to that field.
        return 8f;
    }

    @Override
    public float getTilt() {
        // Returns oldDesignBookmarksTimestampSpacing, which is 4.
        return OldDesignShapes.this.oldDesignBookmarksTimestampSpacing;
    }

    @Override
    public float getAnchor() {
        float spacing = Dimens.spacing;
        // The result comes from the static Dimens.height, not from any value set in this class.
        return Dimens.height;
    }

    @Override
    public float getWeight() {
        return 12f;
    }

    @Override
    public float getCoefficient() {
        // Returns oldDesignBookmarksRowMinHeight, which is 72.
        return OldDesignShapes.this.oldDesignBookmarksRowMinHeight;
    }

    @Override
    public float getPhase() {
        // Returns oldDesignBookmarksHorizontalPadding, which is 16.
        return OldDesignShapes.this.oldDesignBookmarksHorizontalPadding;
    }

    @Override
    public float getThreshold() {
        // Returns oldDesignBookmarksRowVerticalPadding, which is 8.
        return OldDesignShapes.this.oldDesignBookmarksRowVerticalPadding;
    }

    @Override
    public float getSample(int index) {
        // The index is ignored, so every index, including a negative one, gives 4.
        return 4f;
    }

    @Override
    public float getShift() {
        // Returns oldDesignBookmarksNavigationIconSize, which is 32.
        return OldDesignShapes.this.oldDesignBookmarksNavigationIconSize;
    }

    @Override
    public long getTimestamp() {
        // The two floats are packed into one long by DpSizes.of. The same packing is used by getSize,
        // getDuration and getElapsed.
        return DpSizes.of(84f, 56f);
    }

    @Override
    public float getYield() {
        // Passes the static Dimens.spacing straight through.
        return Dimens.spacing;
    }

    @Override
    public float getDepth() {
        return 0.0f;
    }

    @Override
    public float getAmplitude() {
        return 16f;
    }

    @Override
    public float getMargin() {
        // Returns oldDesignBookmarksPortraitTimestampSpacing, which is 2.
        return OldDesignShapes.this.oldDesignBookmarksPortraitTimestampSpacing;
    }

    @Override
    public float getOrigin() {
        return horizontalMargins;
    }

    @Override
    public long getSize() {
        // Packs 102 and 68 the same way getTimestamp packs 84 and 56.
        return DpSizes.of(102f, 68f);
    }

    @Override
    public float getSlope() {
        // Returns oldDesignBookmarksImageTextSpacing, which is 18.
        return OldDesignShapes.this.oldDesignBookmarksImageTextSpacing;
    }

    @Override
    public float getSmoothed(boolean flag) {
        // A true flag gives 8 and a false flag gives 0.
        return flag ? 8f : 0.0f;
    }

    @Override
    public float getHeight() {
        return 12f;
    }

    @Override
    public float getBias() {
        return 0f;
    }

    @Override
    public long getDuration() {
        // Packs 160 with 160.
        return DpSizes.of(160f, 160f);
    }

    @Override
    public long getElapsed() {
        // Packs 176 with 116.
        return DpSizes.of(176f, 116f);
    }

    @Override
    public float getWidth() {
        float width = 8f;
        return width;
    }

    @Override
    public float getScale() {
        float scale = 4f;
        return scale;
    }

    @Override
    public float getRange() {
        // Returns oldDesignBookmarksToolbarHeight, which is 56.
        return OldDesignShapes.this.oldDesignBookmarksToolbarHeight;
    }

    @Override
    public float getLength() {
        return 8f;
    }

    @Override
    public float getSkew() {
        return OldDesignShapes.this.verticalMargins;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public void pause() {
        float spacing = Dimens.spacing;
    }

    @Override
    public void advance() {
        float spacing = Dimens.spacing;
    }

    @Override
    public void stop() {
        float spacing = Dimens.spacing;
    }

    @Override
    public void rewind() {
        float spacing = Dimens.spacing;
    }

    @Override
    public void start() {
        float spacing = Dimens.spacing;
    }

    @Override
    public int hashCode() {
        // Folds fields in with multiplier 31 and lets int overflow wrap. For example,
        // Float.hashCode(3.0f) is 1077936128, and times 31 that wraps to -943718400 before the
        // next field is added.
        int result = Float.hashCode(this.roundedCornerIntDpValue) * 31;
        result = (this.roundedCorner.hashCode() + result) * 31;
        result = (this.roundedCornerBottomSheet.hashCode() + result) * 31;
        // The float fields go through StringUtils.accumulateHash with the running result and the
        // same multiplier 31 used for the shapes.
        result = StringUtils.accumulateHash(this.horizontalMargins, result, 31);
        result = StringUtils.accumulateHash(this.verticalMargins, result, 31);
        result = StringUtils.accumulateHash(this.oldDesignBookmarksHorizontalPadding, result, 31);
        result = StringUtils.accumulateHash(this.oldDesignBookmarksRowVerticalPadding, result, 31);
        result = StringUtils.accumulateHash(this.oldDesignBookmarksRowMinHeight, result, 31);
        result = StringUtils.accumulateHash(this.oldDesignBookmarksImageTextSpacing, result, 31);
        result = StringUtils.accumulateHash(this.oldDesignBookmarksAuthorTextSpacing, result, 31);
        result = StringUtils.accumulateHash(this.oldDesignBookmarksAvatarSize, result, 31);
        result = StringUtils.accumulateHash(this.oldDesignBookmarksTimestampSpacing, result, 31);
        result = StringUtils.accumulateHash(this.oldDesignBookmarksPortraitTimestampSpacing, result, 31);
        result = StringUtils.accumulateHash(this.oldDesignBookmarksListTopPadding, result, 31);
        result = StringUtils.accumulateHash(this.oldDesignBookmarksEmptyHorizontalPadding, result, 31);
        result = StringUtils.accumulateHash(this.oldDesignBookmarksEmptyTopPadding, result, 31);
        result = StringUtils.accumulateHash(this.oldDesignBookmarksToolbarHeight, result, 31);
        result = StringUtils.accumulateHash(this.oldDesignBookmarksNavigationSize, result, 31);
        result = StringUtils.accumulateHash(this.oldDesignBookmarksNavigationIconSize, result, 31);
        // The thumbnail shape is folded in at this position, between the floats, to mirror the
        // point where equals compares it.
        result = (this.oldDesignBookmarksThumbnailShape.hashCode() + result) * 31;
        // The last field is added without a trailing multiply by 31.
        return Float.hashCode(this.oldDesignBookmarksDividerThickness) + result;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once without comparing any field.
        if (this != other) {
            // instanceof is false for null, so a null argument returns false here.
            if (!(other instanceof OldDesignShapes)) {
                return false;
            } else {
                OldDesignShapes that = (OldDesignShapes) other;
                // The fields are checked in hashCode order, and the first mismatch returns false.
                // Shapes use Kotlin's Intrinsics.areEqual, which is null-safe equals, and floats
                // use Dp.areEqual.
                if (!Dp.areEqual(this.roundedCornerIntDpValue, that.roundedCornerIntDpValue)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.roundedCorner, that.roundedCorner)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.roundedCornerBottomSheet, that.roundedCornerBottomSheet)) {
                    return false;
                } else if (!Dp.areEqual(this.horizontalMargins, that.horizontalMargins)) {
                    return false;
                } else if (!Dp.areEqual(this.verticalMargins, that.verticalMargins)) {
                    return false;
                } else if (!Dp.areEqual(this.oldDesignBookmarksHorizontalPadding, that.oldDesignBookmarksHorizontalPadding)) {
                    return false;
                } else if (!Dp.areEqual(this.oldDesignBookmarksRowVerticalPadding, that.oldDesignBookmarksRowVerticalPadding)) {
                    return false;
                } else if (!Dp.areEqual(this.oldDesignBookmarksRowMinHeight, that.oldDesignBookmarksRowMinHeight)) {
                    return false;
                } else if (!Dp.areEqual(this.oldDesignBookmarksImageTextSpacing, that.oldDesignBookmarksImageTextSpacing)) {
                    return false;
                } else if (!Dp.areEqual(this.oldDesignBookmarksAuthorTextSpacing, that.oldDesignBookmarksAuthorTextSpacing)) {
                    return false;
                } else if (!Dp.areEqual(this.oldDesignBookmarksAvatarSize, that.oldDesignBookmarksAvatarSize)) {
                    return false;
                } else if (!Dp.areEqual(this.oldDesignBookmarksTimestampSpacing, that.oldDesignBookmarksTimestampSpacing)) {
                    return false;
                } else if (!Dp.areEqual(this.oldDesignBookmarksPortraitTimestampSpacing, that.oldDesignBookmarksPortraitTimestampSpacing)) {
                    return false;
                } else if (!Dp.areEqual(this.oldDesignBookmarksListTopPadding, that.oldDesignBookmarksListTopPadding)) {
                    return false;
                } else if (!Dp.areEqual(this.oldDesignBookmarksEmptyHorizontalPadding, that.oldDesignBookmarksEmptyHorizontalPadding)) {
                    return false;
                } else if (!Dp.areEqual(this.oldDesignBookmarksEmptyTopPadding, that.oldDesignBookmarksEmptyTopPadding)) {
                    return false;
                } else if (!Dp.areEqual(this.oldDesignBookmarksToolbarHeight, that.oldDesignBookmarksToolbarHeight)) {
                    return false;
                } else if (!Dp.areEqual(this.oldDesignBookmarksNavigationSize, that.oldDesignBookmarksNavigationSize)) {
                    return false;
                } else if (!Dp.areEqual(this.oldDesignBookmarksNavigationIconSize, that.oldDesignBookmarksNavigationIconSize)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.oldDesignBookmarksThumbnailShape, that.oldDesignBookmarksThumbnailShape)) {
                    return false;
                } else if (!Dp.areEqual(this.oldDesignBookmarksDividerThickness, that.oldDesignBookmarksDividerThickness)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        // The output opens with this literal prefix and then lists name=value pairs in the same
        // order equals uses.
        StringBuilder builder = new StringBuilder("ApShapesSm(roundedCornerIntDpValue=");
        // DpText.appendDp appends the float and then the next field label, so every call also writes the name
        // of the following field.
        DpText.appendDp(this.roundedCornerIntDpValue, builder, ", roundedCorner=");
        // Shapes are appended through their own toString, so their labels and the label after them
        // have to be written by hand.
        builder.append(this.roundedCorner);
        builder.append(", roundedCornerBottomSheet=");
        builder.append(this.roundedCornerBottomSheet);
        // This label is appended separately because the item before it is a shape, not an appendDp
        // call that would have supplied it.
        builder.append(", horizontalMargins=");
        DpText.appendDp(this.horizontalMargins, builder, ", verticalMargins=");
        DpText.appendDp(this.verticalMargins, builder, ", oldDesignBookmarksHorizontalPadding=");
        DpText.appendDp(this.oldDesignBookmarksHorizontalPadding, builder, ", oldDesignBookmarksRowVerticalPadding=");
        DpText.appendDp(this.oldDesignBookmarksRowVerticalPadding, builder, ", oldDesignBookmarksRowMinHeight=");
        DpText.appendDp(this.oldDesignBookmarksRowMinHeight, builder, ", oldDesignBookmarksImageTextSpacing=");
        DpText.appendDp(this.oldDesignBookmarksImageTextSpacing, builder, ", oldDesignBookmarksAuthorTextSpacing=");
        DpText.appendDp(this.oldDesignBookmarksAuthorTextSpacing, builder, ", oldDesignBookmarksAvatarSize=");
        DpText.appendDp(this.oldDesignBookmarksAvatarSize, builder, ", oldDesignBookmarksTimestampSpacing=");
        DpText.appendDp(this.oldDesignBookmarksTimestampSpacing, builder, ", oldDesignBookmarksPortraitTimestampSpacing=");
        DpText.appendDp(this.oldDesignBookmarksPortraitTimestampSpacing, builder, ", oldDesignBookmarksListTopPadding=");
        DpText.appendDp(this.oldDesignBookmarksListTopPadding, builder, ", oldDesignBookmarksEmptyHorizontalPadding=");
        DpText.appendDp(this.oldDesignBookmarksEmptyHorizontalPadding, builder, ", oldDesignBookmarksEmptyTopPadding=");
        DpText.appendDp(this.oldDesignBookmarksEmptyTopPadding, builder, ", oldDesignBookmarksToolbarHeight=");
        DpText.appendDp(this.oldDesignBookmarksToolbarHeight, builder, ", oldDesignBookmarksNavigationSize=");
        DpText.appendDp(this.oldDesignBookmarksNavigationSize, builder, ", oldDesignBookmarksNavigationIconSize=");
        DpText.appendDp(this.oldDesignBookmarksNavigationIconSize, builder, ", oldDesignBookmarksThumbnailShape=");
        builder.append(this.oldDesignBookmarksThumbnailShape);
        builder.append(", oldDesignBookmarksDividerThickness=");
        // The last float has no following label, so it uses Dp.format instead of appendDp, and ')'
        // closes the text.
        builder.append(Dp.format(this.oldDesignBookmarksDividerThickness));
        builder.append(')');
        return builder.toString();
    }
}
