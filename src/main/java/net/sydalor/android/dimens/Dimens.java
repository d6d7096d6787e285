/*
 * Holds the dp scale the composables lay out with. Fixed steps of 4, 8, 12, 16, 24 and 32 dp are
 * static floats, with many names sharing one value, so changing a base value such as medium moves
 * every alias assigned from it. Screen-dependent sizes and shapes come from an instance that only
 * remembers whether the screen is large, and callers reach it through the composition local, which
 * falls back to the phone instance.
 */
package net.sydalor.android.dimens;

import androidx.compose.ui.graphics.Shape;
import net.sydalor.android.unit.DpSizes;

/**
 * The app's spacing and size scale, in dp, as the compiled composables read it: the fixed steps as
 * static values (under the names the callers use), and the screen-dependent ones from the instance
 * that {@link DimensionLocals} carries (phone or tablet).
 */
public final class Dimens {
    /**
     * All sizes here are plain floats read as dp; DimensShapes turns radii into Dp when it builds
     * shapes.
     */
    public static final float SPACING_COMPACT = 4.0F;
    public static final float textSpacing = 4.0F;
    public static final float valueTopPadding = 4.0F;
    public static final float handleHeight = 4.0F;

    /**
     * base is the 8 dp step, and each name below takes its value, so they all stay equal to base.
     */
    public static final float base = 8.0F;
    public static final float baseUnit = base;
    public static final float BASE_VALUE = base;
    public static final float baseSpacing = base;
    public static final float spacing = base;
    public static final float smallUnit = base;
    public static final float SMALL = base;
    public static final float small = base;
    public static final float SPACING_SMALL = base;
    public static final float SMALL_SPACING = base;
    public static final float spacingSmall = base;
    public static final float paddingSmall = base;
    public static final float spaceSmall = base;
    public static final float gapSmall = base;
    public static final float iconSpacing = base;
    public static final float rowSpacing = base;
    public static final float titleSpacing = base;
    public static final float subtitleSpacing = base;
    public static final float itemTopPadding = base;
    public static final float rowVerticalPadding = base;
    public static final float TEXT_VERTICAL_PADDING = base;
    public static final float handleTopPadding = base;
    public static final float handleBottomPadding = base;
    public static final float cornerRadius = base;

    public static final float bannerVerticalPadding = 12.0F;
    public static final float itemSpacing = 12.0F;
    public static final float checkboxTopPadding = 12.0F;

    /**
     * medium, 16 dp, is also the phone value of several instance methods below, such as
     * horizontalPadding() and verticalPadding().
     */
    public static final float medium = 16.0F;
    public static final float MEDIUM = medium;
    public static final float regular = medium;
    public static final float SPACING_MEDIUM = medium;
    public static final float MEDIUM_SPACING = medium;
    public static final float spacingMedium = medium;
    public static final float paddingMedium = medium;
    public static final float spaceMedium = medium;
    public static final float horizontalPadding = medium;
    public static final float contentPadding = medium;
    public static final float cardPadding = medium;
    public static final float bannerHorizontalPadding = medium;
    public static final float BUTTON_HORIZONTAL_PADDING = medium;
    public static final float PAGE_GAP = medium;
    public static final float SPACER_HEIGHT = medium;
    public static final float buttonSpacing = medium;
    public static final float columnSpacing = medium;
    public static final float contentSpacing = medium;
    public static final float fieldSpacing = medium;
    public static final float headerSpacing = medium;
    public static final float emailTopPadding = medium;
    public static final float fieldTopPadding = medium;
    public static final float contentTopPadding = medium;

    /**
     * large, 24 dp, is also the tablet vertical and list top padding and the sheet's top corner
     * radius.
     */
    public static final float large = 24.0F;
    public static final float largeUnit = large;
    public static final float LARGE_SPACING = large;
    public static final float SPACING_LARGE = large;
    public static final float spacingLarge = large;
    public static final float paddingLarge = large;
    public static final float spaceLarge = large;
    public static final float gapLarge = large;
    public static final float SECTION_SPACING = large;
    public static final float sectionSpacing = large;
    public static final float sectionTopPadding = large;
    public static final float titleTopPadding = large;
    public static final float logoTopPadding = large;
    public static final float socialTopPadding = large;
    public static final float bottomPadding = large;

    public static final float spacingXLarge = 32.0F;
    public static final float spaceXLarge = spacingXLarge;
    public static final float handleWidth = 32.0F;

    public static final float checkboxSize = 20.0F;
    public static final float iconSize = 24.0F;
    public static final float GLYPH_SIZE = 24.0F;
    public static final float SHARE_ICON_SIZE = 24.0F;
    public static final float CIRCLE_SIZE = 40.0F;
    public static final float LOGO_SIZE = 40.0F;
    public static final float logoSize = LOGO_SIZE;
    public static final float height = 48.0F;
    public static final float BUTTON_WIDTH = 240.0F;

    /**
     * There are two shared instances, one per screen class; DimensionLocals defaults to PHONE, so
     * a screen must provide TABLET to get the larger values.
     */
    public static final Dimens PHONE = new Dimens(false);
    public static final Dimens TABLET = new Dimens(true);

    /**
     * This flag is the only instance state, and every instance method picks its phone or tablet
     * value by it.
     */
    private final boolean isLargeScreen;

    public Dimens(boolean isLargeScreen) {
        this.isLargeScreen = isLargeScreen;
    }

    /**
     * Tablets get 32 dp side padding against 16 dp on phones; spacingFor halves this value.
     */
    public float horizontalPadding() {
        return isLargeScreen ? 32.0F : medium;
    }

    public float verticalPadding() {
        return isLargeScreen ? large : medium;
    }

    public float listTopPadding() {
        return isLargeScreen ? large : medium;
    }

    public float imageSpacing() {
        return isLargeScreen ? medium : 12.0F;
    }

    /**
     * On phones the logo, timestamp and live indicator gaps are 6 dp, a step not in the static
     * scale; tablets use base, 8 dp.
     */
    public float logoSpacing() {
        return isLargeScreen ? base : 6.0F;
    }

    public float timestampSpacing() {
        return isLargeScreen ? base : 6.0F;
    }

    public float wideTimestampSpacing() {
        return isLargeScreen ? medium : 12.0F;
    }

    public float liveIndicatorSpacing() {
        return isLargeScreen ? base : 6.0F;
    }

    /** The gap above a row of the given layout type; the tablet rows stand further apart. */
    public float spacingFor(Object layoutType) {
        // Any non-null layout type gives half the horizontal padding, 16 dp on a tablet and 8 dp
        // on a phone; a null type gives no gap.
        return layoutType == null ? 0.0F : horizontalPadding() / 2.0F;
    }

    /** The thumbnail's width and height, packed as Compose's DpSize. */
    public long thumbnailSize() {
        // Both sizes keep a 16:9 ratio: 160 x 90 dp on tablets and 112 x 63 dp on phones (112 / 16
        // * 9 = 63).
        float width = isLargeScreen ? 160.0F : 112.0F;
        float height = isLargeScreen ? 90.0F : 63.0F;
        return DpSizes.of(width, height);
    }

    public Shape imageShape() {
        // Image corners are rounded by 4 dp on both screen classes; thumbnailShape reuses this, so
        // the two change together.
        return DimensShapes.rounded(4.0F);
    }

    public Shape thumbnailShape() {
        return imageShape();
    }

    public Shape sheetShape() {
        // Only the top two corners are rounded, by 24 dp; the bottom ones stay square.
        return DimensShapes.roundedTop(large);
    }
}
