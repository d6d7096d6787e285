/*
 * Supplies fixed layout dimensions and two corner shapes through the PlaybackControl interface.
 * The constructor sets every float field once. Some getters return those fields, while others
 * return literals that are not tied to any field, so changing a field alone leaves the literal
 * getters as they were. The prepare methods and two unit getters read Dimens.baseUnit, which makes
 * the Dimens class load. The card and square size getters return longs that p.c produces from a
 * pair of numbers.
 */
package net.sydalor.android.theme2;

import com.uber.rxdogtag.p;

import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.playback.PlaybackControl;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.RectangleShapeKt;
public final class ThemeDimensions implements PlaybackControl {
    public final float strokeWidth;
    public final RoundedCornerShape shapeSmall;
    public final RoundedCornerShape shapeLarge;
    /**
     * Set at declaration rather than in the constructor; getAvatarSize returns it.
     */
    public final float avatarSize = 40.0f;
    public final float iconSize;
    public final float spacingLarge;
    public final float spacingSmall;
    public final float buttonHeight;
    public final float textSize;
    public final float sideSpacing;
    public final float tinySpacing;
    public final float hairline;
    public final float contentPadding;
    public final float sectionSpacing;
    public final float chipSpacing;
    public final float rowHeight;
    public final float minTouchSize;
    public final float largeSpacing;
    public final float divider;

    public ThemeDimensions() {
        // The small shape is built from 3 and the large one from 16 through
        // RectangleShapeKt.roundedCurve, and getShapeSmall and getShapeLarge return these same
        // instances on every call.
        RoundedCornerShape small = RectangleShapeKt.roundedCurve(3);
        RoundedCornerShape large = RectangleShapeKt.roundedCurve(16);
        RectangleShapeKt.roundedCorner(3);
        this.strokeWidth = 3.0f;
        this.shapeSmall = small;
        this.shapeLarge = large;
        this.iconSize = 24.0f;
        this.spacingLarge = 16.0f;
        this.spacingSmall = 8.0f;
        this.buttonHeight = 72.0f;
        this.textSize = 18.0f;
        this.sideSpacing = 12.0f;
        this.tinySpacing = 4.0f;
        this.hairline = 2.0f;
        this.contentPadding = 16.0f;
        this.sectionSpacing = 30.0f;
        this.chipSpacing = 22.0f;
        this.rowHeight = 56.0f;
        this.minTouchSize = 48.0f;
        this.largeSpacing = 32.0f;
        this.divider = 1.0f;
    }

    @Override
    public final float getHeaderSpacing() {
        return 32.0F;
    }

    @Override
    public final void prepareHeader() {
        // Only reads Dimens so it is loaded.
        float unit = Dimens.baseUnit;
    }

    @Override
    public final float getMinTouchSize() {
        return minTouchSize;
    }

    @Override
    public final float getRowHeight() {
        return rowHeight;
    }

    @Override
    public final float getCardPadding() {
        // getCardPadding, getListPadding, getScreenPadding and getSectionPadding each return a
        // literal 16 rather than contentPadding, so a new padding value has to be set in each of
        // them.
        return 16.0F;
    }

    @Override
    public final float getListPadding() {
        return 16.0F;
    }

    @Override
    public final float getItemSpacing() {
        return 8.0F;
    }

    @Override
    public final float getCaptionSize() {
        return 14;
    }

    @Override
    public final long getSquareSize() {
        // Uses one value, 420, for both arguments of p.c, unlike the card size getters, which pass
        // two different numbers.
        float side = 420;
        return p.c(side, side);
    }

    @Override
    public final float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public final float getSmallUnit() {
        // Returns Dimens.smallUnit; the baseUnit read before it follows the same pattern as the
        // prepare methods.
        float unit = Dimens.baseUnit;
        return Dimens.smallUnit;
    }

    @Override
    public final float getSectionSpacing() {
        return sectionSpacing;
    }

    @Override
    public final long getLargeCardSize() {
        // Each call computes p.c anew, and no value is kept in a field.
        return p.c(389, 259);
    }

    @Override
    public final RoundedCornerShape getShapeSmall() {
        return shapeSmall;
    }

    @Override
    public final RoundedCornerShape getShapeLarge() {
        return shapeLarge;
    }

    @Override
    public final float getTinySpacing() {
        return tinySpacing;
    }

    @Override
    public final float getIconSize() {
        return iconSize;
    }

    @Override
    public final long getSmallCardSize() {
        return p.c(154, 101);
    }

    @Override
    public final float getMediumIconSize() {
        // Literal 24, the same as iconSize's value but not read from it.
        return 24.0F;
    }

    @Override
    public final float getSideSpacing() {
        return sideSpacing;
    }

    @Override
    public final float getContentPadding() {
        return contentPadding;
    }

    @Override
    public final float getHairline() {
        return hairline;
    }

    @Override
    public final float getCornerRadius() {
        return 8.0F;
    }

    @Override
    public final float getScreenPadding() {
        return 16.0F;
    }

    @Override
    public final void prepareFooter() {
        float unit = Dimens.baseUnit;
    }

    @Override
    public final float getLargeIconSize() {
        return 32.0F;
    }

    @Override
    public final float getDivider() {
        return divider;
    }

    @Override
    public final void prepareCard() {
        float unit = Dimens.baseUnit;
    }

    @Override
    public final float getSectionPadding() {
        return 16.0F;
    }

    @Override
    public final long getMediumCardSize() {
        return p.c(264, 174);
    }

    /**
     * The column index is not used, so every column gets 8.
     */
    @Override
    public final float getColumnSpacing(int column) {
        return 8.0F;
    }

    @Override
    public final float getChipSpacing() {
        return chipSpacing;
    }

    @Override
    public final float getLargeUnit() {
        float unit = Dimens.baseUnit;
        return Dimens.largeUnit;
    }

    @Override
    public final float getConditionalPadding(boolean enabled) {
        // For example, true gives 16 and false gives 0.
        return enabled ? 16.0F : 0.0F;
    }

    @Override
    public final void prepareList() {
        float unit = Dimens.baseUnit;
    }

    @Override
    public final float getTextSize() {
        return textSize;
    }

    @Override
    public final float getLargeSpacing() {
        return largeSpacing;
    }

    @Override
    public final float getSpacingLarge() {
        return spacingLarge;
    }

    @Override
    public final int getMaxLines() {
        // Fixed at two lines whatever the content.
        return 2;
    }

    @Override
    public final float getButtonHeight() {
        return buttonHeight;
    }

    @Override
    public final void prepareGrid() {
        float unit = Dimens.baseUnit;
    }

    @Override
    public final void prepareDialog() {
        float unit = Dimens.baseUnit;
    }

    @Override
    public final float getSpacingSmall() {
        return spacingSmall;
    }

    @Override
    public final float getAvatarSize() {
        return avatarSize;
    }
}
