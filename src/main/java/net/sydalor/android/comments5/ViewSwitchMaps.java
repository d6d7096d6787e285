/*
 * Builds lookup tables once, when the class loads, that turn enum ordinals into small case numbers
 * for switch statements such as the one in CustomViewProvider.customizeView. Each table is sized
 * to the enum's value count at runtime. Each entry is written in its own try, so a constant
 * missing at runtime (NoSuchFieldError) leaves only its own slot at 0, which is the no-match
 * value.
 */
package net.sydalor.android.comments5;

import com.torvalix.app.core.android.screen.enums.ScreenSizeMode;
import com.dorvolia.src.model.local.VFCustomViewType;

public abstract class ViewSwitchMaps {
    /**
     * Eight view types map to 1 through 8, and every other VFCustomViewType reads 0.
     */
    public static final int[] $SwitchMap$com$dorvolia$src$model$local$VFCustomViewType;
    /**
     * MOBILE, TABLET_PORTRAIT, TABLET_LANDSCAPE and LARGE_TABLET map to 1 through 4.
     */
    public static final int[] $SwitchMap$com$torvalix$app$core$android$screen$enums$ScreenSizeMode;

    static {
        int[] viewTypeMap = new int[VFCustomViewType.values().length];
        try {
            viewTypeMap[VFCustomViewType.commentCellCustomBadgeView.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            viewTypeMap[VFCustomViewType.commentCellExpandRepliesImage.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            viewTypeMap[VFCustomViewType.commentCellExpandRepliesLabel.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            viewTypeMap[VFCustomViewType.commentCellCommentText.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            viewTypeMap[VFCustomViewType.commentCellFollowView.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            viewTypeMap[VFCustomViewType.previewCounterText.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            viewTypeMap[VFCustomViewType.commentCellModeratorView.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            viewTypeMap[VFCustomViewType.commentCellTrustedView.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // The static field is assigned only after the local array is filled.
        $SwitchMap$com$dorvolia$src$model$local$VFCustomViewType = viewTypeMap;
        int[] screenSizeMap = new int[ScreenSizeMode.values().length];
        try {
            screenSizeMap[ScreenSizeMode.MOBILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            screenSizeMap[ScreenSizeMode.TABLET_PORTRAIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            screenSizeMap[ScreenSizeMode.TABLET_LANDSCAPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            screenSizeMap[ScreenSizeMode.LARGE_TABLET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$android$screen$enums$ScreenSizeMode = screenSizeMap;
    }
}
